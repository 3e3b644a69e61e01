/*
 * Static helpers for an encryption layer built on Netty buffers: length checks, hex rendering of
 * byte arrays and ByteBufs, big-endian short and int packing, array copying and comparison,
 * byte-size text, log-block builders and exception factories. Hex rendering is driven by an
 * immutable HexOptions value; each convenience method picks a preset and delegates to one of the
 * two toHex overloads, and the ByteBuf overload copies the readable prefix and then reuses the
 * array overload. LogFormatter builds its multi-line text through logBlock and renders each byte
 * field through formatData, which caps hex at 32 bytes. No state is kept between calls.
 */
package com.garmevo.imsdk.netty.core.encryption.util;

import android.util.Base64;

import io.netty.buffer.ByteBuf;

public final class EncryptionUtils {

    // ========== 验证方法 ==========

    public static void validateLength(byte[] data, int minMinLength, int maxMaxLength, String fieldName) {
        // Checks run in order null, too short, too long, and the bounds are inclusive: with 16 and
        // 32, lengths 16 and 32 pass while 15 and 33 throw.
        if (data == null) {
            throw new IllegalArgumentException(fieldName + "不能为null");
        }
        if (data.length < minMinLength) {
            throw new IllegalArgumentException(fieldName + "长度不足: " + data.length + ", 最小长度: " + minMinLength);
        }
        if (data.length > maxMaxLength) {
            throw new IllegalArgumentException(fieldName + "长度过大: " + data.length + ", 最大长度: " + maxMaxLength);
        }
    }

    // ========== 格式化方法 ==========

    /**
     * 统一的字节数组转换方法
     */
    public static String toHex(byte[] data, HexOptions options) {
        // Null and empty arrays return the preset placeholder at once, so maxLength and
        // showTruncated are never consulted for them.
        if (data == null) return options.nullValue;
        if (data.length == 0) return options.emptyValue;

        // With 40 bytes and maxLength 32, only the first 32 bytes are rendered.
        int length = Math.min(data.length, options.maxLength);
        StringBuilder hexString = new StringBuilder();

        for (int i = 0; i < length; i++) {
            // The mask turns the signed byte into 0..255, so -1 renders as "ff" and not as a
            // negative number.
            hexString.append(String.format("%02x", data[i] & 0xFF));
            // The separator goes only between pairs, so {0x0a, 0xff} gives "0a ff" with no
            // trailing space.
            if (options.withSpaces && i < length - 1) {
                hexString.append(" ");
            }
        }

        // The marker follows the last pair directly, as in "0a ff...".
        if (options.showTruncated && data.length > options.maxLength) {
            hexString.append("...");
        }

        return hexString.toString();
    }

    /**
     * ByteBuf转换方法
     */
    public static String toHex(ByteBuf buffer, HexOptions options) {
        // A null buffer and an empty buffer both give emptyValue; nullValue is not used on this
        // path.
        if (buffer == null || buffer.readableBytes() == 0) {
            return options.emptyValue;
        }

        int length = Math.min(buffer.readableBytes(), options.maxLength);
        byte[] data = new byte[length];
        // Reading at an explicit index leaves readerIndex where it was, so the buffer can still be
        // consumed after it is logged.
        buffer.getBytes(buffer.readerIndex(), data);

        // 如果ByteBuf的可读字节数不超过maxLength，showTruncated应该设为false
        HexOptions actualOptions = options;
        // When every readable byte fits, the options are rebuilt with maxLength equal to the
        // copied length and truncation off.
        if (options.showTruncated && buffer.readableBytes() <= options.maxLength) {
            actualOptions = new HexOptions(options.withSpaces, options.nullValue,
                    options.emptyValue, length, false);
        }

        // 只复制了前maxLength个字节，截断标记需在此补上
        if (options.showTruncated && buffer.readableBytes() > options.maxLength) {
            // Here data holds exactly maxLength bytes, so the array overload sees nothing to
            // truncate and the marker is added here instead; 100 readable bytes with maxLength 64
            // give 64 pairs followed by "...".
            return toHex(data, actualOptions) + "...";
        }

        return toHex(data, actualOptions);
    }

