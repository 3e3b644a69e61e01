/*
 * Drives the client-side Netty pipeline through an EmbeddedChannel, with the test itself playing
 * the server using JDK ECDH and the SDK's encryption helpers. Setup reads the client's hello,
 * answers with a server public key, and derives the same AES key the decoder should reach. The
 * tests then check three things: a framed round trip in both directions, refusal of a tampered
 * frame, and a key-exchange answer split across two reads. The serverKey and magic fields carry
 * the server side's state from setup into each test.
 */
package com.garmevo.imsdk.netty.core.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;
import com.google.protobuf.CodedInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.CountDownLatch;

import javax.crypto.KeyAgreement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import com.garmevo.imsdk.netty.core.IMMessageDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * The client pipeline of NettyTcpClient against a peer written from the wire format: key exchange,
 * then encrypted frames both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedFrameTest {

    /**
     * Rebuilt before each test, so no frame or key state carries over from one test to the next.
     */
    private EmbeddedChannel client;
    /**
     * AES key derived on the server side; it must equal the key the client decoder derives, or
     * every decryption in the tests fails.
     */
    private byte[] serverKey;
    /**
     * The first eight bytes of serverKey, handed to the header parser when reading frames the
     * client sent.
     */
    private byte[] magic;

    @Before
    public void exchangeKeys() throws Exception {
        EncryptedFrameDecoder decoder = new EncryptedFrameDecoder(new CountDownLatch(1));
        // Inbound bytes pass the frame decoder, the varint splitter and the message decoder in
        // that order. Outbound messages go the other way: protobuf-encoded, length-prefixed, and
        // only then encrypted. The encoder is given the decoder so it can use the key the decoder
        // agreed.
        client = new EmbeddedChannel(decoder, new ProtobufVarint32FrameDecoder(),
                new IMMessageDecoder(), new EncryptedFrameEncoder(decoder),
                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder());

        // Building the channel makes the client send its hello with no write from the test, so the
        // hello is already waiting here.
        ByteBuf hello = client.readOutbound();
        DirectTcpKeyExchangeProtocol.DecodeResult request = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(hello);
        assertTrue(request.message, request.isValid);

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair server = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(server.getPrivate());
        // The client's key arrives X.509-encoded, so it is rebuilt through KeyFactory before the
        // agreement phase.
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(request.publicKey)), true);
        serverKey = AesEncryptionManager.deriveAESKey(agreement.generateSecret());
        magic = new byte[8];
        System.arraycopy(serverKey, 0, magic, 0, 8);

        // This single answer must complete the exchange on the client side, as isReady checks.
        client.writeInbound(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(server.getPublic().getEncoded()));
        assertTrue(decoder.isReady());
    }

    private static IMMessage ping(String id) {
        return IMMessage.newBuilder().setDataType(IMMessage.DataType.IMPingMessage)
                .setPingMessage(IMPingMessage.newBuilder().setMsgId(id).setUserId("u1").build()).build();
    }

    /**
     * Mirrors what the client pipeline does to outgoing messages: a base-128 varint length (low
     * seven bits first, high bit set on every byte but the last), then the body, then encryption
     * with the server key. A 300-byte body gives 0xAC then 0x02; a body under 128 bytes gives one
     * length byte.
     */
    private ByteBuf serverFrame(IMMessage message) throws Exception {
        byte[] body = message.toByteArray();
        ByteBuf plain = Unpooled.buffer();
        int length = body.length;
        while ((length & ~0x7F) != 0) {
            plain.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        plain.writeByte(length);
        plain.writeBytes(body);
        return CompleteMessageEncryptionService.encryptByteBuf(client.pipeline().firstContext(), plain, serverKey);
    }

    @Test
    public void messagesCrossTheEncryptedFramesBothWays() throws Exception {
        client.writeOutbound(ping("c-1"));
        ByteBuf sent = client.readOutbound();
        // Undoes the client's outbound steps in reverse order: parse the header, decrypt the body,
        // read the varint length, then parse the message.
        CompleteMessageProtocolHeader header = CompleteMessageProtocolHeader.readFrom(sent, magic);
        ByteBuf plain = CompleteMessageEncryptionService.decryptToByteBuf(Unpooled.wrappedBuffer(header.getMessageBody()), serverKey);
        byte[] bytes = new byte[plain.readableBytes()];
        plain.readBytes(bytes);
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        int length = in.readRawVarint32();
        assertEquals(ping("c-1"), IMMessage.parseFrom(in.readRawBytes(length)));

        // two frames, each with its scramble bytes, in one read
        client.writeInbound(Unpooled.wrappedBuffer(serverFrame(ping("s-1")), serverFrame(ping("s-2"))));
        // Both messages must come out of one write, so the decoder has to split the buffer at each
        // frame's end and skip the bytes that follow it.
        assertEquals("s-1", ((IMMessage) client.readInbound()).getPingMessage().getMsgId());
        assertEquals("s-2", ((IMMessage) client.readInbound()).getPingMessage().getMsgId());
        assertNull(client.readInbound());
    }

    @Test
    public void aFrameWithAWrongHmacIsRefused() throws Exception {
        ByteBuf frame = serverFrame(ping("s-1"));
        // the last ciphertext byte (scramble bytes may follow, so find it from the header)
        int bodyLength = frame.getInt(8);
        int last = 12 + bodyLength - 1;
        frame.setByte(last, frame.getByte(last) ^ 1);
        try {
            // EmbeddedChannel rethrows the decoder's DecoderException from writeInbound, which is
            // the outcome the catch expects.
            client.writeInbound(frame);
            fail("tampered frame accepted");
        } catch (DecoderException e) {
            // Nothing from the tampered frame may have reached the message decoders.
            assertNull(client.readInbound());
        }
    }

    /** the server's key-exchange frame arrives in two reads, its last two bytes late */
    @Test
    public void aKeyExchangeFrameWithItsLastTwoBytesLateWaitsForThem() throws Exception {
        EncryptedFrameDecoder decoder = new EncryptedFrameDecoder(new CountDownLatch(1));
        // Only the frame decoder is installed, since only the key exchange is under test.
        EmbeddedChannel late = new EmbeddedChannel(decoder);
        ByteBuf hello = late.readOutbound();
        byte[] clientKey = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(hello).publicKey;

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair server = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(server.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(clientKey)), true);

        ByteBuf answer = DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(server.getPublic().getEncoded());
        // readRetainedSlice moves answer past all but its last two bytes and raises the reference
        // count. That way, releasing the slice does not free memory answer still needs for the
        // second write.
        late.writeInbound(answer.readRetainedSlice(answer.readableBytes() - 2));
        assertFalse(decoder.isReady());
        late.writeInbound(answer);
        // The key the decoder holds must match the one the server side derives from the same
        // agreement.
        assertArrayEquals(AesEncryptionManager.deriveAESKey(agreement.generateSecret()), decoder.getAesKey());
    }
}
