package server;

import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.RedPacketMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The replacement server's wallet: balances, the pay password, red packets and the trade records
 * (the app's redpack module and its red-packet pop). State is in memory, under the store's lock
 * like every route.
 *
 * Decisions the client code leaves open:
 * - A new account's balance is {@link #START_BALANCE}: 100.00, or the setting WALLET_START_BALANCE
 *   (environment variable or system property). Money is kept in cents and sent as "12.34".
 * - The pay password is set and replaced as LatM.ep(encryptKey + password), as the app sends its
 *   login password, and kept in plain form here; a payment carries
 *   SHA-256-hex(encryptKey + password) (the app's CryptoUtils.encode) with a fresh key from
 *   generateEncryptKey, each key used once. A wrong one answers 60005, a balance below the amount
 *   60009.
 * - Send: targetType 1 a single chat, 2 a group; packetType 1 the exclusive packet (one part, for
 *   exclusiveUserId, who must be in the group); other types split the total at random into
 *   packetCount parts of at least 0.01. Each part is 0.01 to 9999. The packet goes into the chat
 *   as the sender's message (IMChatMessage of type RedPacketMessage, its RedPacketMessage), handed
 *   to every member, the sender too.
 * - Receive: one part each; every take is told to the taker and the sender as an IMServerMessage
 *   ReceiveRedPacketMessage (514). getStatus: 1 can be opened, 2 already taken by the caller,
 *   3 all taken, 4 expired.
 * - A packet expires {@link #packetLife()} ms after it was sent (24 h, or the setting
 *   WALLET_PACKET_LIFE_MS, read at each look); what is left goes back to the sender as a refund record (bizType 8),
 *   and the send record gets status 2.
 * - Trade records (tradeWater): bizType 5 red packet sent, 6 red packet taken, 8 refund, 22 point
 *   redemption (sign-in points into balance, {@link #pointRedemption}); status 1 done, 2 expired and
 *   refunded; targetType 0 a person, 1 a group; money always positive. isIncoming "true" lists all
 *   but 5, "false" lists 5.
 */
final class WalletRoutes {

    static final int WRONG_PAY_PASSWORD = 60005;
    static final int INSUFFICIENT_BALANCE = 60009;
    /** IMServerMessage: ServerMsgType ReceiveRedPacketMessage and its body field */
    static final int RECEIVE_RED_PACKET = 514;
    static final int FIELD_RECEIVE_RED_PACKET = 69;

    static final long START_BALANCE = cents(setting("WALLET_START_BALANCE", "100.00"));

    static long packetLife() {
        return Long.parseLong(setting("WALLET_PACKET_LIFE_MS", String.valueOf(24L * 3600 * 1000)));
    }

    static final class Packet {
        String id;
        String senderUid;
        int targetType;
        String targetId;
        int packetType;
        String desc;
        String exclusiveUid;
        long total;
        long sendTime;
        String sendOrderId;
        boolean expired;
        /** parts sent (an expired packet's parts not taken are gone) */
        int count;
        /** parts not taken yet */
        final List<Long> parts = new ArrayList<>();
        /** taker uid -> take, in order */
        final Map<String, Take> takes = new LinkedHashMap<>();
    }

    static final class Take {
        long amount;
        long time;
    }

    static final class Trade {
        String orderId;
        String uid;
        int bizType;
        int status = 1;
        long money;
        long newBalance;
        String bizId;
        String sourceOrderId;
        int targetType;
        String targetId;
        long time;
    }

    private final Api api;
    private final Store store;
    private final Map<String, Long> balances = new HashMap<>();
    private final Map<String, String> payPasswords = new HashMap<>();
    private final Map<String, Store.Code> payCodes = new HashMap<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final Random random = new Random();

    WalletRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.route("/biz/user/balance", c -> {
            String uid = api.me(c);
            JsonObject o = new JsonObject();
            o.addProperty("balance", money(balance(uid)));
            return o;
        });
        api.route("/biz/user/hasPayPassword", c -> payPasswords.containsKey(api.me(c)));
        api.route("/biz/user/setPayPassword", c -> {
            String uid = api.me(c);
            if (payPasswords.containsKey(uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the pay password is set already");
            }
            String key = Api.str(c.body, "encryptKey");
            useKey(key);
            payPasswords.put(uid, newPayPassword(key, Api.str(c.body, "payPw")));
            return true;
        });
        api.route("/biz/user/updatePayPassword", c -> {
            String uid = api.me(c);
            Store.User u = api.user(uid);
            String key = Api.str(c.body, "encryptKey");
            useKey(key);
            String payPassword = newPayPassword(key, Api.str(c.body, "payPw"));
            if (!verified(u, key, c.body)) {
                throw new Api.ApiException(Api.WRONG_PASSWORD, "the verification is wrong");
            }
            payPasswords.put(uid, payPassword);
            return true;
        });
        api.route("/biz/user/validPayPassword", c -> {
            String uid = api.me(c);
            String key = Api.str(c.body, "encryptKey");
            useKey(key);
            checkPayPassword(uid, key, Api.str(c.body, "payPw"));
            return true;
        });
        api.route("/auth/account/sendVerificationCode/uid/v2", c -> {
            Store.User u = api.user(Api.str(c.body, "userUid"));
            Store.Code k = new Store.Code();
            k.code = store.newCode(6);
            k.expires = System.currentTimeMillis() + Store.CODE_LIFE_MS;
            payCodes.put(u.uid, k);
            // no mail or SMS can be sent from here: the code goes to the server's log
            Server.log("pay-password code for " + u.uid + " (channel " + Api.str(c.body, "channelType") + "): " + k.code);
            return true;
        });
        api.route("/biz/redPacket/send", this::send);
        api.route("/biz/redPacket/receive", this::receive);
        api.route("/biz/redPacket/getStatus", c -> {
            String uid = api.me(c);
            expire();
            Packet p = packet(Api.str(c.body, "redPacketId"));
            JsonObject o = new JsonObject();
            o.addProperty("redPacketStatus", p.takes.containsKey(uid) ? 2 : p.expired ? 4 : p.parts.isEmpty() ? 3 : 1);
            return o;
        });
        api.route("/biz/redPacket/getInfo", c -> {
            String uid = api.me(c);
            Packet p = packet(Api.str(c.body, "redPacketId"));
            Store.User sender = store.users.get(p.senderUid);
            JsonObject o = new JsonObject();
            o.addProperty("redPacketId", p.id);
            o.addProperty("senderUserId", p.senderUid);
            o.addProperty("senderUserName", sender.nickname);
            o.addProperty("senderUserAvatar", sender.avatar);
            o.addProperty("packetDesc", p.desc);
            o.addProperty("packetType", p.packetType);
            o.addProperty("amount", money(p.total));
            o.addProperty("packetCount", p.count);
            o.addProperty("receiveCount", p.takes.size());
            Take mine = p.takes.get(uid);
            o.addProperty("currentUserReceiveAmount", mine == null ? "" : money(mine.amount));
            o.add("redPacketReceiveVOList", receivers(p));
            return o;
        });
        api.route("/biz/redPacket/pageReceive", c -> {
            api.me(c);
            Packet p = packet(Api.str(c.body, "redPacketId"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : receivers(p)) {
                rows.add(e);
            }
            JsonObject page = Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), new com.google.gson.Gson(), "items");
            return page;
        });
        api.route("/biz/tradeWater/page", c -> {
            String uid = api.me(c);
            expire();
            int year = (int) Api.num(c.body, "year", 0);
            int month = (int) Api.num(c.body, "month", 0);
            String incoming = Api.str(c.body, "isIncoming");
            List<JsonObject> rows = new ArrayList<>();
            Calendar cal = Calendar.getInstance();
            for (Trade t : trades) {
                cal.setTimeInMillis(t.time);
                if (!t.uid.equals(uid) || cal.get(Calendar.YEAR) != year || cal.get(Calendar.MONTH) + 1 != month) {
                    continue;
                }
                boolean in = t.bizType != 5;
                if (("true".equals(incoming) && !in) || ("false".equals(incoming) && in)) {
                    continue;
                }
                rows.add(trade(t));
            }
            Collections.reverse(rows);
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 10), new com.google.gson.Gson(), "records");
        });
        api.route("/biz/tradeWater/info", c -> {
            String uid = api.me(c);
            expire();
            for (Trade t : trades) {
                if (t.uid.equals(uid) && t.orderId.equals(Api.str(c.body, "orderId"))) {
                    return trade(t);
                }
            }
            throw new Api.ApiException(Api.BAD_REQUEST, "no such order");
        });
        api.route("/biz/tradeWater/refund", c -> {
            String uid = api.me(c);
            expire();
            for (Trade t : trades) {
                if (t.uid.equals(uid) && t.bizType == 8 && String.valueOf(Api.str(c.body, "orderId")).equals(t.sourceOrderId)) {
                    return trade(t);
                }
            }
            throw new Api.ApiException(Api.BAD_REQUEST, "no refund of this order");
        });
    }

    // ---- red packets

    private Object send(Api.Call c) throws Api.ApiException {
        String uid = api.me(c);
        expire();
        Store.User me = api.user(uid);
        String key = Api.str(c.body, "encryptKey");
        useKey(key);
        checkPayPassword(uid, key, Api.str(c.body, "payPassword"));

        int targetType = (int) Api.num(c.body, "targetType", 0);
        String targetId = Api.str(c.body, "targetId");
        int packetType = (int) Api.num(c.body, "packetType", 0);
        int count = packetType == 1 ? 1 : (int) Api.num(c.body, "packetCount", 1);
        long total = cents(Api.str(c.body, "totalAmount"));
        String exclusiveUid = Api.str(c.body, "exclusiveUserId");
        List<String> members = new ArrayList<>();
        if (targetType == 2) {
            Store.Group g = store.groups.get(targetId);
            if (g == null || g.groupStatus == 2 || !g.members.containsKey(uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            members.addAll(g.members.keySet());
        } else if (targetType == 1) {
            api.user(targetId);
            members.add(uid);
            members.add(targetId);
        } else {
            throw new Api.ApiException(Api.BAD_REQUEST, "unknown target type");
        }
        if (packetType == 1 && (Api.empty(exclusiveUid) || !members.contains(exclusiveUid) || exclusiveUid.equals(uid))) {
            throw new Api.ApiException(Api.BAD_REQUEST, "choose a member for the red packet");
        }
        if (count < 1 || total < count || total > 999900L * count) {
            throw new Api.ApiException(Api.BAD_REQUEST, "each part of a red packet holds 0.01 to 9999");
        }
        if (balance(uid) < total) {
            throw new Api.ApiException(INSUFFICIENT_BALANCE, "insufficient balance");
        }

        Packet p = new Packet();
        p.id = "R" + store.nextId();
        p.senderUid = uid;
        p.targetType = targetType;
        p.targetId = targetId;
        p.packetType = packetType;
        p.desc = Api.str(c.body, "packetDesc");
        p.exclusiveUid = packetType == 1 ? exclusiveUid : null;
        p.total = total;
        p.count = count;
        p.sendTime = System.currentTimeMillis();
        p.parts.addAll(split(total, count));
        balances.put(uid, balance(uid) - total);
        Trade t = record(uid, 5, total, p.id, targetType, targetId);
        p.sendOrderId = t.orderId;
        packets.put(p.id, p);

        // the packet as the sender's chat message
        Store.User exclusive = p.exclusiveUid == null ? null : store.users.get(p.exclusiveUid);
        byte[] content = new Wire().str(1, uid).str(2, me.nickname).num(3, packetType).str(4, p.desc == null ? "" : p.desc)
                .str(5, p.exclusiveUid == null ? "" : p.exclusiveUid).str(6, exclusive == null ? "" : exclusive.nickname)
                .str(7, p.id).bytes();
        try {
            IMChatMessage chat = IMChatMessage.newBuilder()
                    .setMsgId(store.uuid())
                    .setFrom(uid)
                    .setNick(me.nickname)
                    .setIcon(me.avatar)
                    .setTo(targetId)
                    .setCTypeValue(targetType == 2 ? 1 : 0)
                    .setMType(IMChatMessage.MessageType.forNumber(22))
                    .setSendTime(p.sendTime)
                    .setRedPacketMessage(RedPacketMessage.parseFrom(content))
                    .build();
            api.push().chatFromServer(chat.toByteArray());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
        Server.log("red packet " + p.id + " of " + money(total) + " from " + uid + " to " + targetId + " (" + count + " part(s))");
        return p.id;
    }

    private Object receive(Api.Call c) throws Api.ApiException {
        String uid = api.me(c);
        expire();
        Packet p = packet(Api.str(c.body, "redPacketId"));
        if (p.expired) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "the red packet has expired");
        }
        if (p.takes.containsKey(uid)) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "you took this red packet already");
        }
        if (p.exclusiveUid != null && !p.exclusiveUid.equals(uid)) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "the red packet is for someone else");
        }
        if (p.targetType == 2) {
            Store.Group g = store.groups.get(p.targetId);
            if (g == null || !g.members.containsKey(uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
        } else if (!uid.equals(p.targetId) && !uid.equals(p.senderUid)) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "the red packet is for someone else");
        }
        if (p.parts.isEmpty()) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "all red packets have been taken");
        }
        Take take = new Take();
        take.amount = p.parts.remove(0);
        take.time = System.currentTimeMillis();
        p.takes.put(uid, take);
        balances.put(uid, balance(uid) + take.amount);
        record(uid, 6, take.amount, p.id, p.targetType, p.targetType == 2 ? p.targetId : p.senderUid);

        Store.User taker = store.users.get(uid);
        Store.User sender = store.users.get(p.senderUid);
        byte[] body = new Wire().str(1, uid).str(2, taker.nickname).str(3, p.senderUid).str(4, sender.nickname).str(5, p.id)
                .num(6, p.targetType).str(7, p.targetId).num(8, p.parts.isEmpty() ? 1 : 0).num(9, p.packetType).bytes();
        api.push().serverEvent(uid, uid, RECEIVE_RED_PACKET, FIELD_RECEIVE_RED_PACKET, body);
        if (!p.senderUid.equals(uid)) {
            api.push().serverEvent(p.senderUid, uid, RECEIVE_RED_PACKET, FIELD_RECEIVE_RED_PACKET, body);
        }
        return money(take.amount);
    }

    /** what is left of a packet past its life goes back to its sender */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Packet p : packets.values()) {
            if (p.expired || now - p.sendTime < packetLife()) {
                continue;
            }
            p.expired = true;
            long left = 0;
            for (long part : p.parts) {
                left += part;
            }
            p.parts.clear();
            if (left > 0) {
                balances.put(p.senderUid, balance(p.senderUid) + left);
                Trade refund = record(p.senderUid, 8, left, p.id, p.targetType, p.targetId);
                refund.sourceOrderId = p.sendOrderId;
                for (Trade t : trades) {
                    if (t.orderId.equals(p.sendOrderId)) {
                        t.status = 2;
                    }
                }
            }
        }
    }

    private List<Long> split(long total, int count) {
        List<Long> parts = new ArrayList<>();
        long left = total;
        for (int i = count; i > 1; i--) {
            // at least 0.01 each, at most twice the mean of what is left
            long max = Math.max(1, Math.min(left - (i - 1), 2 * left / i));
            long part = 1 + (max > 1 ? (long) (random.nextDouble() * (max - 1)) : 0);
            parts.add(part);
            left -= part;
        }
        parts.add(left);
        return parts;
    }

    private Packet packet(String id) throws Api.ApiException {
        Packet p = id == null ? null : packets.get(id);
        if (p == null) {
            throw new Api.ApiException(Api.BAD_REQUEST, "no such red packet");
        }
        return p;
    }

    private JsonArray receivers(Packet p) {
        long best = 0;
        for (Take t : p.takes.values()) {
            best = Math.max(best, t.amount);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Take> e : p.takes.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("receiveUserId", u.uid);
            o.addProperty("receiveUserName", u.nickname);
            o.addProperty("receiveUserAvatar", u.avatar);
            o.addProperty("receiveAmount", money(e.getValue().amount));
            o.addProperty("isLucky", p.takes.size() > 1 && p.parts.isEmpty() && e.getValue().amount == best);
            o.addProperty("receiveTime", f.format(new Date(e.getValue().time)));
            list.add(o);
        }
        return list;
    }

    // ---- money and records

    /** sign-in points turned into balance: the cents credited, with a trade record of bizType 22 */
    void pointRedemption(String uid, long cents) {
        balances.put(uid, balance(uid) + cents);
        record(uid, 22, cents, "", 0, uid);
    }

    private long balance(String uid) {
        Long b = balances.get(uid);
        return b == null ? START_BALANCE : b;
    }

    private Trade record(String uid, int bizType, long money, String bizId, int targetType, String targetId) {
        Trade t = new Trade();
        t.orderId = "T" + store.nextId();
        t.uid = uid;
        t.bizType = bizType;
        t.money = money;
        t.newBalance = balance(uid);
        t.bizId = bizId;
        t.targetType = targetType == 2 ? 1 : 0;
        t.targetId = targetId;
        t.time = System.currentTimeMillis();
        trades.add(t);
        return t;
    }

    private JsonObject trade(Trade t) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", t.orderId);
        o.addProperty("bizType", t.bizType);
        o.addProperty("status", t.status);
        o.addProperty("money", money(t.money));
        o.addProperty("newBalance", money(t.newBalance));
        o.addProperty("bizId", t.bizId);
        o.addProperty("sourceOrderId", t.sourceOrderId);
        o.addProperty("targetType", t.targetType);
        o.addProperty("targetId", t.targetId);
        String nick = t.targetId;
        String avatar = "";
        if (t.targetType == 1 && store.groups.containsKey(t.targetId)) {
            nick = store.groups.get(t.targetId).groupName;
            avatar = store.groups.get(t.targetId).groupAvatar;
        } else if (store.users.containsKey(t.targetId)) {
            nick = store.users.get(t.targetId).nickname;
            avatar = store.users.get(t.targetId).avatar;
        }
        o.addProperty("targetNick", nick);
        o.addProperty("targetAvatar", avatar);
        o.addProperty("tradeTime", t.time);
        return o;
    }

    static long cents(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String setting(String name, String def) {
        String v = System.getProperty(name, System.getenv(name));
        return v == null || v.isEmpty() ? def : v;
    }

    // ---- the pay password

    private void useKey(String key) throws Api.ApiException {
        Long expires = key == null ? null : store.encryptKeys.remove(key);
        if (expires == null || expires < System.currentTimeMillis()) {
            throw new Api.ApiException(Api.BAD_REQUEST, "encrypt key is unknown or expired");
        }
    }

    /** LatM.ep(key + password) -> the password: six digits */
    private static String newPayPassword(String key, String sent) throws Api.ApiException {
        String plain = sent == null ? null : Cipher.decrypt(sent);
        if (plain == null || !plain.startsWith(key) || !plain.substring(key.length()).matches("\\d{6}")) {
            throw new Api.ApiException(Api.BAD_REQUEST, "the pay password has 6 digits");
        }
        return plain.substring(key.length());
    }

    private void checkPayPassword(String uid, String key, String sent) throws Api.ApiException {
        String stored = payPasswords.get(uid);
        if (stored == null) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "no pay password is set");
        }
        if (sent == null || !sha256Hex(key + stored).equalsIgnoreCase(sent)) {
            Server.log("wrong pay password for " + uid);
            throw new Api.ApiException(WRONG_PAY_PASSWORD, "wrong pay password");
        }
    }

    /** one of: the login password, the old pay password, or the code sent to the user's phone or mail */
    private boolean verified(Store.User u, String key, JsonObject body) {
        JsonObject login = object(body, "passwordVerification");
        if (login != null) {
            String plain = Cipher.decrypt(String.valueOf(Api.str(login, "password")));
            return plain != null && plain.startsWith(key) && store.checkPassword(u, plain.substring(key.length()));
        }
        JsonObject old = object(body, "oldPayPasswordVerification");
        if (old != null) {
            String stored = payPasswords.get(u.uid);
            return stored != null && sha256Hex(key + stored).equalsIgnoreCase(String.valueOf(Api.str(old, "oldPayPassword")));
        }
        JsonObject code = object(body, "phoneVerification");
        if (code == null) {
            code = object(body, "emailVerification");
        }
        Store.Code k = payCodes.get(u.uid);
        if (code != null && k != null && k.expires > System.currentTimeMillis() && k.code.equals(Api.str(code, "code"))) {
            payCodes.remove(u.uid);
            return true;
        }
        return false;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