    // ========== 选项配置类 ==========
    public static class HexOptions {
        public final boolean withSpaces;
        public final String nullValue;
        public final String emptyValue;
        /**
         * Byte cap for rendering; the presets that use Integer.MAX_VALUE render the whole input.
         */
        public final int maxLength;
        public final boolean showTruncated;

        /**
         * The constructor is private, so instances come only from the three factories and the
         * chain methods, each of which returns a new object and leaves its receiver unchanged.
         */
        private HexOptions(boolean withSpaces, String nullValue, String emptyValue,
                           int maxLength, boolean showTruncated) {
            this.withSpaces = withSpaces;
            this.nullValue = nullValue;
            this.emptyValue = emptyValue;
            this.maxLength = maxLength;
            this.showTruncated = showTruncated;
        }

        public static HexOptions defaultOptions() {
            // Null and empty input both render as "[]".
            return new HexOptions(true, "[]", "[]",
                    Integer.MAX_VALUE, true);
        }

        public static HexOptions compact() {
            // No spaces and no truncation marker, so {0x0a, 0xff} gives "0aff", and null or empty
            // input gives "".
            return new HexOptions(false, "", "",
                    Integer.MAX_VALUE, false);
        }

        public static HexOptions withMaxLength(int maxLength) {
            // Null renders as "null" and empty as "[]", so the two cases stay distinguishable in
            // logs.
            return new HexOptions(true, "null", "[]",
                    maxLength, true);
        }

        // 链式配置方法
        public HexOptions noSpaces() {
            return new HexOptions(false, nullValue, emptyValue, maxLength, showTruncated);
        }

        public HexOptions nullAs(String value) {
            return new HexOptions(withSpaces, value, emptyValue, maxLength, showTruncated);
        }

        public HexOptions emptyAs(String value) {
            return new HexOptions(withSpaces, nullValue, value, maxLength, showTruncated);
        }
    }

    // ========== 便捷的转换方法 ==========
    public static String bytesToHex(byte[] data) {
        return toHex(data, HexOptions.defaultOptions());
    }

    public static String bufferToHexString(ByteBuf buffer) {
        return toHex(buffer, HexOptions.defaultOptions());
    }

    public static String bytesToHexCompact(byte[] data) {
        return toHex(data, HexOptions.compact());
    }

    public static String bytesToHexString(byte[] data, int maxLength) {
        return toHex(data, HexOptions.withMaxLength(maxLength));
    }

    public static String bufferToHexString(ByteBuf buffer, int maxLength) {
        return toHex(buffer, HexOptions.withMaxLength(maxLength));
    }

    // ========== 字节操作方法 ==========

    public static short readShort(byte[] data, int offset) {
        // Big-endian: bytes 0x12, 0x34 give 0x1234, and bytes 0xff, 0xfe give -2 after the cast;
        // offset + 1 must lie inside the array or ArrayIndexOutOfBoundsException is thrown.
        return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
    }

    public static void writeShort(byte[] data, int offset, short value) {
        // Inverse of readShort: 0x1234 is stored as 0x12 then 0x34.
        data[offset] = (byte) ((value >>> 8) & 0xFF);
        data[offset + 1] = (byte) (value & 0xFF);
    }

    public static int readInt(byte[] data, int offset) {
        // Big-endian: bytes 0x00, 0x00, 0x01, 0x00 give 256, and a first byte of 0x80 or more
        // gives a negative int.
        return ((data[offset] & 0xFF) << 24) |
                ((data[offset + 1] & 0xFF) << 16) |
                ((data[offset + 2] & 0xFF) << 8) |
                (data[offset + 3] & 0xFF);
    }

