package server;

import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The replacement server's state, held in memory for the life of the process: accounts with
 * salted PBKDF2 password hashes, login tokens, one-time encrypt keys and verification codes,
 * friendships and friend requests, groups, subsets, conversations and stored messages, and the
 * server events that wait for a user who was not connected. Every method is called under the store's
 * own lock (the callers synchronize on it), so the maps need no locking of their own.
 */
public final class Store {

    public static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;
    public static final long CODE_LIFE_MS = 10L * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    // ids start at most at 1e9, so that message row ids fit the int fields the app reads them into
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 10000000L * 100);

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final Map<String, Long> encryptKeys = new HashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final Map<String, Code> captchas = new HashMap<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Map<String, Subset>> subsets = new HashMap<>();
    public final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    public final Map<String, List<Message>> history = new HashMap<>();
    /** user uid -> the uids he has blocked, in the order he blocked them */
    public final Map<String, java.util.Set<String>> blacklists = new HashMap<>();
    /** per user and history key ("uid|key"): the last message id that user cleared (clearMessage) */
    public final Map<String, Long> cleared = new HashMap<>();
    /** server events for a user who was offline, until the app pulls them (findServerOffLineMessage) */
    public final Map<String, List<Event>> offlineEvents = new HashMap<>();
    /** the events of a pull under way, paged through by the app */
    public final Map<String, List<Event>> pulling = new HashMap<>();
    /** the discover page's entries: name, url, icon (set at start with --discover name=url) */
    public final List<String[]> discover = new ArrayList<>();
    /** each user's points ledger, oldest first (the sign-in points record reads it by month) */
    public final Map<String, List<PointRecord>> points = new HashMap<>();
    /** the sticker sets the server offers, each with its stickers (ChatPopsRoutes fills it at start) */
    public final List<StickerSet> stickerSets = new ArrayList<>();
    /** the system notices every new account gets: title, text (set at start with --notice title=text) */
    public final List<String[]> notices = new ArrayList<>();
    /** the sensitive words the app masks in what its chats send (set at start with --sensitive word) */
    public final List<String> sensitiveWords = new ArrayList<>();
    /** the robots every group has: hook id, name, description (set at start with --robot name=description) */
    public final List<String[]> robots = new ArrayList<>();

    public static final class User {
        public String uid;
        public String userName;
        public String mail;
        public String phone;
        public String areaCode;
        public String nickname;
        public String avatar = "";
        public int sex;
        public byte[] salt;
        public byte[] hash;
        public boolean showOfflineStatus = true;
        public String isNewMsgNotify = "1";
        public String isVoiceNotice = "1";
        public String isShakeNotice = "1";
        public String securityCode;
        /** friend uid -> friendship, kept after deletion (status 0) for the incremental sync */
        public final Map<String, Friend> friends = new LinkedHashMap<>();
    }

    public static final class Friend {
        public String uid;
        public String remark = "";
        public String descRemark = "";
        public int msgTop;
        public int msgNoPromt;
        public int status = 1;
        public long updated;
        public String subset;
    }

    public static final class Token {
        public String token;
        public String uid;
        public long expires;
    }

    public static final class Code {
        public String code;
        public long expires;
    }

    public static final class FriendRequest {
        public String hashKey;
        public String fromUid;
        public String toUid;
        public long sendTime;
        public long updated;
        /** 0 waiting, 1 passed */
        public int status;
        public boolean readByTo;
    }

    public static final class Group {
        public String groupId;
        public String groupName;
        public String groupAvatar = "";
        public String ownerUid;
        /** 1 normal, 2 dissolved */
        public int groupStatus = 1;
        public long updated;
        /** member uid -> role (2 owner, 1 manager, 0 member; the client leaves role 3 out of its member pickers) */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        /** member uid -> nickname in the group */
        public final Map<String, String> nickInGroup = new HashMap<>();
        /** uid of a member who left or was removed -> time, for the incremental group sync */
        public final Map<String, Long> left = new HashMap<>();
        /** uid of a user out of the group -> the time of that (leave, removal, dissolution) the group sync has handed him */
        public final Map<String, Long> goneSent = new HashMap<>();
        public final Map<String, Integer> msgTop = new HashMap<>();
        public final Map<String, Integer> msgNoPromt = new HashMap<>();
        /** the whole group muted: only the owner and managers send */
        public boolean allMuted;
        /** a muted member's uid -> end of the mute (ms; Long.MAX_VALUE until lifted) */
        public final Map<String, Long> mutedUntil = new HashMap<>();
        /** 1: members may chat privately with each other, 0: not */
        public int privateChat = 1;

        /** whether the member may send to the group now (the owner and managers always may) */
        public boolean maySend(String uid) {
            Integer role = members.get(uid);
            if (role != null && role >= 1) {
                return true;
            }
            Long until = mutedUntil.get(uid);
            return !allMuted && (until == null || until < System.currentTimeMillis());
        }
    }

    public static final class PointRecord {
        public long createTime;
        /** 1 earned, 2 used */
        public int opeType;
        public String remark;
        public long money;
    }

    public static final class StickerSet {
        public String id;
        public String name;
        public final List<Sticker> stickers = new ArrayList<>();
    }

    public static final class Sticker {
        public String id;
        public String name;
        public String setId;
        /** the image (a data: URL of a PNG), also its thumbnail */
        public String contentUrl;
        public int width;
        public int height;
        public long size;
    }

    public static final class Event {
        public String sMsgId;
        public String fromUid;
        public String nick;
        public String icon;
        public String toUid;
        public int type;
        public long sendTime;
        /** the IMServerMessage's protobuf bytes */
        public byte[] message;
    }

    public static final class Subset {
        public String ugUuid;
        public String ugName;
        public long ugOrder;
        public int delFlag;
        public long updated;
    }

    public static final class Conversation {
        public String peerUid;
        /** the chat type: 0 single, 1 group */
        public int dialogType;
        public long dialogTime;
        public String lastMsgId;
        public int unReadCount;
        public long pinnedTime;
        public boolean dnd;
        /** the read mark the user set by hand (setReadTag) */
        public int readTag;
        public int delFlag;
        /** the last change of any kind, for the incremental sync */
        public long updated;
        public Message last;
    }

    public static final class Message {
        public long id;
        public String msgId;
        public String sMsgId;
        public String fromUid;
        public String toUid;
        public String nick;
        public String icon;
        /** 0 single, 1 group (the IM chat type) */
        public int cType;
        public int mType;
        /** the message body as JSON text */
        public String body;
        public long sendTime;
        /** the IMMessage that delivers it */
        public byte[] wire;
        public final List<String> readBy = new ArrayList<>();
        public boolean deleted;
        /** the users who deleted it for themselves only */
        public final List<String> deletedBy = new ArrayList<>();
    }

    public com.google.gson.JsonArray discoveries() {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String[] d : discover) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("discoverUuid", d[0]);
            o.addProperty("discoverName", d[1]);
            o.addProperty("discoverUrl", d[2]);
            o.addProperty("discoverIcon", "");
            list.add(o);
        }
        return list;
    }

    // ---- ids, keys and hashes

    public String newUid() {
        String uid;
        do {
            uid = String.valueOf(10000000 + random.nextInt(90000000));
        } while (users.containsKey(uid));
        return uid;
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String newServerMsgId() {
        return "S" + seq.incrementAndGet();
    }

    public long nextId() {
        return seq.incrementAndGet();
    }

    public String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void setPassword(User user, String password) {
        user.salt = new byte[16];
        random.nextBytes(user.salt);
        user.hash = hash(password, user.salt);
    }

    public boolean checkPassword(User user, String password) {
        if (user.hash == null || password == null) {
            return false;
        }
        return java.security.MessageDigest.isEqual(user.hash, hash(password, user.salt));
    }

    static byte[] hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- look-ups

    /** loginType 1 account, 2 mail, 3 phone (with its area code) */
    public User findByLogin(int loginType, String loginInfo, String areaCode) {
        if (loginInfo == null || loginInfo.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (loginType == 2 && loginInfo.equalsIgnoreCase(u.mail)) {
                return u;
            }
            if (loginType == 3 && loginInfo.equals(u.phone) && sameArea(areaCode, u.areaCode)) {
                return u;
            }
            if (loginType != 2 && loginType != 3 && loginInfo.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    private static boolean sameArea(String a, String b) {
        String x = a == null ? "" : a.replace("+", "");
        String y = b == null ? "" : b.replace("+", "");
        return x.isEmpty() || y.isEmpty() || x.equals(y);
    }

    public static String loginKey(int loginType, String loginInfo, String areaCode) {
        if (loginType == 3) {
            return "3:" + (areaCode == null ? "" : areaCode.replace("+", "")) + ":" + loginInfo;
        }
        return loginType + ":" + (loginInfo == null ? "" : loginInfo.toLowerCase());
    }

    public boolean areFriends(String a, String b) {
        User ua = users.get(a);
        Friend f = ua == null ? null : ua.friends.get(b);
        return f != null && f.status == 1;
    }

    public String issueToken(String uid) {
        Token t = new Token();
        t.token = hex(16);
        t.uid = uid;
        t.expires = System.currentTimeMillis() + TOKEN_LIFE_MS;
        tokens.put(t.token, t);
        return t.token;
    }

    /** the user uid of a live token, or null */
    public String uidOf(String token) {
        if (token == null) {
            return null;
        }
        Token t = tokens.get(token);
        if (t == null) {
            return null;
        }
        if (t.expires < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return t.uid;
    }

    public Conversation conversation(String owner, String peer, int dialogType) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        String key = dialogType + ":" + peer;
        Conversation c = map.get(key);
        if (c == null) {
            c = new Conversation();
            c.peerUid = peer;
            c.dialogType = dialogType;
            c.updated = System.currentTimeMillis();
            map.put(key, c);
        }
        return c;
    }

    public Conversation findConversation(String owner, String peer, int dialogType) {
        Map<String, Conversation> map = conversations.get(owner);
        return map == null ? null : map.get(dialogType + ":" + peer);
    }

    /** history key of a single chat (both directions) or of a group */
    public static String historyKey(int cType, String a, String b) {
        if (cType == 1) {
            return "g:" + b;
        }
        return a.compareTo(b) < 0 ? "s:" + a + ":" + b : "s:" + b + ":" + a;
    }

    public List<Message> history(String key) {
        List<Message> list = history.get(key);
        if (list == null) {
            list = new ArrayList<>();
            history.put(key, list);
        }
        return list;
    }
}
