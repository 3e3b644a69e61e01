/*
 * Integration tests of the SDK against the in-process `Server` over a real TCP socket. `setUp`
 * starts the server, marks the device online, initialises logging, MMKV and the repository
 * singleton, and drops earlier listeners; `tearDown` restores the heartbeat and clears the
 * repository. Tests register users straight through the server API, log in with
 * `MessageRepository`, and wait with `await`, which idles the main looper between checks. `Peer`
 * plays the other user on the wire: it does the ECDH key exchange, authenticates, and reads and
 * writes length-prefixed, encrypted protobuf `IMMessage` frames.
 */
package com.garmevo.imsdk.netty.core.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.UserInfoApi;
import com.garmevo.imsdk.netty.core.NettyConfig;
import com.garmevo.imsdk.netty.core.encryption.AesEncryptionManager;
import com.garmevo.imsdk.netty.core.encryption.CompleteMessageEncryptionService;
import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.hjq.http.model.ResponseClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyAgreement;

import com.tencent.mmkv.MMKV;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import server.Api;
import server.Server;
import unnamed.CallbackRegistry;
import unnamed.ConversationManager;
import unnamed.ErrorReporter;
import unnamed.LoganLogger;
import unnamed.MessageFacade;
import unnamed.MessageRepository;

/**
 * The SDK against the replacement server: it connects, authenticates and keeps its heartbeat,
 * pulls the event it missed while offline, a message it sends is acknowledged and stored, the other
 * user (a plain client of the wire) gets it and answers, the answer is stored with its
 * conversation, and an API request goes through the TCP tunnel; the other user then logs in on the
 * SDK and gets the message into his own database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NettyTcpClientTest {

    /**
     * Started fresh for each test; `server.tcpPort()` gives the port the SDK and `Peer` connect
     * to.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        Utils.init(RuntimeEnvironment.getApplication());
        // the device is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LoganLogger.initConfig(RuntimeEnvironment.getApplication());
        // MMKV is initialised before the repository, which is initialised on the next line.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
        // the SDK alone: screens an earlier test left (never destroyed in this process) hear nothing of it
        MessageRepository.getInstance().getPushEventListeners().clear();
        MessageRepository.getInstance().getConversationListeners().clear();
    }

    @After
    public void tearDown() {
        // Restores the default foreground heartbeat; the first test shortens it on the shared
        // config.
        MessageRepository.getInstance().getConfig().setHeartbeatInterval(NettyConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND);
        MessageRepository.getInstance().clear();
        server.stop();
    }

    @Test
    public void aMessageGoesToTheOtherUserAndBack() throws Exception {
        String[] alice = account("alice01");
        String[] bob = account("bobby01");
        List<Boolean> connected = connections();
        // while alice is offline, bob accepts her friend request: the event waits on the server
        call(alice[1], "/biz/friend/addFriend", "friendUserUid", bob[0]);
        // `call` sends only the token and one key, so here bob accepts alice's request.
        call(bob[1], "/biz/friend/friendReqVerify", "friendUserUid", alice[0]);
        List<String> confirmedBy = new CopyOnWriteArrayList<>();
        // Collects each pushed event's value; it must come to include bob's uid.
        MessageRepository.getInstance().addPushEventListener(confirmedBy::add);
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        // a short heartbeat: a connection that no longer pings is dropped after 3 silent intervals
        MessageRepository.getInstance().getConfig().setHeartbeatInterval(200);
        // The log as it stands before login, so only entries added after it are checked.
        List<String> reported = ErrorReporter.getInstance().getLogs();
        MessageRepository.getInstance().login(alice[0], alice[1]);
        // the main screen logs in again while the login screen's connection is still being made: no failed auth
        MessageRepository.getInstance().login(alice[0], alice[1]);
        // No log entry added since the snapshot may mention "sendFailed".
        assertTrue(ErrorReporter.getInstance().getLogs().stream().noneMatch(l -> !reported.contains(l) && l.contains("sendFailed")));
        await(() -> connected.contains(true));
        // 1.5 seconds is well over three 200 ms heartbeat intervals, so a connection whose
        // heartbeat had stopped would be dropped and reconnect within it.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one connect before auth and one after. A drop, a reconnect or an extra connect
        // from the double login would add entries.
        assertEquals(Arrays.asList(false, true), connected);
        // pulled after the authentication and handed to the app
        await(() -> confirmedBy.contains(bob[0]));

        // `getFp()` is the local id the stored message is found by below.
        MsgBean sent = MsgBean.obtainTextMsg(bob[0], 0, TextMsgContent.obtain("hello bob"));
        MessageRepository.getInstance().sendMessage(sent);
        // Stored with a server id (`getsMsgId`), which marks the send as acknowledged.
        await(() -> {
            MsgBean stored = MessageFacade.getInstance().findMessageById(bob[0], sent.getFp());
            return stored != null && !TextUtils.isEmpty(stored.getsMsgId());
        });

        // Bob connects only now. His first frame is the auth answer, the second alice's message,
        // which was sent while he was offline.
        Peer b = new Peer(bob);
        assertEquals(Api.OK, b.read().getAuthMessageAck().getCode());
        IMChatMessage got = b.read().getChatMessage();
        assertEquals("hello bob", got.getTextMessage().getContent());
        assertEquals(alice[0], got.getFrom());
        // Bob answers with server id "b-1", which alice's side stores under bob's conversation.
        b.send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(IMChatMessage.newBuilder().setMsgId("b-1").setTo(alice[0]).setCType(ChatType.SingleChat)
                        .setMType(IMChatMessage.MessageType.TextMessage)
                        .setTextMessage(TextMessage.newBuilder().setContent("hi alice").build()).build()).build());
        await(() -> MessageFacade.getInstance().findMessageById(bob[0], "b-1") != null);
        MsgBean answer = MessageFacade.getInstance().findMessageById(bob[0], "b-1");
        assertEquals("hi alice", TextMsgContent.from(answer.getContent()).getContent());
        // The answer counts as one unread message in bob's conversation.
        await(() -> ConversationManager.getInstance().findConversation(bob[0]) != null
                && ConversationManager.getInstance().findConversation(bob[0]).getUnReadCount() == 1);
        b.close();

        // marked read on the server, then stored
        MessageRepository.getInstance().setReadState(ConversationManager.getInstance().findConversation(bob[0]), 0, false, null);
        // `setReadState` must bring the unread count to zero.
        await(() -> ConversationManager.getInstance().findConversation(bob[0]).getUnReadCount() == 0);
        // An API call through the SDK's HTTP engine returns alice's own profile.
        HttpData<UserInfoApi.Response> info = SDKHttpEngine.post(new UserInfoApi().setUserUid(alice[0]),
                new ResponseClass<HttpData<UserInfoApi.Response>>() {
                });
        assertNotNull(info.getData());
        assertEquals(alice[0], info.getData().getUserUid());

        // bob on this device: the message he has not confirmed comes again and lands in his own database
        MessageRepository.getInstance().clear();
        // Bob logs in on the same repository after `clear()`.
        MessageRepository.getInstance().login(bob[0], bob[1]);
        // On bob's side the same message is filed under alice's uid, with the same fp.
        await(() -> MessageFacade.getInstance().findMessageById(alice[0], sent.getFp()) != null);
        assertEquals("hello bob", TextMsgContent.from(MessageFacade.getInstance().findMessageById(alice[0], sent.getFp()).getContent()).getContent());
    }

    /** the server goes down and comes back on its port: the client connects and logs in again by itself */
    @Test
    public void theClientComesBackAfterTheServerRestarts() throws Exception {
        String[] alice = account("alice02");
        List<Boolean> connected = connections();
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        MessageRepository.getInstance().login(alice[0], alice[1]);
        await(() -> connected.contains(true));

        // The port is kept so the server can come back where the client already points.
        int port = server.tcpPort();
        server.stop();
        // Emptied so only a connect after the restart counts.
        connected.clear();
        server.start(0, port);
        await(() -> connected.contains(true));
    }

    /** a request made while the connection is down, sent once it is back, is refused: its caller gets the refusal */
    @Test
    public void aQueuedRequestRefusedAfterTheConnectionGetsItsAnswer() throws Exception {
        // A request queued while the SDK thinks it is offline goes out once it is online again,
        // and its caller gets the server's 404.
        String[] alice = account("alice03");
        List<Boolean> connected = connections();
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        MessageRepository.getInstance().login(alice[0], alice[1]);
        await(() -> connected.contains(true));

        // the connection is down as the app sees it: the request waits, and goes when it is back
        MessageRepository.getInstance().setConnected(false);
        // Returns the request id the response is fetched by below.
        String requestId = TcpHttpClient.sendHttpRequestAsync("POST", "/biz/no/such/path", "{}", null, new HashMap<>());
        MessageRepository.getInstance().setConnected(true);

        // Waits up to 10 seconds for the answer to the unknown path.
        assertEquals(404, TcpHttpClient.getResponse(requestId, 10000).getStatus());
    }

    /** each onConnected(hasAuth) the SDK reports from now on */
    private static List<Boolean> connections() {
        // Registered on the shared callback registry, so it hears every connect from here on.
        List<Boolean> connected = new CopyOnWriteArrayList<>();
        CallbackRegistry.getInstance().addConnectStatusCallback(new ImClientConnectStatusCallback() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected(boolean hasAuth) {
                connected.add(hasAuth);
            }

            @Override
            public void onConnectFailed() {
            }

            @Override
            public void onTokenExpired() {
            }
        });
        return connected;
    }

    /**
     * Up to 200 passes of 50 ms, about 10 seconds. Each pass idles the main looper first so
     * callbacks posted there have run. After the last pass the condition is checked once more and
     * fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** registers an account on the server: {uid, token} */
    private String[] account(String name) {
        // The password is "pw" plus the name; for example "alice01" logs in with "pwalice01".
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v2/register";
        c.body = new JsonObject();
        c.body.addProperty("loginInfo", name);
        c.body.addProperty("loginType", 1);
        c.body.addProperty("userPw", "pw" + name);
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
        return new String[]{data.get("userUID").getAsString(), data.get("token").getAsString()};
    }

    /**
     * Unlike a body with "userUid", only the token names the caller here.
     */
    private void call(String token, String path, String key, String value) {
        Api.Call c = new Api.Call();
        c.token = token;
        c.path = path;
        c.body = new JsonObject();
        c.body.addProperty(key, value);
        assertEquals(Api.OK, JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().get("code").getAsInt());
    }

    /** the other user: a blocking client of the wire, written from the protocol */
    private final class Peer {
        /**
         * A 5 second read timeout makes a silent server fail the read instead of blocking the
         * test.
         */
        final Socket socket;
        final InputStream in;
        /**
         * A context from a throwaway `EmbeddedChannel` with an empty handler. `encryptByteBuf`
         * takes a context, and this one is used only for that.
         */
        final ChannelHandlerContext ctx = new EmbeddedChannel(new ChannelInboundHandlerAdapter()).pipeline().firstContext();
        /**
         * Holds received bytes not yet decoded. The key exchange and `read` take whole frames from
         * it and leave any rest for the next call.
         */
        final ByteBuf buf = Unpooled.buffer();
        final byte[] key;

        /**
         * Key exchange first: send a P-256 public key, read until a whole response decodes, derive
         * the AES key from the ECDH secret. Then authenticate with uid and token.
         */
        Peer(String[] user) throws Exception {
            socket = new Socket("127.0.0.1", server.tcpPort());
            socket.setSoTimeout(5000);
            in = socket.getInputStream();
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair mine = gen.generateKeyPair();
            write(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(mine.getPublic().getEncoded()));
            DirectTcpKeyExchangeProtocol.DecodeResult r;
            // A response can arrive in pieces, so bytes are added until it decodes as valid.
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

        /**
         * The frame body is a varint length followed by the message bytes, encrypted with the
         * shared key.
         */
        void send(IMMessage m) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            coded.writeUInt32NoTag(m.getSerializedSize());
            m.writeTo(coded);
            coded.flush();
            write(CompleteMessageEncryptionService.encryptByteBuf(ctx, Unpooled.wrappedBuffer(out.toByteArray()), key));
        }

        /**
         * `readFrom` returns null until `buf` holds a whole frame; the header check takes the
         * first 8 bytes of the key. The body is then decrypted and the varint length taken off,
         * the reverse of `send`.
         */
        IMMessage read() throws Exception {
            while (true) {
                CompleteMessageProtocolHeader h = CompleteMessageProtocolHeader.readFrom(buf, Arrays.copyOf(key, 8));
                if (h != null) {
                    ByteBuf plain = CompleteMessageEncryptionService.decryptToByteBuf(Unpooled.wrappedBuffer(h.getMessageBody()), key);
                    byte[] b = new byte[plain.readableBytes()];
                    plain.readBytes(b);
                    CodedInputStream coded = CodedInputStream.newInstance(b);
                    return IMMessage.parseFrom(coded.readRawBytes(coded.readRawVarint32()));
                }
                fill();
            }
        }

        /**
         * End of stream means the server closed the socket, which fails the read.
         */
        private void fill() throws Exception {
            byte[] b = new byte[4096];
            int n = in.read(b);
            if (n < 0) {
                throw new IllegalStateException("closed");
            }
            buf.writeBytes(b, 0, n);
        }

        /**
         * Drains everything readable in `b` and sends it at once.
         */
        private void write(ByteBuf b) throws Exception {
            byte[] out = new byte[b.readableBytes()];
            b.readBytes(out);
            socket.getOutputStream().write(out);
            socket.getOutputStream().flush();
        }

        void close() throws Exception {
            socket.close();
        }
    }
}
