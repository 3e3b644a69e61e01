/*
 * Runs the client's side of the key exchange for one channel, then decrypts each inbound frame.
 * channelActive sends a fresh public key. decode waits for the server's response, derives the
 * session key and then, in that same call and every later one, emits one decrypted buffer per
 * complete frame. The paired encoder and any thread waiting on the latch read the key after it is
 * set.
 */
package com.garmevo.imsdk.netty.core.encryption;

import com.garmevo.imsdk.netty.core.ConnectionStateManager;
import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import unnamed.ImLogger;

/**
 * The client's first inbound handler. On connect it sends its key-exchange frame; it then reads
 * the server's key-exchange frame, derives the session key (EncryptionManager), and from then on
 * turns each encrypted data frame into its plaintext (varint32 length | IMMessage).
 */
public class EncryptedFrameDecoder extends ByteToMessageDecoder {

    private static final String TAG = "EncryptedFrameDecoder";

    /**
     * Counted down on success and also on disconnect, so a waiter wakes either way and must check
     * isReady to learn which happened.
     */
    private final CountDownLatch keyExchanged;

    /**
     * Null until the handshake ends; volatile because the encoder and isReady may read it from
     * other threads.
     */
    private volatile byte[] aesKey;

    /**
     * The first 8 bytes of the session key, passed to readFrom for every data frame.
     */
    private byte[] magic;

    public EncryptedFrameDecoder(CountDownLatch keyExchanged) {
        this.keyExchanged = keyExchanged;
    }

    public boolean isReady() {
        return aesKey != null;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        ConnectionStateManager.getInstance().startKeyExchange();
        byte[] publicKey = EncryptionManager.getInstance().newPublicKey();
        ctx.writeAndFlush(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(publicKey));
        super.channelActive(ctx);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        if (aesKey == null) {
            int start = in.readerIndex();
            DirectTcpKeyExchangeProtocol.DecodeResult result = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(in);
            if (!result.isValid) {
                // A partial frame leaves the reader where it was: wait for more bytes.
                if (in.readerIndex() != start) {
                    ImLogger.e(TAG, "密钥交换响应无效: " + result.message);
                    ConnectionStateManager.getInstance().onKeyExchangeFailed();
                    ctx.close();
                }
                return;
            }
            byte[] key = EncryptionManager.getInstance().deriveSessionKey(result.publicKey);
            magic = new byte[8];
            System.arraycopy(key, 0, magic, 0, 8);
            // Set after magic, so a non-null key means the frame loop below has everything it
            // needs.
            aesKey = key;
            ConnectionStateManager.getInstance().onKeyExchangeCompleted();
            keyExchanged.countDown();
        }
        // Also runs right after a successful handshake, so data that arrived behind the server's
        // response in the same buffer is decoded at once; readFrom returns null when no complete
        // frame remains.
        CompleteMessageProtocolHeader header;
        while ((header = CompleteMessageProtocolHeader.readFrom(in, magic)) != null) {
            out.add(CompleteMessageEncryptionService.decryptToByteBuf(
                    Unpooled.wrappedBuffer(header.getMessageBody()), aesKey));
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Frees a thread blocked on the handshake if the channel drops before it finishes.
        keyExchanged.countDown();
        super.channelInactive(ctx);
    }
}
