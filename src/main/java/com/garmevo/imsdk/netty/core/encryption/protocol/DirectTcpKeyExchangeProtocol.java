/*
 * Builds and parses a length-prefixed frame that carries a public key over raw TCP with no magic
 * prefix. encodeKeyExchangeRequest writes a 2-byte length, a 2-byte noise length, the key, and
 * 1–1024 random noise bytes. tryDecodeKeyExchangeResponse reads the same layout and also accepts a
 * length field that counts its own two bytes. It reports success or failure as a DecodeResult
 * instead of throwing. getDebugInfo and derLength only inspect the buffer, through absolute reads
 * or a restored reader index.
 */
package com.garmevo.imsdk.netty.core.encryption.protocol;

import com.garmevo.imsdk.netty.core.encryption.util.EncryptionUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.security.SecureRandom;

import unnamed.ImLogger;

/**
 * 直接TCP密钥交换协议编码器
 * 
 * 格式：
 * - 总长度头（2字节）：包含公钥+扰乱长度头+扰乱数据的总长度
 * - 扰乱长度头（2字节）：扰乱数据的长度  
 * - 公钥数据：总长度 - 2 - 扰乱数据长度
 * - 扰乱数据：实际的干扰数据
 */
public class DirectTcpKeyExchangeProtocol {

    private static final String TAG = "DirectTcpKeyExchangeProtocol";
    
    // 密钥交换数据限制
    private static final int MAX_NOISE_LENGTH = 1024;
    /**
     * 0xFFFF is the largest value a 2-byte unsigned length field can hold.
     */
    private static final int MAX_TOTAL_LENGTH = 0xFFFF;
    /**
     * At least one noise byte is always written, and the decoder rejects a noise length of 0.
     */
    private static final int MIN_NOISE_LENGTH = 1;
    
