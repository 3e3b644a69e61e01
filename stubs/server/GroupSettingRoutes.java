package server;

import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The replacement server's routes for a group's notice, as the group settings screen uses them:
 * publish (/biz/group/createGroupNotice), change (/biz/group/updateGroupNotice), read it
 * (/biz/group/groupNoticeOne), mark it read (/biz/group/groupNoticeRead), delete it
 * (/biz/group/delGroupNotice), and the notice in the group's info (/biz/group/getGroupInfo, field
 * groupNotice); the roles, mutes, owner transfer, private chat and robots ({@link #registerRoles});
 * and the QR codes of a user or a group
 * (/biz/scan/createScanContent/v2) with what a scan of one reads (/biz/scan/readScanContent).
 *
 * Decisions the client code leaves open: a group has one notice at a time (publishing a new one
 * replaces it); only the owner and managers publish or change it; with isSendMsg 1 its text also
 * goes to the group (its publisher too) as a message in his name; a notice's status is 1 for a member who has
 * read it (its publisher has), else 0. A QR code's content is an id the server made ("imqr:..."),
 * valid for 7 days (a later scan answers 50005); a scan gives code 1 and the user's data, or code 2
 * and the group's (with whether the scanner is in it, and the code's maker as the one who shared
 * it); any other content comes back as it is, as a web address (101) or text (100).
 */
final class GroupSettingRoutes {

    static final class Notice {
        String noticeId;
        String groupId;
        String content;
        String translateContent;
        String creatorNick;
        long createTime;
        int top;
        final Set<String> readBy = new HashSet<>();
    }

    /** a QR code the server made: whose (type 1) or which group's (type 2), until when */
    static final class Code {
        int type;
        String ownerUid;
        String groupId;
        long createTime;
        long expireTime;
    }

    static final long CODE_DAYS = 7;
    /** the answer to a scan of an expired code */
    static final int QR_EXPIRED = 50005;

    private final Api api;
    private final Store store;
    /** each group's notice, by group id */
    private final Map<String, Notice> notices = new HashMap<>();
    /** the QR codes made, by their content */
    private final Map<String, Code> codes = new HashMap<>();
    /** IMServerMessage.ServerMsgType TransferOwnerMessage and its body's field */
    static final int TRANSFER_OWNER = 206;
    static final int FIELD_TRANSFER_OWNER = 14;

    GroupSettingRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.routes.put("/biz/group/createGroupNotice", c -> publish(c, null));
        api.routes.put("/biz/group/updateGroupNotice", c -> {
            Notice n = notices.get(Api.str(c.body, "groupId"));
            if (n == null || !n.noticeId.equals(Api.str(c.body, "noticeId"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "no such notice");
            }
            return publish(c, n);
        });
        api.routes.put("/biz/group/groupNoticeOne", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            Notice n = notices.get(g.groupId);
            return n == null ? null : row(n, uid);
        });
        api.routes.put("/biz/group/groupNoticeRead", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            Notice n = notices.get(g.groupId);
            if (n == null || !n.noticeId.equals(Api.str(c.body, "noticeId"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "no such notice");
            }
            n.readBy.add(uid);
            return true;
        });
        api.routes.put("/biz/scan/createScanContent/v2", c -> {
            String uid = api.me(c);
            Code code = new Code();
            code.type = (int) Api.num(c.body, "type", 1);
            code.ownerUid = uid;
            if (code.type == 2) {
                String content = Api.str(c.body, "content");
                JsonObject o = Api.empty(content) ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
                code.groupId = api.memberGroup(uid, Api.str(o, "groupId")).groupId;
            }
            code.createTime = System.currentTimeMillis();
            code.expireTime = code.createTime + CODE_DAYS * 24 * 3600 * 1000L;
            String content = "imqr:" + store.uuid();
            codes.put(content, code);
            JsonObject o = new JsonObject();
            o.addProperty("createTime", code.createTime);
            o.addProperty("expireTime", code.expireTime);
            o.addProperty("content", content);
            return o;
        });
        api.routes.put("/biz/scan/readScanContent", c -> {
            String uid = api.me(c);
            String content = String.valueOf(Api.str(c.body, "content"));
            Code code = codes.get(content);
            JsonObject result = new JsonObject();
            JsonObject data = new JsonObject();
            if (code == null) {
                boolean web = content.startsWith("http://") || content.startsWith("https://");
                result.addProperty("code", web ? 101 : 100);
                result.addProperty("data", content);
                return result;
            }
            if (System.currentTimeMillis() > code.expireTime) {
                throw new Api.ApiException(QR_EXPIRED, "the QR code has expired");
            }
            if (code.type == 2) {
                Store.Group g = api.group(code.groupId);
                JsonObject info = new JsonObject();
                info.addProperty("gid", g.groupId);
                info.addProperty("gName", g.groupName);
                info.addProperty("avatar", g.groupAvatar);
                info.addProperty("groupMemberCount", g.members.size());
                info.addProperty("maxMemberCount", 500);
                info.addProperty("groupStatus", g.groupStatus == 2 ? 2 : 1);
                Api.Call q = new Api.Call();
                q.token = c.token;
                q.body = new JsonObject();
                q.body.addProperty("groupId", g.groupId);
                info.add("isNeedVerify", ((JsonObject) api.routes.get("/biz/group/getGroupInfo").handle(q)).get("isNeedVerify"));
                data.add("groupInfo", info);
                data.addProperty("isOnGroup", g.members.containsKey(uid));
                data.addProperty("shareUserUid", code.ownerUid);
            } else {
                Store.User u = api.user(code.ownerUid);
                JsonObject user = new JsonObject();
                user.addProperty("uid", code.ownerUid);
                user.addProperty("nickName", u.nickname);
                user.addProperty("userName", u.userName);
                user.addProperty("avatar", u.avatar);
                data.add("userInfo", user);
                data.addProperty("isFriend", u.friends.containsKey(uid));
            }
            result.addProperty("code", code.type);
            result.addProperty("data", data.toString());
            return result;
        });
        api.routes.put("/biz/group/delGroupNotice", c -> {
            String uid = api.me(c);
            Store.Group g = manager(uid, Api.str(c.body, "groupId"));
            Notice n = notices.get(g.groupId);
            if (n == null || !n.noticeId.equals(Api.str(c.body, "noticeId"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "no such notice");
            }
            notices.remove(g.groupId);
            g.updated = System.currentTimeMillis();
            return true;
        });
        Api.Handler groupInfo = api.routes.get("/biz/group/getGroupInfo");
        api.routes.put("/biz/group/getGroupInfo", c -> {
            JsonObject o = (JsonObject) groupInfo.handle(c);
            Notice n = notices.get(o.get("groupId").getAsString());
            if (n != null && o.get("userInGroup").getAsInt() == 1) {
                o.add("groupNotice", row(n, api.me(c)));
            }
            o.addProperty("isPrivateChat", api.group(o.get("groupId").getAsString()).privateChat);
            return o;
        });
        registerRoles();
    }

    /** a group whose owner or manager the user is */
    private Store.Group manager(String uid, String groupId) throws Api.ApiException {
        Store.Group g = api.memberGroup(uid, groupId);
        if (g.members.get(uid) < 1) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner or a manager can do that");
        }
        return g;
    }

    private static List<String> uids(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /**
     * Managers (/biz/group/groupAdminMember: the owner only), muting members
     * (/biz/group/saveGroupMemberForbidV2: the owner any member, a manager plain members; expireTime
     * in minutes, -1 until lifted), muting the group (/biz/group/groupForbidSendMsg), the caller's
     * mute state (/biz/group/groupForbid), the muted members (/biz/group/findAllForbid), owner
     * transfer (/biz/group/groupTransferOwner: the owner only; the old owner becomes a plain
     * member, every member is told with a TransferOwnerMessage), private chat among members
     * (/biz/group/groupPrivateChatStatus) and a group's robots (/biz/robots/list, /biz/robots/count:
     * those the server was started with, --robot name=description, in every group).
     */
    private void registerRoles() {
        api.routes.put("/biz/group/groupAdminMember", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            if (!uid.equals(g.ownerUid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner can set managers");
            }
            int role = Api.num(c.body, "operationType", 1) == 1 ? 1 : 0;
            for (String m : uids(c.body, "groupMemberUidList")) {
                if (g.members.containsKey(m) && !m.equals(g.ownerUid)) {
                    g.members.put(m, role);
                }
            }
            g.updated = System.currentTimeMillis();
            return true;
        });
        api.routes.put("/biz/group/saveGroupMemberForbidV2", c -> {
            String uid = api.me(c);
            Store.Group g = manager(uid, Api.str(c.body, "groupId"));
            long minutes = Api.num(c.body, "expireTime", -1);
            boolean mute = Api.num(c.body, "operationType", 1) == 1;
            long now = System.currentTimeMillis();
            for (String m : uids(c.body, "forbidUidList")) {
                Integer role = g.members.get(m);
                if (role == null || role >= g.members.get(uid)) {
                    throw new Api.ApiException(Api.NOT_ALLOWED, "only members below you can be muted");
                }
                if (mute) {
                    g.mutedUntil.put(m, minutes < 0 ? Long.MAX_VALUE : now + minutes * 60_000L);
                } else {
                    g.mutedUntil.remove(m);
                }
            }
            return true;
        });
        api.routes.put("/biz/group/groupForbidSendMsg", c -> {
            Store.Group g = manager(api.me(c), Api.str(c.body, "groupId"));
            g.allMuted = Api.num(c.body, "operationType", 1) == 1;
            g.updated = System.currentTimeMillis();
            return true;
        });
        api.routes.put("/biz/group/groupForbid", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            Long until = g.mutedUntil.get(uid);
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("isGroupForbid", g.allMuted ? 1 : 0);
            o.addProperty("isGroupChat", g.privateChat);
            if (until != null && until > now) {
                o.addProperty("startTimeMilli", now);
                o.addProperty("endTimeMilli", until);
            }
            return o;
        });
        api.routes.put("/biz/group/findAllForbid", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Long> e : g.mutedUntil.entrySet()) {
                if (e.getValue() > now && g.members.containsKey(e.getKey())) {
                    Store.User u = api.user(e.getKey());
                    JsonObject o = new JsonObject();
                    o.addProperty("forbidUserUid", u.uid);
                    o.addProperty("forbidUserNickName", u.nickname);
                    o.addProperty("forbidUserIcon", u.avatar);
                    o.addProperty("expireTime", e.getValue() == Long.MAX_VALUE ? "-1" : String.valueOf(e.getValue()));
                    list.add(o);
                }
            }
            return list;
        });
        api.routes.put("/biz/group/groupTransferOwner", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            String to = Api.str(c.body, "ownerUid");
            if (!uid.equals(g.ownerUid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner can hand the group over");
            }
            if (to == null || to.equals(uid) || !g.members.containsKey(to)) {
                throw new Api.ApiException(Api.BAD_REQUEST, "the new owner must be another member");
            }
            g.members.put(uid, 0);
            g.members.put(to, 2);
            g.ownerUid = to;
            g.mutedUntil.remove(to);
            g.updated = System.currentTimeMillis();
            // TransferOwnerMessage{uid, nick, gid, reason, oldUid, oldNick, informSwitch 0 (everyone)}
            byte[] body = new Wire().str(1, to).str(2, api.user(to).nickname).str(3, g.groupId)
                    .str(5, uid).str(6, api.user(uid).nickname).bytes();
            for (String m : g.members.keySet()) {
                api.push().serverEvent(m, uid, TRANSFER_OWNER, FIELD_TRANSFER_OWNER, body);
            }
            return true;
        });
        api.routes.put("/biz/group/groupPrivateChatStatus", c -> {
            Store.Group g = manager(api.me(c), Api.str(c.body, "groupId"));
            g.privateChat = Api.num(c.body, "status", 1) == 1 ? 1 : 0;
            g.updated = System.currentTimeMillis();
            return true;
        });
        api.routes.put("/biz/robots/list", c -> {
            Store.Group g = api.memberGroup(api.me(c), Api.str(c.body, "groupId"));
            JsonArray list = new JsonArray();
            for (int i = 0; i < store.robots.size(); i++) {
                String[] r = store.robots.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("hookUuid", r[0]);
                o.addProperty("robotName", r[1]);
                o.addProperty("robotDesc", r[2]);
                o.addProperty("groupId", g.groupId);
                o.addProperty("enable", 1);
                list.add(o);
            }
            return list;
        });
        api.routes.put("/biz/robots/count", c -> {
            api.memberGroup(api.me(c), Api.str(c.body, "groupId"));
            return store.robots.size();
        });
    }

    private Object publish(Api.Call c, Notice old) throws Api.ApiException {
        String uid = api.me(c);
        Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
        if (g.members.get(uid) < 1) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner or a manager can set the notice");
        }
        String content = Api.str(c.body, "noticeContent");
        if (Api.empty(content)) {
            throw new Api.ApiException(Api.BAD_REQUEST, "the notice is empty");
        }
        Notice n = old == null ? new Notice() : old;
        if (old == null) {
            n.noticeId = store.uuid();
            n.groupId = g.groupId;
        }
        n.content = content;
        n.translateContent = Api.str(c.body, "translateContent");
        n.creatorNick = api.user(uid).nickname;
        n.createTime = System.currentTimeMillis();
        n.top = (int) Api.num(c.body, "isTop", 0);
        n.readBy.clear();
        n.readBy.add(uid);
        notices.put(g.groupId, n);
        g.updated = n.createTime;
        if (Api.num(c.body, "isSendMsg", 0) == 1) {
            // his devices did not send it: it goes to the publisher too
            Store.User me = api.user(uid);
            api.push().chatFromServer(IMChatMessage.newBuilder().setFrom(uid).setNick(me.nickname).setIcon(me.avatar).setTo(g.groupId).setCTypeValue(1)
                    .setMType(IMChatMessage.MessageType.TextMessage).setTextMessage(TextMessage.newBuilder().setContent(content).build()).build().toByteArray());
        }
        return true;
    }

    private JsonObject row(Notice n, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", n.noticeId);
        o.addProperty("groupId", n.groupId);
        o.addProperty("content", n.content);
        o.addProperty("translateContent", n.translateContent);
        o.addProperty("noticeCreateNickName", n.creatorNick);
        o.addProperty("createTime", n.createTime);
        o.addProperty("topStatus", n.top);
        o.addProperty("status", n.readBy.contains(uid) ? 1 : 0);
        return o;
    }
}