    public static void writeInt(byte[] data, int offset, int value) {
        // The most significant byte goes first so that readInt on the same offset returns the same
        // value.
        data[offset] = (byte) ((value >>> 24) & 0xFF);
        data[offset + 1] = (byte) ((value >>> 16) & 0xFF);
        data[offset + 2] = (byte) ((value >>> 8) & 0xFF);
        data[offset + 3] = (byte) (value & 0xFF);
    }

    public static byte[] safeCopyArray(byte[] source) {
        if (source == null) return null;
        // clone gives a new array with the same bytes, so later writes to either array do not
        // affect the other.
        return source.clone();
    }

    public static boolean safeArrayEquals(byte[] a, byte[] b) {
        // The same reference, including both null, counts as equal.
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a.length != b.length) return false;

        // 恒定时间比较，防止时序攻击
        int result = 0;
        for (int i = 0; i < a.length; i++) {
            // The OR of XORs stays zero only if every pair of bytes matches, and the loop visits
            // every index even after a difference.
            result |= a[i] ^ b[i];
        }
        return result == 0;
    }

    /**
     * 验证长度是否在给定范围内
     */
    public static boolean isValidLength(int length, int minLength, int maxLength, String fieldName) {
        // Bounds are inclusive as in validateLength, but this method returns false rather than
        // throwing.
        return length >= minLength && length <= maxLength;
    }

    public static String formatByteSize(long bytes) {
        // Thresholds are powers of 1024: 1023 gives "1023 B", 1536 gives "1.5 KB" and 1048576
        // gives "1.0 MB".
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format("%.1f KB", bytes / 1024.0);
        if (bytes < 1024 * 1024 * 1024) return String.format("%.1f MB", bytes / (1024.0 * 1024));
        return String.format("%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    // ========== 日志帮助类 ==========
    public static class LogFormatter {

        private static final String SEPARATOR_LINE = "==================================================";
        /**
         * Closes every block that logBlock builds.
         */
        private static final String SHORT_SEPARATOR = "=========================";

        // 格式化块输出
        public static String formatEncryptionInput(byte[] originalData, String prefix) {
            // The prefix is joined straight onto the title with no separator.
            return logBlock(prefix + "加密前原始数据",
                    formatData("原始数据", originalData));
        }

        public static String formatEncryptionOutput(byte[] encryptedData, byte[] iv, byte[] hmac, byte[] encrypted) {
            return logBlock("加密后数据",
                    formatData("加密后数据", encryptedData),
                    formatData("IV", iv),
                    formatData("HMAC", hmac),
                    formatData("加密数据", encrypted)
            );
        }

        // 数据格式化
        public static String formatData(String label, byte[] data) {
            // Non-null data shows its full length but at most 32 bytes of hex, with "..." when
            // longer.
            if (data == null) return label + ": null";
            return label + "长度: " + data.length + ", " +
                    label + "(hex): " + toHex(data, HexOptions.withMaxLength(32));
        }

        // 密钥交换相关
        public static String formatKeyExchangeInfo(byte[] publicKey, String mode) {
            // A null key is reported as length 0 and "null"; NO_WRAP keeps the Base64 text on one
            // line.
            return logBlock("接收服务器公钥",
                    mode + "公钥长度: " + (publicKey != null ? publicKey.length : 0),
                    mode + "公钥(Base64): " + (publicKey != null ? Base64.encodeToString(publicKey, Base64.NO_WRAP) : "null")
            );
        }

        // 协议信息
        public static String formatProtocolEncoding(int totalLength, int paddingLength, int publicKeyLength,
                                                    int bufferSize, int minPaddingLength) {
            // paddingLength fills two lines, once as the field value and once as the padding data
            // length.
            return logBlock("编码结果",
                    "总长度字段: " + totalLength + " 字节",
                    "扰乱长度字段: " + paddingLength + " 字节 (最小保证: " + minPaddingLength + ")",
                    "公钥长度: " + publicKeyLength + " 字节",
                    "扰乱数据长度: " + paddingLength + " 字节",
                    "最终缓冲区大小: " + bufferSize + " 字节"
            );
        }

        // 处理器状态
        public static String formatProcessorStatus(String processorName, String action, String details) {
            return logBlock(processorName + action, details);
        }

        // 密钥交换请求
        public static String formatKeyExchangeRequest(String mode, byte[] clientPublicKey) {
            return logBlock("发送密钥交换请求",
                    "交换模式: " + mode,
                    "发送的客户端公钥长度: " + (clientPublicKey != null ? clientPublicKey.length : 0),
                    "发送的客户端公钥(Base64): " + (clientPublicKey != null ? Base64.encodeToString(clientPublicKey, Base64.NO_WRAP) : "null")
            );
        }

        // 解密相关
        public static String formatDecryptionInput(byte[] encryptedData) {
            return logBlock("解密前接收数据",
                    formatData("接收数据", encryptedData)
            );
        }

        public static String formatDecryptionOutput(byte[] decryptedData, byte[] iv, byte[] hmac, byte[] encrypted) {
            return logBlock("解密后数据",
                    formatData("解密后数据", decryptedData),
                    formatData("IV", iv),
                    formatData("HMAC", hmac),
                    formatData("加密数据", encrypted)
            );
        }

        // 密钥交换调试
        public static String formatKeyExchangeDebug(int privateKeyLength, int serverPublicKeyLength,
                                                    int sharedSecretLength, byte[] sharedSecret, byte[] aesKey) {
            // Only the lengths of the shared secret and the AES key are printed, never their
            // bytes.
            return logBlock("密钥交换调试信息",
                    "客户端私钥长度: " + privateKeyLength,
                    "服务器公钥长度: " + serverPublicKeyLength,
                    "计算出的共享密钥长度: " + sharedSecretLength,
                    "共享密钥(hex): [已隐藏, " + (sharedSecret != null ? sharedSecret.length : 0) + " 字节]",
                    "共享密钥(Base64): [已隐藏]",
                    "AES密钥(hex): [已隐藏, " + (aesKey != null ? aesKey.length : 0) + " 字节]"
            );
        }

        // 协议内容详细输出
        public static String formatProtocolContent(ByteBuf buffer, byte[] clientPublicKey, byte[] paddingData) {
            // Each part gets its own cap: 64 bytes of the message, 32 of the key and 16 of the
            // padding.
            return logBlock("消息内容(HEX)",
                    "完整消息(前64字节): " + toHex(buffer, HexOptions.withMaxLength(64)),
                    "公钥数据(HEX): " + toHex(clientPublicKey, HexOptions.withMaxLength(32)),
                    "扰乱数据(HEX): " + toHex(paddingData, HexOptions.withMaxLength(16))
            );
        }

        // 通用块格式化
        public static String logBlock(String title, String... lines) {
            StringBuilder sb = new StringBuilder();
            // logBlock("T", "a", "b") yields "=== T ===\na\nb\n" followed by the short separator,
            // with no trailing newline.
            sb.append("=== ").append(title).append(" ===\n");
            for (String line : lines) {
                sb.append(line).append("\n");
            }
            sb.append(SHORT_SEPARATOR);
            return sb.toString();
        }

    }

    // ========== 异常处理帮助类 ==========
    public static class ExceptionHelper {

        /**
         * These factories return exceptions rather than throwing them, so the caller must write
         * throw.
         */
        public static IllegalArgumentException invalidParameter(String paramName, String reason) {
            return new IllegalArgumentException(paramName + "无效: " + reason);
        }

        public static IllegalStateException invalidState(String reason) {
            return new IllegalStateException(reason);
        }

        public static SecurityException securityException(String reason) {
            return new SecurityException(reason);
        }

        public static Exception encryptionException(String operation, Throwable cause) {
            // The message is "Failed to " plus the operation, with the cause attached; the type is
            // a checked Exception.
            return new Exception("Failed to " + operation, cause);
        }

        public static Exception decryptionException(String operation, Throwable cause) {
            // Builds the same message and exception type as encryptionException.
            return new Exception("Failed to " + operation, cause);
        }
    }

    private EncryptionUtils() {
        // 工具类，不允许实例化
    }
}
