package server;

import com.garmevo.imsdk.netty.core.encryption.AesEncryptionManager;
import com.garmevo.imsdk.netty.core.encryption.CompleteMessageEncryptionService;
import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.NoticeMessage;
import com.garmevo.imsdk.proto.message.RequestMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonObject;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * The TCP side of the replacement server (netty, loopback only), speaking the app's IM protocol
 * with the app's own classes: the key exchange frame (DirectTcpKeyExchangeProtocol), ECDH on
 * secp256r1 and the AES key derived from it (AesEncryptionManager), the encrypted frames
 * (CompleteMessageProtocolHeader, CompleteMessageEncryptionService) and the IMMessage envelope.
 * A client's key may come as X.509 DER or as a raw 65-byte point; the server answers in the same
 * form. What the server keeps per user: the one live connection, the chat messages sent to it
 * and not yet confirmed by its ToACK, and what waits while it is offline.
 */
public final class TcpFront implements Api.Push {

    /** IMChatMessage.MessageType: the read receipt, recall and delete */
    private static final int MTYPE_HAVE_READ = 13;
    private static final int MTYPE_BACK = 8;
    private static final int MTYPE_DEL = 9;
    /** the DER header of an X.509 P-256 public key, before the 65-byte point */
    private static final byte[] P256_SPKI_HEADER = hex("3059301306072a8648ce3d020106082a8648ce3d030107034200");
    /** a client that is silent this long is gone (3 heartbeats at the SDK's longest interval, 4 min) */
    private static final int READER_IDLE_SECONDS = 3 * 4 * 60;

    private final Api api;
    private final Store store;
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    /** (sender uid + client msgId) -> server msgId, so a resent message is stored once */
    private final Map<String, String> seen = new HashMap<>();
    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel channel;

    public TcpFront(Api api) {
        this.api = api;
        this.store = api.store();
        api.setPush(this);
    }