    /**
     * Shared by every call, for both the noise length and the noise content.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * 编码密钥交换请求
     * 直接编码，不加Magic前缀
     * 
     * @param publicKey 公钥
     * @return ByteBuf 完整的密钥交换请求数据
     */
    public static ByteBuf encodeKeyExchangeRequest(byte[] publicKey) {
        try {
            // This check, like any failure below, reaches the caller wrapped in the
            // RuntimeException thrown in the catch block.
            if (publicKey == null || publicKey.length == 0) {
                throw new IllegalArgumentException("公钥不能为空");
            }

            ImLogger.i(TAG, "开始编码直接TCP密钥交换请求");
            ImLogger.i(TAG, "原始公钥长度: " + publicKey.length);

            // 计算最大可用扰乱数据长度（扣除2字节扰乱长度头）
            int maxAvailableLength = MAX_TOTAL_LENGTH - 2 - publicKey.length;
            
            // A key longer than 65532 bytes leaves no room for even one noise byte under the
            // 0xFFFF limit.
            if (maxAvailableLength < MIN_NOISE_LENGTH) {
                throw new IllegalArgumentException("公钥长度过大，无法满足最小扰乱数据要求: " + publicKey.length);
            }
            
            // 优化的扰乱数据长度分布策略，偏向较小的数值
            int maxAllowed = Math.min(MAX_NOISE_LENGTH, maxAvailableLength);
            // For a 91-byte key, maxAllowed is 1024: the small branch yields 1..256 and the large
            // branch 256..1024, so 256 can come from either.
            int noiseLength;
            
            // 使用加权随机分布：70%概率选择1-256字节，30%概率选择256-1024字节
            if (random.nextDouble() < 0.7) {
                // 70%概率：选择较小的数值 (1-256字节)
                int smallMax = Math.min(256, maxAllowed);
                // nextInt(smallMax) returns 0..smallMax-1; adding 1 gives 1..smallMax inclusive.
                noiseLength = MIN_NOISE_LENGTH + random.nextInt(smallMax - MIN_NOISE_LENGTH + 1);
            } else {
                // 30%概率：选择较大的数值 (256-1024字节)
                int largeMin = 256;
                // When maxAllowed is 256 or less, the large range would be empty, so the uniform
                // 1..maxAllowed range is used instead.
                if (maxAllowed > largeMin) {
                    noiseLength = largeMin + random.nextInt(maxAllowed - largeMin + 1);
                } else {
                    // 如果可用空间不够大，则退回到均匀分布
                    noiseLength = MIN_NOISE_LENGTH + random.nextInt(maxAllowed - MIN_NOISE_LENGTH + 1);
                }
            }
            
            // 生成随机扰乱数据
            byte[] noiseData = new byte[noiseLength];
            random.nextBytes(noiseData);

            ImLogger.debug(TAG, "最大可用扰乱长度: " + maxAvailableLength);
            ImLogger.debug(TAG, "扰乱数据长度限制: " + MIN_NOISE_LENGTH + "-" + maxAllowed + " 字节");
            ImLogger.debug(TAG, "实际扰乱数据长度: " + noiseLength + " 字节 (优化分布策略)");

            // 计算总长度：公钥 + 扰乱长度头(2字节) + 扰乱数据
            int totalLength = publicKey.length + 2 + noiseLength;

            // 验证总长度
            if (totalLength > MAX_TOTAL_LENGTH) {
                throw new IllegalArgumentException("总数据长度超出限制: " + totalLength + " > " + MAX_TOTAL_LENGTH);
            }

            // For example, a 91-byte key with 100 noise bytes gives 193 here, and the buffer holds
            // 195 bytes: length 193, noise length 100, key, noise.
            ImLogger.debug(TAG, "总数据长度: " + totalLength);

            // 创建ByteBuffer (总长度包括自身的2字节头)
            ByteBuf buffer = Unpooled.buffer(totalLength + 2);
            
            // 写入总长度头 (2字节)
            buffer.writeShort(totalLength);
            
            // 写入扰乱长度头 (2字节)
            buffer.writeShort(noiseLength);
            
            // 写入公钥数据
            buffer.writeBytes(publicKey);
            
            // 写入扰乱数据
            buffer.writeBytes(noiseData);

            ImLogger.i(TAG, "直接TCP密钥交换请求编码完成");
            ImLogger.i(TAG, EncryptionUtils.LogFormatter.formatProtocolEncoding(totalLength, noiseLength, publicKey.length, buffer.readableBytes(), 1));
            ImLogger.i(TAG, EncryptionUtils.LogFormatter.formatProtocolContent(buffer, publicKey, noiseData));
            // The buffer is returned with reader index 0 and all totalLength + 2 bytes readable.
            return buffer;

        } catch (Exception e) {
            ImLogger.e(TAG, "编码直接TCP密钥交换请求失败: " + e.getMessage());
            throw new RuntimeException("Failed to encode key exchange request", e);
        }
    }
    /**
     * 获取ByteBuffer的调试信息
     * 
     * @param buffer 字节缓冲区
     * @return 调试信息字符串
     */
    public static String getDebugInfo(ByteBuf buffer) {
        try {
            // The two readUnsignedShort calls below move the reader; it is set back to this value
            // before returning.
            int originalPos = buffer.readerIndex();
            StringBuilder sb = new StringBuilder();
            
            sb.append("DirectTCP消息调试信息:\n");
            sb.append("缓冲区可读字节数: ").append(buffer.readableBytes()).append("\n");
            sb.append("消息内容(HEX前32字节): ").append(EncryptionUtils.bufferToHexString(buffer, 32)).append("\n");
            
            // 提取头部信息
            if (buffer.readableBytes() >= 2) {
                int totalLength = buffer.readUnsignedShort();
                sb.append("总长度: ").append(totalLength).append(" (2字节)\n");
                
                if (buffer.readableBytes() >= 2) {
                    int noiseLength = buffer.readUnsignedShort();
                    sb.append("扰乱长度: ").append(noiseLength).append("\n");
                    // Treats the length field as counting only the bytes after itself, e.g. 193 −
                    // 2 − 100 = 91.
                    sb.append("预期公钥长度: ").append(totalLength - 2 - noiseLength).append("\n");
                    sb.append("协议限制: 总长度≤").append(MAX_TOTAL_LENGTH)
                      .append(", 扰乱长度").append(MIN_NOISE_LENGTH).append("-").append(MAX_NOISE_LENGTH).append("\n");
                }
            }
            
            buffer.readerIndex(originalPos);
            return sb.toString();
            
        } catch (Exception e) {
            return "获取调试信息失败: " + e.getMessage();
        }
    }

    /**
     * The bytes of the DER value (tag, length, contents) that starts at index.
     */
    private static int derLength(ByteBuf buffer, int index) {
        // Reads the length byte after the tag. Short form gives 2 + value, e.g. 30 59 gives 91. In
        // long form, the low 7 bits count the big-endian length bytes that follow, e.g. 30 82 01
        // 22 gives 2 + 2 + 290 = 294. All reads are absolute, so the reader index is untouched.
        int first = buffer.getUnsignedByte(index + 1);
        if (first < 0x80) {
            return 2 + first;
        }
        int length = 0;
        for (int i = 0; i < (first & 0x7F); i++) {
            length = (length << 8) | buffer.getUnsignedByte(index + 2 + i);
        }
        return 2 + (first & 0x7F) + length;
    }

    /**
     * 解码密钥交换响应结果
     */
    public static class DecodeResult {
        /**
         * publicKey is null on every result whose isValid is false.
         */
        public final byte[] publicKey;
        public final boolean isValid;
        public final String message;

        public DecodeResult(byte[] publicKey, boolean isValid, String message) {
            this.publicKey = publicKey;
            this.isValid = isValid;
            this.message = message;
        }
    }

