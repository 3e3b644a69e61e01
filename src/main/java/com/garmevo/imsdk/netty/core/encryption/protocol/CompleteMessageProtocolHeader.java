/*
 * Frames a message body for a Netty stream as an 8-byte magic, a 4-byte big-endian body length,
 * the body, and 0–256 random trailing bytes, and parses such frames back. create fills a header
 * through the Builder and generates the trailing bytes when none are given; writeTo then emits the
 * frame. readFrom scans for the magic and reads one body. It then moves the reader to the next
 * magic so the trailing bytes are skipped, and returns null without consuming a partial frame. A
 * parsed header never carries the trailing bytes.
 */
package com.garmevo.imsdk.netty.core.encryption.protocol;

import io.netty.buffer.ByteBuf;

import java.security.SecureRandom;
import java.util.Arrays;

import unnamed.ImLogger;

/**
 * 完整消息协议头
 * 
 * 协议格式:
 * +----------------+----------------+----------------+----------------+
 * | Magic (8字节)  | BodyLength     | Message Body   | Scramble Data  |
 * |                | (4字节)        | (变长)         | (0-256字节)    |
 * +----------------+----------------+----------------+----------------+
 */
public final class CompleteMessageProtocolHeader {
    
    private static final String TAG = "CompleteProtocolHeader";
    
    /**
     * 固定头部长度
     */
    public static final int PROTOCOL_HEADER_LENGTH = 12;
    
    /**
     * 随机数生成器
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    
    /**
     * 消息魔数
     */
    private byte[] magic;
    
    /**
     * 消息体长度
     */
    private int bodyLength;
    
    /**
     * 消息体数据
     */
    private byte[] messageBody;
    
    /**
     * 扰乱数据
     */
    private byte[] scrambleData;

    /**
     * Builder模式构造器
     */
    public static class Builder {
        /**
         * build copies these references into the header with no checks and no array copies.
         * bodyLength is kept apart from messageBody, so a caller using the Builder directly must
         * keep the two consistent, because writeTo writes this field and not the array length.
         */
        private byte[] magic;
        private int bodyLength;
        private byte[] messageBody;
        private byte[] scrambleData;

        public Builder magic(byte[] magic) {
            this.magic = magic;
            return this;
        }

        public Builder bodyLength(int bodyLength) {
            this.bodyLength = bodyLength;
            return this;
        }

        public Builder messageBody(byte[] messageBody) {
            this.messageBody = messageBody;
            return this;
        }

        public Builder scrambleData(byte[] scrambleData) {
            this.scrambleData = scrambleData;
            return this;
        }

        public CompleteMessageProtocolHeader build() {
            CompleteMessageProtocolHeader header = new CompleteMessageProtocolHeader();
            header.magic = this.magic;
            header.bodyLength = this.bodyLength;
            header.messageBody = this.messageBody;
            header.scrambleData = this.scrambleData;
            return header;
        }
    }

    /**
     * 获取Builder实例
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 获取消息体长度
     */
    public int getBodyLength() {
        return bodyLength;
    }

    /**
     * 获取消息魔数
     */
    public byte[] getMagic() {
        // Returns the stored array itself, so a caller that changes it also changes what writeTo
        // emits.
        return magic;
    }

    /**
     * 获取消息体
     */
    public byte[] getMessageBody() {
        // Returns the stored array itself, not a copy.
        return messageBody;
    }

    /**
     * 获取扰乱数据
     */
    public byte[] getScrambleData() {
        return scrambleData;
    }

    /**
     * 获取扰乱数据长度
     */
    public int getScrambleDataLength() {
        // Gives 0 for a null array; a header produced by readFrom always reports 0 here, because
        // its trailing bytes are not kept.
        return scrambleData != null ? scrambleData.length : 0;
    }

    /**
     * 获取消息体长度
     */
    public int getMessageBodyLength() {
        return messageBody != null ? messageBody.length : 0;
    }

