package server;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Protobuf encoding of what the server sends. The app's generated message classes are a client's:
 * their builders lack the setters of the server-to-client bodies (auth ACK, pong, chat ACK, server
 * message, offline), so those are written here field by field after the app's schema; what the
 * server receives is parsed with the app's own classes.
 */
final class Wire {

    /** IMMessage.DataType */
    static final int AUTH_ACK = 1;
    static final int CHAT = 2;
    static final int CHAT_ACK = 3;
    static final int PONG = 6;
    static final int OFFLINE = 7;
    static final int SERVER = 8;
    static final int RESPONSE = 10;

    /** IMServerMessage.ServerMsgType and the body field of each */
    static final int FRIEND_INVITE = 101;
    static final int FRIEND_CONFIRM = 102;
    static final int CHAT_MESSAGE_ERROR = 503;
    static final int FIELD_CHAT_MESSAGE_ERROR = 47;
    static final int FIELD_FRIEND_INVITE = 24;
    static final int FIELD_FRIEND_CONFIRM = 25;
    static final int FIELD_CREATE_GROUP = 8;
    static final int FIELD_KICK_GROUP = 12;
    static final int FIELD_DEL_GROUP = 13;
    static final int FIELD_INVITE_CONFIRM_GROUP = 20;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    Wire str(int field, String value) {
        try {
            if (value != null && !value.isEmpty()) {
                out.writeString(field, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    Wire num(int field, long value) {
        try {
            if (value != 0) {
                out.writeInt64(field, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    Wire msg(int field, byte[] value) {
        try {
            if (value != null) {
                out.writeByteArray(field, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    byte[] bytes() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** the IMMessage field of each DataType's body */
    private static final int[] BODY_FIELD = {5, 6, 2, 3, 4, 7, 8, 9, 10, 11, 12};

    /** IMMessage{dataType, the body in the field of its kind} */
    static byte[] envelope(int dataType, byte[] body) {
        return new Wire().num(1, dataType).msg(BODY_FIELD[dataType], body).bytes();
    }

    static byte[] authAck(String msgId, String userId, long code, String message, String sessionId) {
        return envelope(AUTH_ACK, new Wire().str(1, msgId).str(2, userId).num(3, code).str(4, message)
                .str(5, msgId).str(6, sessionId).bytes());
    }

    static byte[] pong(String msgId, String userId) {
        return envelope(PONG, new Wire().str(1, msgId).str(2, userId).bytes());
    }

    static byte[] chatAck(String msgId, String sMsgId, int cType, long sendTime, String sessionId) {
        return envelope(CHAT_ACK, new Wire().str(1, msgId).str(2, msgId).str(3, sMsgId).num(4, cType)
                .num(5, sendTime).str(6, sessionId).bytes());
    }

    static byte[] response(String requestId, int status, String body, String extension) {
        return envelope(RESPONSE, new Wire().str(1, requestId).num(2, status).str(3, body).str(4, extension).bytes());
    }

    static byte[] offline(String msgId, String userId, int count) {
        return envelope(OFFLINE, new Wire().str(1, msgId).str(2, userId).str(3, String.valueOf(count)).bytes());
    }

    /** IMServerMessage{from, nick, icon, to, sMsgType, sendTime, sMsgId, body} (to send: envelope(SERVER, it)) */
    static byte[] server(String from, String nick, String icon, String to, int type, long sendTime, String sMsgId,
                         int bodyField, byte[] body) {
        return new Wire().str(1, from).str(2, nick).str(3, icon).str(4, to).num(5, type)
                .num(6, sendTime).str(7, sMsgId).msg(bodyField, body).bytes();
    }

    /** FriendInviteMessage{uid, fUid, fNick, fHeader, reason, hashKey} */
    static byte[] friendInvite(String uid, String fUid, String fNick, String fHeader, String hashKey) {
        return new Wire().str(1, uid).str(2, fUid).str(3, fNick).str(4, fHeader).str(6, hashKey).bytes();
    }

    /** FriendConfirmMessage{uid, nick, avatarFileName, ..., fUid, status} */
    static byte[] friendConfirm(String uid, String nick, String avatar, String fUid) {
        return new Wire().str(1, uid).str(2, nick).str(3, avatar).str(10, fUid).num(11, 1).bytes();
    }

    /** UserInfo{uId, uNick, uHeader} */
    static byte[] userInfo(String uid, String nick, String header) {
        return new Wire().str(1, uid).str(2, nick).str(3, header).bytes();
    }
}
