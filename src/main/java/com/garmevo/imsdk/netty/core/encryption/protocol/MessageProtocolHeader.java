/*
 * Wraps a message body with no framing: writeTo emits its bytes unchanged, and readFrom takes
 * every readable byte of a buffer as one body, so frame boundaries must come from elsewhere. The
 * Builder and create both set the single stored array. getMessageBody exposes that array, while
 * toByteArray returns a copy.
 */
package com.garmevo.imsdk.netty.core.encryption.protocol;

import io.netty.buffer.ByteBuf;

/**
 * 消息协议头
 * 只包含纯消息体，不含magic和长度信息
 */
public final class MessageProtocolHeader {
    
    /**
     * 消息体数据
     */
    private byte[] messageBody;

    /**
     * Builder模式构造器
     */
    public static class Builder {
        private byte[] messageBody;

        public Builder messageBody(byte[] messageBody) {
            this.messageBody = messageBody;
            return this;
        }

        /**
         * Stores the given reference without copying it.
         */
        public MessageProtocolHeader build() {
            MessageProtocolHeader header = new MessageProtocolHeader();
            header.messageBody = this.messageBody;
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
     * 获取消息体
     */
    public byte[] getMessageBody() {
        // Returns the stored array itself; changes made by the caller show up in writeTo.
        return messageBody;
    }

    /**
     * 获取消息体长度
     */
    public int getMessageBodyLength() {
        return messageBody != null ? messageBody.length : 0;
    }

    /**
     * 将消息体写入ByteBuf
     */
    public void writeTo(ByteBuf buffer) {
        // A null body writes nothing.
        if (messageBody != null) {
            buffer.writeBytes(messageBody);
        }
        new StringBuilder().append("写入纯消息体: MessageBodyLength=").append(messageBody != null ? messageBody.length : 0);
    }

    /**
     * 返回消息体的副本
     */
    public byte[] toByteArray() {
        // Never returns null: a missing body gives an empty array.
        if (messageBody == null) {
            return new byte[0];
        }
        byte[] result = new byte[messageBody.length];
        System.arraycopy(messageBody, 0, result, 0, messageBody.length);
        return result;
    }

    /**
     * 从ByteBuf读取消息体
     */
    public static MessageProtocolHeader readFrom(ByteBuf buffer) {
        // An empty buffer yields null, with the reader left unchanged.
        if (buffer.readableBytes() <= 0) {
            return null;
        }
        // Consumes everything readable; 40 readable bytes give a 40-byte body and an empty buffer.
        int length = buffer.readableBytes();
        byte[] body = new byte[length];
        buffer.readBytes(body);
        new StringBuilder().append("📋 读取纯消息体: ").append(length).append("字节");
        return builder().messageBody(body).build();
    }

    /**
     * 从ByteBuf读取消息体（忽略 magic 参数）。
     */
    public static MessageProtocolHeader readFrom(ByteBuf buffer, byte[] magic) {
        // The magic argument is not used; the result is the same as the one-argument form.
        return readFrom(buffer);
    }

    /**
     * 创建消息协议头
     */
    public static MessageProtocolHeader create(byte[] messageBody) {
        // Only null is rejected; an empty array is accepted and yields a header whose isValid is
        // false.
        if (messageBody == null) {
            throw new IllegalArgumentException("消息体不能为空");
        }
        return builder().messageBody(messageBody).build();
    }

    /**
     * 验证协议头是否有效
     */
    public boolean isValid() {
        // True only when the body holds at least one byte.
        return messageBody != null && messageBody.length > 0;
    }

    @Override
    public String toString() {
        return String.format("ProtocolHeader{MessageBodyLength=%d}", getMessageBodyLength());
    }
}