    /**
     * 尝试解码密钥交换响应
     * 按照协议限制提取服务端公钥
     * 
     * @param buffer 接收到的响应数据
     * @return 解码结果
     */
    public static DecodeResult tryDecodeKeyExchangeResponse(ByteBuf buffer) {
        // Incomplete frames and exceptions rewind to this position, so the length field is read
        // again on the next attempt.
        int originalPos = buffer.readerIndex();
        
        try {
            ImLogger.debug(TAG, "尝试解码直接TCP密钥交换响应，数据长度: " + buffer.readableBytes());
            ImLogger.debug(TAG, "接收数据(HEX前32字节): " + EncryptionUtils.bufferToHexString(buffer, 32));
            
            // 检查是否包含最小数据（总长度头2字节 + 扰乱长度头2字节）
            if (buffer.readableBytes() < 4) {
                // Nothing has been read yet, so the reader is unchanged.
                return new DecodeResult(null, false, "数据长度不足");
            }
            
            // 读取总长度头 (2字节，无符号)
            int totalLength = buffer.readUnsignedShort();
            
            // 验证总长度合理性
            if (totalLength < 3 || totalLength > MAX_TOTAL_LENGTH) {
                return new DecodeResult(null, false, "总长度字段无效: " + totalLength);
            }
            
            // 检查是否有足够数据
            int isTest = buffer.readableBytes();
            // This also accepts a length that counts its own two bytes: when the field equals the
            // bytes after it plus 2 and the key then read is one whole DER value (as an X.509 key
            // is), 2 is subtracted. A 195-byte frame whose field says 195 (a 91-byte X.509 key,
            // 100 noise bytes) is read as 193. A frame whose field counts only the bytes after it,
            // with its last two bytes still to come, leaves a key two bytes short of its DER length
            // and waits for them below.
            if (totalLength == buffer.readableBytes()+2 && isTest >= 4 && derLength(buffer, buffer.readerIndex() + 2)
                    == totalLength - 4 - buffer.getUnsignedShort(buffer.readerIndex())) {
                // The noise length field has only been peeked with getUnsignedShort, so it is
                // still unread here. The adjusted value is what the completeness check and the key
                // length use.
                totalLength = totalLength - 2;
                ImLogger.debug(TAG, "检测到服务端使用整个消息长度格式，调整期望数据长度为: " + totalLength);
            }
            // isTest counts the bytes after the length field. Bytes beyond the frame are allowed
            // and remain in the buffer after decoding.
            if (isTest < totalLength) {
                // 数据不完整，需要等待更多数据
                buffer.readerIndex(originalPos); // 恢复位置
                return new DecodeResult(null, false, "数据不完整，等待更多数据。需要: " + totalLength + ", 剩余: " + isTest);
            }
            
            // 读取扰乱长度头 (2字节，无符号)
            int noiseLengthHeader = buffer.readUnsignedShort();

            // Frames built by encodeKeyExchangeRequest always pass this check, since they carry
            // 1..1024 noise bytes.
            if (noiseLengthHeader < MIN_NOISE_LENGTH || noiseLengthHeader > MAX_NOISE_LENGTH) {
                return new DecodeResult(null, false, "扰乱长度超出范围: " + noiseLengthHeader + " (应为"+ MIN_NOISE_LENGTH +"-"+ MAX_NOISE_LENGTH +")");
            }

            // For example, 193 − 2 − 100 = 91 key bytes.
            int publicKeyLength = totalLength - 2 - noiseLengthHeader;

            // Catches a noise length that fills or exceeds the space left after its own field.
            if (publicKeyLength <= 0) {
                return new DecodeResult(null, false, "公钥长度无效: " + publicKeyLength);
            }

            // 读取公钥数据
            byte[] publicKey = new byte[publicKeyLength];
            buffer.readBytes(publicKey);

            // 跳过扰乱数据
            buffer.skipBytes(noiseLengthHeader);
            
            ImLogger.i(TAG, "直接TCP密钥交换响应解码成功，公钥长度: " + publicKey.length + 
                      ", 扰乱长度: " + noiseLengthHeader + " (>=1)");
            
            ImLogger.debug(TAG, "解码成功，提取的公钥(HEX): " + EncryptionUtils.bytesToHexString(publicKey, 32));
            // On success the reader sits just past the noise, at the start of any following data.
            return new DecodeResult(publicKey, true, "解码成功");
            
        } catch (Exception e) {
            ImLogger.e(TAG, "解码过程中发生异常: " + e.getMessage());
            // An out-of-range read or any other exception becomes an invalid result rather than
            // propagating.
            buffer.readerIndex(originalPos); // 确保恢复位置
            return new DecodeResult(null, false, "解码异常: " + e.getMessage());
        }
    }
}