    /**
     * 将协议头写入ByteBuf
     */
    public void writeTo(ByteBuf buffer) {
        // Writes 12 + body + trailing bytes when bodyLength matches the body array, e.g. 8 + 4 +
        // 100 + 37 = 149 bytes. magic must be non-null, since its length is also read for the log
        // line below.
        buffer.writeBytes(magic);
        // The length field comes from the bodyLength field, not from messageBody.length; create
        // keeps the two equal.
        buffer.writeInt(bodyLength);
        if (messageBody != null) {
            buffer.writeBytes(messageBody);
        }
        if (scrambleData != null && scrambleData.length > 0) {
            buffer.writeBytes(scrambleData);
        }
        // This matches the bytes written when bodyLength equals the body size, e.g. 12 + 100 + 37
        // = 149.
        int totalLength = PROTOCOL_HEADER_LENGTH + bodyLength + (scrambleData != null ? scrambleData.length : 0);
        ImLogger.debug(TAG, "写入新协议头: 总长度=" + totalLength + ", magic=" + magic.length + " , magicData="
            + bytesToHex(magic) + ", BodyLength=" + bodyLength + ", scrambleLength="
            + (scrambleData != null ? scrambleData.length : 0));
    }

    // ===== 便捷的静态方法（简化API使用）=====

    /**
     * 创建协议头（简化API）
     * 
     * @param magic 魔数
     * @param messageBody 消息体数据
     * @return 协议头对象
     */
    public static CompleteMessageProtocolHeader create(byte[] magic, byte[] messageBody) {
        // Each call draws a new random length and content, so two frames with the same body
        // usually differ in size and bytes.
        return create(magic, messageBody, generateScrambleData());
    }
    
    /**
     * 创建协议头（完整参数）
     * 
     * @param magic 魔数
     * @param messageBody 消息体数据
     * @param scrambleData 扰乱数据
     * @return 协议头对象
     */
    public static CompleteMessageProtocolHeader create(byte[] magic, byte[] messageBody, byte[] scrambleData) {
        // Only null is rejected here; the magic's length is not checked. readFrom reads exactly 8
        // bytes and compares them with Arrays.equals, so a magic of any other length never parses
        // back.
        if (magic == null) {
            throw new IllegalArgumentException("magic 必须大于 0");
        }
        if (messageBody == null) {
            throw new IllegalArgumentException("消息体不能为空");
        }
        // A null argument becomes an empty array, so writeTo skips it and getScrambleDataLength
        // reports 0.
        if (scrambleData == null) {
            scrambleData = new byte[0];
        }
        
        // bodyLength is taken from the array, so the header and its body cannot disagree.
        return builder()
            .magic(magic)
            .bodyLength(messageBody.length)
            .messageBody(messageBody)
            .scrambleData(scrambleData)
            .build();
    }
    
    /**
     * 生成扰乱数据
     */
    private static byte[] generateScrambleData() {
        // The bound 257 is exclusive, giving 0..256 bytes; a length of 0 yields a frame with no
        // trailing bytes.
        int length = SECURE_RANDOM.nextInt(257); // 0-256
        byte[] data = new byte[length];
        SECURE_RANDOM.nextBytes(data);
        return data;
    }
    
