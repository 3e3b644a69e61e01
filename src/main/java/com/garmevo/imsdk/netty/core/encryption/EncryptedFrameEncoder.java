package com.garmevo.imsdk.netty.core.encryption;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Outbound: each length-prefixed IMMessage becomes one encrypted frame, with the session key that
 * the decoder of the same channel derived.
 */
public class EncryptedFrameEncoder extends MessageToByteEncoder<ByteBuf> {

    private final EncryptedFrameDecoder frameDecoder;

    public EncryptedFrameEncoder(EncryptedFrameDecoder frameDecoder) {
        this.frameDecoder = frameDecoder;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, ByteBuf msg, ByteBuf out) throws Exception {
        ByteBuf plain = Unpooled.wrappedBuffer(ByteBufUtil.getBytes(msg));
        // encryptByteBuf releases the input itself when it fails
        ByteBuf encrypted = CompleteMessageEncryptionService.encryptByteBuf(ctx, plain, frameDecoder.getAesKey());
        plain.release();
        try {
            out.writeBytes(encrypted);
        } finally {
            encrypted.release();
        }
    }
}