    public int start(int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ServerBootstrap b = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new IdleStateHandler(READER_IDLE_SECONDS, 0, 0, TimeUnit.SECONDS));
                        ch.pipeline().addLast(new Conn());
                    }
                });
        channel = b.bind("127.0.0.1", port).sync().channel();
        return ((java.net.InetSocketAddress) channel.localAddress()).getPort();
    }

    public void stop() {
        if (channel != null) {
            channel.close();
        }
        if (boss != null) {
            boss.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            workers.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
    }

    // ---- Api.Push

    @Override
    public boolean isOnline(String uid) {
        return uid != null && online.containsKey(uid);
    }

    @Override
    public void friendEvent(String toUid, String fromUid, boolean confirmed) {
        Store.User from = store.users.get(fromUid);
        if (confirmed) {
            event(toUid, from, Wire.FRIEND_CONFIRM, Wire.FIELD_FRIEND_CONFIRM, Wire.friendConfirm(fromUid, from.nickname, from.avatar, toUid));
        } else {
            String hashKey = null;
            for (Store.FriendRequest r : store.friendRequests) {
                if (r.status == 0 && r.fromUid.equals(fromUid) && r.toUid.equals(toUid)) {
                    hashKey = r.hashKey;
                }
            }
            event(toUid, from, Wire.FRIEND_INVITE, Wire.FIELD_FRIEND_INVITE, Wire.friendInvite(toUid, fromUid, from.nickname, from.avatar, hashKey));
        }
    }

    @Override
    public void groupEvent(String toUid, String groupId, String operatorUid, int kind, List<String> subjects) {
        groupEvent(toUid, groupId, operatorUid, kind, subjects, 0);
    }

    @Override
    public void groupJoin(String toUid, String groupId, String operatorUid, List<String> joined, int joinType) {
        groupEvent(toUid, groupId, operatorUid, Api.GROUP_INVITE, joined, joinType);
    }

    private void groupEvent(String toUid, String groupId, String operatorUid, int kind, List<String> subjects, int joinType) {
        Store.Group g = store.groups.get(groupId);
        Store.User op = store.users.get(operatorUid);
        Wire body = new Wire();
        int field;
        if (kind == Api.GROUP_KICK) {
            // KickGroupMessage{uid, nick, operateUid, operateNick, gid}, one per removed member
            for (String m : subjects) {
                Store.User u = store.users.get(m);
                event(toUid, op, kind, Wire.FIELD_KICK_GROUP, new Wire().str(1, m).str(2, u.nickname).str(3, operatorUid)
                        .str(4, op.nickname).str(5, groupId).bytes());
            }
            return;
        } else if (kind == Api.GROUP_DISSOLVE) {
            // DelGroupMessage{uid, nick, gid, gName}
            body.str(1, operatorUid).str(2, op.nickname).str(3, groupId).str(4, g.groupName);
            field = Wire.FIELD_DEL_GROUP;
        } else if (kind == Api.GROUP_INVITE) {
            // InviteConfirmGroupMessage{uid, nick, inviteUid, ..., gid, gName, status, type, gHeader}
            body.str(1, operatorUid).str(2, op.nickname);
            for (String m : subjects) {
                Store.User u = store.users.get(m);
                body.msg(3, Wire.userInfo(m, u.nickname, u.avatar));
            }
            body.str(6, groupId).str(7, g.groupName).num(9, 1).num(10, joinType).str(11, g.groupAvatar);
            field = Wire.FIELD_INVITE_CONFIRM_GROUP;
        } else {
            // CreateGroupMessage{uid, nick, gid, gName, gHeader, inviteUid}
            body.str(1, operatorUid).str(2, op.nickname).str(3, groupId).str(4, g.groupName).str(5, g.groupAvatar);
            for (String m : subjects) {
                Store.User u = store.users.get(m);
                body.msg(6, Wire.userInfo(m, u.nickname, u.avatar));
            }
            field = Wire.FIELD_CREATE_GROUP;
        }
        event(toUid, op, kind, field, body.bytes());
    }

    @Override
    public String textFor(String fromUid, String to, int cType, String text) {
        Store.User me = store.users.get(fromUid);
        return serverChat(fromUid, me.nickname, me.avatar, to, cType, IMChatMessage.newBuilder().setMType(IMChatMessage.MessageType.TextMessage)
                .setTextMessage(TextMessage.newBuilder().setContent(text).build()), false);
    }

    @Override
    public void notice(String fromUid, String nick, String toUid, String title, String text) {
        serverChat(fromUid, nick, "", toUid, ChatType.SystemNotice_VALUE, IMChatMessage.newBuilder().setMType(IMChatMessage.MessageType.SystemMessage)
                .setSystemMessage(NoticeMessage.newBuilder().setTitle3(title).setNotice2(text).build()), false);
    }

    /**
     * a chat message the server sends for a sender (a user, or a system peer): stored, delivered,
     * conversations touched; to the sender's own connection too when toSender (his devices did not
     * send it, e.g. a red packet)
     */
    private String serverChat(String fromUid, String nick, String icon, String to, int cType, IMChatMessage.Builder body, boolean toSender) {
        long now = System.currentTimeMillis();
        String sMsgId = store.newServerMsgId();
        IMChatMessage chat = body.setMsgId(store.uuid()).setFrom(fromUid).setNick(nick).setIcon(icon).setTo(to)
                .setCTypeValue(cType).setSendTime(now).setSMsgId(sMsgId).build();
        Store.Message msg = new Store.Message();
        msg.id = store.nextId();
        msg.msgId = chat.getMsgId();
        msg.sMsgId = sMsgId;
        msg.fromUid = fromUid;
        msg.toUid = to;
        msg.nick = nick;
        msg.icon = icon;
        msg.cType = cType;
        msg.mType = chat.getMTypeValue();
        msg.body = Base64.getEncoder().encodeToString(chat.toByteArray());
        msg.sendTime = now;
        msg.wire = Wire.envelope(Wire.CHAT, chat.toByteArray());
        store.history(Store.historyKey(cType, fromUid, to)).add(msg);
        List<String> receivers = new ArrayList<>();
        if (cType == 1) {
            for (String m : store.groups.get(to).members.keySet()) {
                if (!m.equals(fromUid)) {
                    receivers.add(m);
                }
            }
        } else {
            receivers.add(to);
        }
        Map<String, Boolean> owners = new LinkedHashMap<>();
        if (store.users.containsKey(fromUid)) {
            owners.put(fromUid, false);
            if (toSender) {
                deliver(fromUid, sMsgId, msg.wire);
            }
        }
        for (String r : receivers) {
            owners.put(r, true);
            deliver(r, sMsgId, msg.wire);
        }
        for (Map.Entry<String, Boolean> o : owners.entrySet()) {
            Store.Conversation cv = store.conversation(o.getKey(), cType == 1 || !o.getValue() ? to : fromUid, cType);
            cv.delFlag = 0;
            cv.dialogTime = now;
            cv.updated = now;
            cv.lastMsgId = sMsgId;
            cv.last = msg;
            if (o.getValue()) {
                cv.unReadCount++;
            }
        }
        Server.log("TCP server chat " + sMsgId + " for " + fromUid + " -> " + to + " (" + receivers.size() + " receiver(s))");
        return sMsgId;
    }

    /** IMChatMessage.netCallMessage */
    private static final int FIELD_NET_CALL = 37;

    @Override
    public void callEvent(String toUid, String operatorUid, String chatTo, boolean group, byte[] netCallMessage) {
        Conn c = online.get(toUid);
        if (c == null || c.uid == null) {
            // a call event is for now or never: nothing waits for a user who is not connected
            return;
        }
        Store.User op = store.users.get(operatorUid);
        String sMsgId = store.newServerMsgId();
        IMChatMessage m = IMChatMessage.newBuilder().setMsgId("call-" + sMsgId).setSMsgId(sMsgId)
                .setFrom(operatorUid).setNick(op == null ? "" : op.nickname).setTo(chatTo)
                .setCType(group ? ChatType.GroupChat : ChatType.SingleChat)
                .setMType(IMChatMessage.MessageType.NetCallMessage)
                .setSendTime(System.currentTimeMillis()).build();
        // the body (field 37, the builder has no setter for it) appended to the message's bytes
        byte[] head = m.toByteArray();
        byte[] body = new Wire().msg(FIELD_NET_CALL, netCallMessage).bytes();
        byte[] chat = new byte[head.length + body.length];
        System.arraycopy(head, 0, chat, 0, head.length);
        System.arraycopy(body, 0, chat, head.length, body.length);
        deliver(toUid, sMsgId, Wire.envelope(Wire.CHAT, chat));
        Server.log("TCP call event to " + toUid + " from " + operatorUid);
    }

    /** IMServerMessage.ServerMsgType CustomEvent and its body's field */
    private static final int CUSTOM_EVENT = 504;
    private static final int FIELD_CUSTOM_EVENT = 48;

    @Override
    public void callNotice(String toUid, String operatorUid, boolean group, String event) {
        Conn c = online.get(toUid);
        if (c == null || c.uid == null) {
            return;
        }
        Store.User op = store.users.get(operatorUid);
        // CustomEvent{content, type (0 one-to-one, 1 group), ext, cType}
        byte[] body = new Wire().str(1, event).num(2, group ? 1 : 0).num(4, group ? 1 : 0).bytes();
        c.send(Wire.envelope(Wire.SERVER, Wire.server(operatorUid, op == null ? "" : op.nickname, op == null ? "" : op.avatar,
                toUid, CUSTOM_EVENT, System.currentTimeMillis(), "N" + store.nextId(), FIELD_CUSTOM_EVENT, body)));
        Server.log("TCP call notice to " + toUid + ": " + event);
    }

    @Override
    public void serverEvent(String toUid, String fromUid, int type, int bodyField, byte[] body) {
        event(toUid, store.users.get(fromUid), type, bodyField, body);
    }

    @Override
    public void chatFromServer(byte[] imChatMessage) {
        IMChatMessage chat;
        try {
            chat = IMChatMessage.parseFrom(imChatMessage);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        serverChat(chat.getFrom(), chat.getNick(), chat.getIcon(), chat.getTo(), chat.getCTypeValue(), IMChatMessage.newBuilder(chat), true);
    }

    /**
     * A server event: sent at once to a connected user, else kept until the app pulls it over
     * /biz/message/findServerOffLineMessage. Called under the store's lock.
     */
    private void event(String toUid, Store.User from, int type, int bodyField, byte[] body) {
        Store.Event e = new Store.Event();
        e.sMsgId = "N" + store.nextId();
        e.fromUid = from.uid;
        e.nick = from.nickname;
        e.icon = from.avatar;
        e.toUid = toUid;
        e.type = type;
        e.sendTime = System.currentTimeMillis();
        e.message = Wire.server(from.uid, from.nickname, from.avatar, toUid, type, e.sendTime, e.sMsgId, bodyField, body);
        Conn c = online.get(toUid);
        if (c != null && c.uid != null) {
            c.send(Wire.envelope(Wire.SERVER, e.message));
            return;
        }
        List<Store.Event> list = store.offlineEvents.get(toUid);
        if (list == null) {
            list = new ArrayList<>();
            store.offlineEvents.put(toUid, list);
        }
        list.add(e);
    }

    /**
     * Hands a chat message to a user: at once when connected, where it waits for the receiver's
     * ToACK, else into the user's offline queue, sent on the next connect. Called under the store's
     * lock.
     */
    private void deliver(String uid, String sMsgId, byte[] message) {
        Conn c = online.get(uid);
        if (c != null && c.uid != null) {
            c.pending.put(sMsgId, message);
            c.send(message);
        } else {
            offlineOf(uid).put(sMsgId, message);
        }
    }

    /** the chat messages that wait for a user who is not connected, by server msgId, in order */
    private final Map<String, Map<String, byte[]>> offline = new HashMap<>();

    private Map<String, byte[]> offlineOf(String uid) {
        Map<String, byte[]> q = offline.get(uid);
        if (q == null) {
            q = new LinkedHashMap<>();
            offline.put(uid, q);
        }
        return q;
    }

    // ---- one connection

    final class Conn extends ByteToMessageDecoder {
        ChannelHandlerContext ctx;
        byte[] aesKey;
        byte[] magic;
        String uid;
        String token;
        String sessionId;
        /** chat messages sent and not yet confirmed: server msgId -> message */
        final Map<String, byte[]> pending = new LinkedHashMap<>();

        @Override
        public void handlerAdded(ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
            if (aesKey == null) {
                keyExchange(ctx, in);
                return;
            }
            while (in.isReadable()) {
                CompleteMessageProtocolHeader frame = CompleteMessageProtocolHeader.readFrom(in, magic);
                if (frame == null) {
                    return;
                }
                ByteBuf plain = CompleteMessageEncryptionService.decryptToByteBuf(Unpooled.wrappedBuffer(frame.getMessageBody()), aesKey);
                byte[] bytes = new byte[plain.readableBytes()];
                plain.readBytes(bytes);
                plain.release();
                onMessage(IMMessage.parseFrom(stripLength(bytes)));
            }
        }

        private void keyExchange(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
            if (in.readableBytes() < 4) {
                return;
            }
            int total = in.getUnsignedShort(in.readerIndex());
            if (in.readableBytes() - 2 < total) {
                return;
            }
            DirectTcpKeyExchangeProtocol.DecodeResult r = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(in);
            if (!r.isValid) {
                Server.log("TCP key exchange refused: " + r.message);
                ctx.close();
                return;
            }
            boolean raw = r.publicKey.length == 65 && r.publicKey[0] == 4;
            byte[] der = raw ? concat(P256_SPKI_HEADER, r.publicKey) : r.publicKey;
            PublicKey client = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(der));
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair mine = gen.generateKeyPair();
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(mine.getPrivate());
            ka.doPhase(client, true);
            byte[] myKey = mine.getPublic().getEncoded();
            if (raw) {
                myKey = java.util.Arrays.copyOfRange(myKey, myKey.length - 65, myKey.length);
            }
            ctx.writeAndFlush(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(myKey));
            aesKey = AesEncryptionManager.deriveAESKey(ka.generateSecret());
            magic = java.util.Arrays.copyOf(aesKey, 8);
            Server.log("TCP key exchange done with " + ctx.channel().remoteAddress());
        }

        void send(byte[] message) {
            ctx.executor().execute(() -> {
                if (!ctx.channel().isActive()) {
                    return;
                }
                try {
                    ctx.writeAndFlush(CompleteMessageEncryptionService.encryptByteBuf(ctx, Unpooled.wrappedBuffer(withLength(message)), aesKey));
                } catch (Exception e) {
                    Server.log("TCP send failed: " + e);
                }
            });
        }

        private void onMessage(IMMessage m) {
            synchronized (store) {
                switch (m.getDataBodyCase()) {
                    case AUTHMESSAGE:
                        auth(m.getAuthMessage());
                        return;
                    case PINGMESSAGE:
                        send(Wire.pong(m.getPingMessage().getMsgId(), m.getPingMessage().getUserId()));
                        return;
                    default:
                        break;
                }
                if (uid == null) {
                    // anything before auth: the client authenticates again
                    send(Wire.authAck("", "", 10005, "not authenticated", ""));
                    return;
                }
                switch (m.getDataBodyCase()) {
                    case CHATMESSAGE:
                        chat(m.getChatMessage());
                        break;
                    case CHATMESSAGETOACK:
                        pending.remove(m.getChatMessageToACK().getSMsgId());
                        break;
                    case REQUESTMESSAGE:
                        request(m.getRequestMessage());
                        break;
                    default:
                        Server.log("TCP " + uid + ": ignored " + m.getDataBodyCase());
                }
            }
        }

        private void auth(IMAuthMessage a) {
            String t = a.getToken();
            Store.Token known = store.tokens.get(t);
            long code;
            String message;
            String who = null;
            if (t == null || t.isEmpty()) {
                code = 10007;
                message = "no token";
            } else if (known == null) {
                code = 10002;
                message = "token error";
            } else if (known.expires < System.currentTimeMillis()) {
                code = 40035;
                message = "token expired";
            } else if (!a.getUserId().isEmpty() && !a.getUserId().equals(known.uid)) {
                code = 10008;
                message = "user does not match the token";
            } else {
                who = known.uid;
                code = Api.OK;
                message = "success";
            }
            if (who == null) {
                Server.log("TCP auth refused (" + code + ") for " + a.getUserId());
                send(Wire.authAck(a.getMsgId(), a.getUserId(), code, message, ""));
                return;
            }
            uid = who;
            token = t;
            sessionId = store.uuid();
            Conn old = online.put(uid, this);
            if (old != null && old != this) {
                old.uid = null;
                old.requeue(uid);
                old.ctx.close();
            }
            send(Wire.authAck(a.getMsgId(), uid, code, message, sessionId));
            Server.log("TCP auth " + uid);
            Map<String, byte[]> queue = offline.remove(uid);
            if (queue != null && !queue.isEmpty()) {
                Server.log("TCP " + uid + ": " + queue.size() + " offline message(s)");
                for (Map.Entry<String, byte[]> e : queue.entrySet()) {
                    pending.put(e.getKey(), e.getValue());
                    send(e.getValue());
                }
            }
        }

        private void chat(IMChatMessage chat) {
            int cType = chat.getCTypeValue();
            String to = chat.getTo();
            String seenKey = uid + "/" + chat.getMsgId();
            String known = seen.get(seenKey);
            if (known != null) {
                // a resend whose ACK was lost: acknowledge again, store nothing
                send(Wire.chatAck(chat.getMsgId(), known, cType, System.currentTimeMillis(), sessionId));
                return;
            }
            List<String> receivers = new ArrayList<>();
            if (cType == 1) {
                Store.Group g = store.groups.get(to);
                if (g == null || g.groupStatus == 2 || !g.members.containsKey(uid)) {
                    Server.log("TCP " + uid + ": chat to group " + to + " refused (not a member)");
                    refuse(chat, Api.NOT_ALLOWED, "not a member of the group");
                    return;
                }
                if (!g.maySend(uid)) {
                    Server.log("TCP " + uid + ": chat to group " + to + " refused (muted)");
                    refuse(chat, Api.NOT_ALLOWED, "muted in the group");
                    return;
                }
                for (String m : g.members.keySet()) {
                    if (!m.equals(uid)) {
                        receivers.add(m);
                    }
                }
            } else {
                if (!store.users.containsKey(to)) {
                    Server.log("TCP " + uid + ": chat to unknown user " + to);
                    refuse(chat, Api.USER_MISSING, "user does not exist");
                    return;
                }
                // a message from a user the receiver blocked, or whose friendship he deleted, is
                // refused; read receipts, recalls and deletes of what he already has still pass
                Store.Friend peer = store.users.get(to).friends.get(uid);
                int mType = chat.getMTypeValue();
                if (mType != MTYPE_HAVE_READ && mType != MTYPE_BACK && mType != MTYPE_DEL
                        && (store.blacklists.getOrDefault(to, java.util.Collections.emptySet()).contains(uid) || peer != null && peer.status == 0)) {
                    Server.log("TCP " + uid + ": chat to " + to + " refused (blocked or not friends)");
                    refuse(chat, Api.NOT_ALLOWED, "the user does not take your messages");
                    return;
                }
                receivers.add(to);
            }
            long now = System.currentTimeMillis();
            String sMsgId = store.newServerMsgId();
            seen.put(seenKey, sMsgId);
            Store.User me = store.users.get(uid);
            IMChatMessage stored = IMChatMessage.newBuilder(chat).setFrom(uid).setSMsgId(sMsgId).setSendTime(now)
                    .setNick(chat.getNick().isEmpty() ? me.nickname : chat.getNick()).build();
            send(Wire.chatAck(chat.getMsgId(), sMsgId, cType, now, sessionId));

            int mType = chat.getMTypeValue();
            if (mType == MTYPE_HAVE_READ || mType == MTYPE_BACK || mType == MTYPE_DEL) {
                // a control message: the read receipt marks what the peer sent as read, a recall
                // turns the message into a withdrawn one, a delete removes it from the history;
                // handed on, not stored itself
                String key = Store.historyKey(cType, uid, to);
                List<Store.Message> all = store.history(key);
                for (Store.Message m : all) {
                    if (mType == MTYPE_HAVE_READ && !m.fromUid.equals(uid) && !m.readBy.contains(uid)) {
                        m.readBy.add(uid);
                    } else if (mType == MTYPE_BACK && m.sMsgId.equals(chat.getBackDelMessage().getSMsgId())) {
                        api.withdraw(m);
                    } else if (mType == MTYPE_DEL && m.sMsgId.equals(chat.getBackDelMessage().getSMsgId())) {
                        m.deleted = true;
                        api.chat.showLast(uid, to, cType);
                        for (String r : receivers) {
                            // his row falls back on what he still has, less one unread if the message
                            // was among his newest unread ones
                            Store.Conversation cv = store.findConversation(r, cType == 1 ? to : uid, cType);
                            long newer = all.subList(all.indexOf(m) + 1, all.size()).stream()
                                    .filter(n -> !n.fromUid.equals(r) && api.chat.shown(r, key, n)).count();
                            if (cv != null && newer < cv.unReadCount) {
                                cv.unReadCount--;
                                cv.updated = now;
                            }
                            api.chat.showLast(r, cType == 1 ? to : uid, cType);
                        }
                    }
                }
                byte[] wire = Wire.envelope(Wire.CHAT, stored.toByteArray());
                for (String r : receivers) {
                    deliver(r, sMsgId, wire);
                }
                return;
            }
            Store.Message msg = new Store.Message();
            msg.id = store.nextId();
            msg.msgId = chat.getMsgId();
            msg.sMsgId = sMsgId;
            msg.fromUid = uid;
            msg.toUid = to;
            msg.nick = stored.getNick();
            msg.icon = me.avatar;
            msg.cType = cType;
            msg.mType = mType;
            // the history body: the whole chat message, protobuf bytes in base64
            msg.body = Base64.getEncoder().encodeToString(stored.toByteArray());
            msg.sendTime = now;
            msg.wire = Wire.envelope(Wire.CHAT, stored.toByteArray());
            store.history(Store.historyKey(cType, uid, to)).add(msg);

            touch(uid, to, cType, msg, false);
            for (String r : receivers) {
                touch(r, cType == 1 ? to : uid, cType, msg, true);
                deliver(r, sMsgId, msg.wire);
            }
            Server.log("TCP chat " + sMsgId + " " + uid + " -> " + to + " (" + receivers.size() + " receiver(s))");
        }

        /** a chat message the server does not take: ChatMessageError{msgId, chatType, code, message} */
        private void refuse(IMChatMessage chat, int code, String message) {
            Store.User me = store.users.get(uid);
            byte[] error = new Wire().str(1, chat.getMsgId()).num(2, chat.getCTypeValue()).str(3, String.valueOf(code))
                    .str(4, message).bytes();
            send(Wire.envelope(Wire.SERVER, Wire.server(uid, me.nickname, me.avatar, uid, Wire.CHAT_MESSAGE_ERROR,
                    System.currentTimeMillis(), "N" + store.nextId(), Wire.FIELD_CHAT_MESSAGE_ERROR, error)));
        }

        private void touch(String owner, String peer, int cType, Store.Message msg, boolean unread) {
            Store.Conversation cv = store.conversation(owner, peer, cType);
            cv.delFlag = 0;
            cv.dialogTime = msg.sendTime;
            cv.updated = msg.sendTime;
            cv.lastMsgId = msg.sMsgId;
            cv.last = msg;
            if (unread) {
                cv.unReadCount++;
            }
        }

        private void request(RequestMessage r) {
            String path = r.getPath();
            String query = null;
            int q = path.indexOf('?');
            if (q >= 0) {
                query = path.substring(q + 1);
                path = path.substring(0, q);
            }
            Api.Call c = new Api.Call();
            c.path = path;
            c.token = r.getHeadersMap().containsKey("token") ? r.getHeadersMap().get("token") : token;
            c.baseUrl = baseUrl;
            c.body = HttpFront.body(null, r.getBody(), query);
            String answer = api.dispatch(c);
            JsonObject ext = new JsonObject();
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            ext.addProperty("date", f.format(new Date()));
            Server.log("TCP tunnel " + uid + " " + r.getMethod() + " " + path + (answer == null ? " -> 404" : ""));
            send(Wire.response(r.getRequestId(), answer == null ? 404 : 200,
                    answer == null ? "{\"code\":404,\"message\":\"no such path\",\"data\":null,\"traceId\":\"\"}" : answer, ext.toString()));
        }

        /** what was sent and not confirmed goes back to the offline queue */
        void requeue(String owner) {
            if (pending.isEmpty()) {
                return;
            }
            Map<String, byte[]> queue = offlineOf(owner);
            Map<String, byte[]> merged = new LinkedHashMap<>();
            merged.putAll(pending);
            merged.putAll(queue);
            queue.clear();
            queue.putAll(merged);
            pending.clear();
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            synchronized (store) {
                if (uid != null) {
                    online.remove(uid, this);
                    requeue(uid);
                    Server.log("TCP " + uid + " disconnected");
                }
            }
            super.channelInactive(ctx);
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof IdleStateEvent) {
                Server.log("TCP " + uid + " silent too long: closing");
                ctx.close();
                return;
            }
            super.userEventTriggered(ctx, evt);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Server.log("TCP error (" + uid + "): " + cause);
            ctx.close();
        }
    }

    volatile String baseUrl;

    /** varint32 length | message: the plaintext of a frame */
    static byte[] withLength(byte[] message) {
        byte[] prefix = new byte[5];
        int n = 0;
        int v = message.length;
        while ((v & ~0x7f) != 0) {
            prefix[n++] = (byte) ((v & 0x7f) | 0x80);
            v >>>= 7;
        }
        prefix[n++] = (byte) v;
        byte[] r = new byte[n + message.length];
        System.arraycopy(prefix, 0, r, 0, n);
        System.arraycopy(message, 0, r, n, message.length);
        return r;
    }

    /** the varint32 length prefix of a frame's plaintext is dropped (a bare IMMessage is taken too) */
    static byte[] stripLength(byte[] b) {
        int len = 0;
        int shift = 0;
        int i = 0;
        while (i < b.length && i < 5) {
            int x = b[i++] & 0xff;
            len |= (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        if (i < b.length && len == b.length - i) {
            return java.util.Arrays.copyOfRange(b, i, b.length);
        }
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }
}
