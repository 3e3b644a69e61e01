package server;

import static org.junit.Assert.assertEquals;

import com.garmevo.imsdk.netty.core.encryption.AesEncryptionManager;
import com.garmevo.imsdk.netty.core.encryption.CompleteMessageEncryptionService;
import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMChatMessageToACK;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.RequestMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Under Robolectric only because the SDK's crypto classes log through android.util.Log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerTcpTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chatReachesTheReceiverAtOnceOrWhenItConnects() throws Exception {
        String[] alice = account("alice01");
        String[] bob = account("bobby01");

        Client a = new Client(alice);
        assertEquals(Api.OK, a.read().getAuthMessageAck().getCode());
        a.send(chat("m1", bob[0], "hello"));
        IMMessage ack = a.read();
        assertEquals("m1", ack.getChatMessageAck().getMsgId());

        // bob was offline: the message waits for his connection, and comes again until confirmed
        Client b = new Client(bob);
        assertEquals(Api.OK, b.read().getAuthMessageAck().getCode());
        IMChatMessage got = b.read().getChatMessage();
        assertEquals("hello", got.getTextMessage().getContent());
        assertEquals(alice[0], got.getFrom());
        assertEquals(ack.getChatMessageAck().getSMsgId(), got.getSMsgId());
        b.close();
        b = new Client(bob);
        b.read();
        assertEquals(got.getSMsgId(), b.read().getChatMessage().getSMsgId());
        b.send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessageToACK)
                .setChatMessageToACK(IMChatMessageToACK.newBuilder().setSMsgId(got.getSMsgId()).build()).build());

        // connected: delivered at once
        a.send(chat("m2", bob[0], "again"));
        a.read();
        assertEquals("again", b.read().getChatMessage().getTextMessage().getContent());
        a.close();
        b.close();
    }

    @Test
    public void theTunnelAnswersLikeTheHttpApi() throws Exception {
        String[] carol = account("carol01");
        Client c = new Client(carol);
        c.read();
        c.send(IMMessage.newBuilder().setDataType(IMMessage.DataType.RequestMessage)
                .setRequestMessage(RequestMessage.newBuilder().setRequestId("r1").setPath("/biz/user/userInfo")
                        .setMethod("POST").setBody("{}").build()).build());
        ResponseMessage r = c.read().getResponseMessage();
        assertEquals("r1", r.getRequestId());
        assertEquals(carol[0], JsonParser.parseString(r.getBody()).getAsJsonObject().getAsJsonObject("data").get("userUid").getAsString());
        c.close();
    }

    @Test
    public void aTokenTheServerDidNotIssueIsRefused() throws Exception {
        Client c = new Client(new String[]{"1", "made-up"});
        assertEquals(10002, c.read().getAuthMessageAck().getCode());
        c.close();
    }

    private static IMMessage chat(String msgId, String to, String text) {
        return IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(IMChatMessage.newBuilder().setMsgId(msgId).setTo(to).setCType(ChatType.SingleChat)
                        .setTextMessage(TextMessage.newBuilder().setContent(text).build()).build()).build();
    }

    /** registers an account: {uid, token} */
    private String[] account(String name) throws Exception {
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v2/register";
        c.body = new JsonObject();
        c.body.addProperty("loginInfo", name);
        c.body.addProperty("loginType", 1);
        c.body.addProperty("userPw", "pw" + name);
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
        return new String[]{data.get("userUID").getAsString(), data.get("token").getAsString()};
    }

    /** a blocking client speaking the SDK's wire: key exchange, encrypted frames, auth */
    private final class Client {
        final Socket socket;
        final InputStream in;
        final ChannelHandlerContext ctx;
        final ByteBuf buf = Unpooled.buffer();
        final byte[] key;

        Client(String[] user) throws Exception {
            socket = new Socket("127.0.0.1", server.tcpPort());
            socket.setSoTimeout(5000);
            in = socket.getInputStream();
            EmbeddedChannel ch = new EmbeddedChannel(new ChannelInboundHandlerAdapter());
            ctx = ch.pipeline().firstContext();
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair mine = gen.generateKeyPair();
            write(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(mine.getPublic().getEncoded()));
            DirectTcpKeyExchangeProtocol.DecodeResult r;
            do {
                fill();
                r = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(buf);
            } while (!r.isValid);
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(mine.getPrivate());
            ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(r.publicKey)), true);
            key = AesEncryptionManager.deriveAESKey(ka.generateSecret());
            send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMAuthMessage)
                    .setAuthMessage(IMAuthMessage.newBuilder().setMsgId("auth").setUserId(user[0]).setToken(user[1]).build()).build());
        }

        void send(IMMessage m) throws Exception {
            write(CompleteMessageEncryptionService.encryptByteBuf(ctx, Unpooled.wrappedBuffer(TcpFront.withLength(m.toByteArray())), key));
        }

        IMMessage read() throws Exception {
            while (true) {
                CompleteMessageProtocolHeader h = CompleteMessageProtocolHeader.readFrom(buf, Arrays.copyOf(key, 8));
                if (h != null) {
                    ByteBuf plain = CompleteMessageEncryptionService.decryptToByteBuf(Unpooled.wrappedBuffer(h.getMessageBody()), key);
                    byte[] b = new byte[plain.readableBytes()];
                    plain.readBytes(b);
                    return IMMessage.parseFrom(TcpFront.stripLength(b));
                }
                fill();
            }
        }

        private void fill() throws Exception {
            byte[] b = new byte[4096];
            int n = in.read(b);
            if (n < 0) {
                throw new IllegalStateException("closed");
            }
            buf.writeBytes(b, 0, n);
        }

        private void write(ByteBuf b) throws Exception {
            byte[] out = new byte[b.readableBytes()];
            b.readBytes(out);
            socket.getOutputStream().write(out);
            socket.getOutputStream().flush();
        }

        void close() throws Exception {
            socket.close();
            Thread.sleep(100);
        }
    }
}