    /**
     * 从ByteBuf读取协议头（简化API）
     * 
     * @param buffer ByteBuf缓冲区
     * @param magic 魔数
     * @return 协议头对象，如果数据不足或找不到魔数返回null
     */
    public static CompleteMessageProtocolHeader readFrom(ByteBuf buffer, byte[] magic) {
        // Fewer than 12 bytes cannot hold magic plus length, so null is returned with nothing
        // consumed.
        if (buffer.readableBytes() < PROTOCOL_HEADER_LENGTH) {
            return null;
        }
        
        // The mark lets every null return rewind to where parsing began.
        buffer.markReaderIndex();
        try {
            int startIndex = buffer.readerIndex();
            // When the reader is not at the magic, the first min(readable, 4096) bytes are
            // searched. If the magic sits 3 bytes in, the reader moves to readerIndex + 3.
            if (!startsWithMagic(buffer, startIndex, magic)) {
                int maxSearch = Math.min(buffer.readableBytes(), MAX_MAGIC_CHECK_LENGTH);
                int magicIndex = indexOfMagic(buffer, startIndex, maxSearch, magic);
                if (magicIndex < 0) {
                    buffer.resetReaderIndex();
                    return null; // 找不到分隔符，返回null等待更多数据
                }
                buffer.readerIndex(magicIndex);
                // Re-marking at the found magic makes later rewinds land on it, so the bytes
                // before it are dropped for good.
                buffer.markReaderIndex();
            }

            byte[] magicBytes = new byte[8];
            buffer.readBytes(magicBytes);
            if (!Arrays.equals(magicBytes, magic)) {
                buffer.resetReaderIndex();
                return null; // magic不匹配，当前位置无有效消息
            }

            new StringBuilder().append("读取到魔数: ").append(bytesToHex(magicBytes));

            
            // The 4-byte length field must be fully present; otherwise parsing rewinds to the
            // magic.
            if (buffer.readableBytes() < 4) { // 需要4字节bodyLength
                buffer.resetReaderIndex();
                return null;
            }
            int bodyLength = buffer.readInt();

            // A zero or negative length is rejected, and the reader rewinds to the magic.
            if (bodyLength <= 0) {
                new StringBuilder().append("非法bodyLength: ").append(bodyLength);
                buffer.resetReaderIndex();
                return null;
            }

            new StringBuilder().append("读取到bodyLength: ").append(bodyLength);
        
            // The whole body must be buffered before any of it is consumed; otherwise the reader
            // rewinds to the magic and the call waits for more data.
            if (buffer.readableBytes() < bodyLength) {
                buffer.resetReaderIndex();
                return null;
            }
            byte[] messageBody = new byte[bodyLength];
            buffer.readBytes(messageBody);
            int afterBodyIndex = buffer.readerIndex();
            // At most 4096 bytes after the body are searched for the next frame's magic.
            int remaining = Math.min(buffer.readableBytes(), MAX_MAGIC_CHECK_LENGTH);
            // When the buffer ends exactly at the body, the header is returned with the reader
            // just past the body.
            if (remaining == 0) {
                CompleteMessageProtocolHeader header = CompleteMessageProtocolHeader.builder()
                .magic(magicBytes)
                .bodyLength(bodyLength)
                .messageBody(messageBody)
                .scrambleData(new byte[0])
                .build();

                return header;
            }
            // 跳过扰乱数据，定位到下一条消息的魔数
            int nextMagicIndex = indexOfMagic(buffer, afterBodyIndex, remaining, magic);
            if (nextMagicIndex >= 0) {
                buffer.readerIndex(nextMagicIndex);
            }
            // 构造协议头对象并返回
            CompleteMessageProtocolHeader header = CompleteMessageProtocolHeader.builder()
                .magic(magicBytes)
                .bodyLength(bodyLength)
                .messageBody(messageBody)
                .scrambleData(new byte[0])
                .build();

            return header;

        } catch (Exception e) {
            // Rewinds to the latest mark, which may be a relocated magic rather than the original
            // start, then rethrows.
            buffer.resetReaderIndex();
            throw e;
        }
    }

    /**
     * Caps both magic searches in readFrom.
     */
    private static final int MAX_MAGIC_CHECK_LENGTH = 4096;

    /**
     * Returns the absolute index of the first full 8-byte match in [startIndex, min(writer index,
     * startIndex + maxLength)), or -1 when there is none or when magic is not 8 bytes. It uses
     * getByte, so the reader index never moves.
     */
    private static int indexOfMagic(ByteBuf buffer, int startIndex, int maxLength, byte[] magic) {
        if (magic == null || magic.length != 8) {
            return -1;
        }
        // readerIndex plus readableBytes is the writer index, so the window never reaches past
        // written data.
        int end = Math.min(buffer.readerIndex() + buffer.readableBytes(), startIndex + maxLength);
        for (int i = startIndex; i + magic.length <= end; i++) {
            boolean matched = true;
            for (int j = 0; j < magic.length; j++) {
                int value = buffer.getByte(i + j) & 0xFF;
                if (value != (magic[j] & 0xFF)) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                return i;
            }
        }
        return -1;
    }

    private static boolean startsWithMagic(ByteBuf buffer, int startIndex, byte[] magic) {
        if (buffer.readableBytes() < 8 || magic == null || magic.length != 8) {
            return false;
        }
        // The bytes from startIndex up to the writer index must hold the whole magic before any
        // compare.
        if (buffer.readableBytes() + buffer.readerIndex() - startIndex < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            // Compares unsigned values by absolute index, leaving the reader where it is.
            int value = buffer.getByte(startIndex + i) & 0xFF;
            if (value != (magic[i] & 0xFF)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 将字节数组转换为十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Produces space-separated lowercase pairs such as "0a 1b", and "[]" for null or empty
        // input.
        if (bytes == null || bytes.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i] & 0xFF));
            if (i < bytes.length - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    @Override 
    public String toString() { 
        // Shows only the lengths; the magic and body content are left out.
        return String.format("CompleteProtocolHeader{bodyLength=%d, ScrambleLength=%d}", bodyLength, getScrambleDataLength()); 
    }
}
