package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The replacement server's routes for the group-side lists of the messages tab: applications to
 * join a group (/biz/group/groupMemberApplyJoin, the lists by group and by manager, the batch
 * verify, the group's join-verification switch /biz/group/joinGroupStatus), and the group-send
 * assistant (/biz/groupHair/*: a set of users and groups under a label, a text sent to each of
 * them as a chat message of the sender's, the tasks with the targets that failed), and one group
 * member by group and user (/biz/groupMember/getMemberByGidUid, as the SDK asks after an invitation).
 *
 * Decisions the client code leaves open: a group that needs verification keeps an application
 * (and an invitation by a plain member) waiting for its owner or a manager; each of them gets the
 * "group applications" conversation, dialogType 5 with the system peer {@link #GROUP_APPLY_PEER},
 * one unread per waiting application, read when the list is fetched. A passed application adds
 * the member and tells the group as an invitation does (InviteConfirmGroupMessage, its type the
 * application's inviteType: 4 a QR code; an invitation's is 0). beStatus: 0
 * waiting, 1 passed, 2 refused. A group send reaches a user who is the sender's friend and a group
 * he is a member of; any other target fails with its reason; only text (mtype 0, body
 * {"content"}) is sent. The sender's "group send" conversation is dialogType 3 with the system
 * peer {@link #GROUP_SEND_PEER}. The system notices given at start (--notice title=text) go to each
 * new account as chat messages of the SystemNotice type (a NoticeMessage) from {@link #NOTICE_PEER}.
 */
final class MiscRoutes {

    /** the peer of the group-applications conversation (dialogType 5) */
    static final String GROUP_APPLY_PEER = "100005";
    static final String GROUP_APPLY_NAME = "Group applications";
    /** the peer of the group-send conversation (dialogType 3) */
    static final String GROUP_SEND_PEER = "100003";
    static final String GROUP_SEND_NAME = "Group send";
    /** the sender of the system notices, and the peer of their conversation (dialogType 4) */
    static final String NOTICE_PEER = "100004";
    static final String NOTICE_NAME = "System notices";

    static final class Label {
        long id;
        String owner;
        String name;
        List<String> users = new ArrayList<>();
        List<String> groups = new ArrayList<>();
    }

    static final class Task {
        long id;
        String owner;
        Label label;
        int mtype;
        String body;
        long sendTime;
        int total;
        /** the failed targets: {id, taskId, errorUserUid, errorMsg, sendTime, chatType} */
        final JsonArray errors = new JsonArray();
    }

    static final class JoinRequest {
        String memreqUuid;
        String groupId;
        String userUid;
        /** who invited the user, null for the user's own application */
        String inviteUserId;
        int inviteType;
        String desc;
        long time;
        int status;
        String batchId;
    }

    private final Api api;
    private final Store store;
    private final List<JoinRequest> joinRequests = new ArrayList<>();
    /** the groups whose owner or managers confirm each new member */
    private final Set<String> verifyGroups = new HashSet<>();
    private final List<Label> labels = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Gson gson = new Gson();

    MiscRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.routes.put("/biz/group/joinGroupStatus", c -> {
            String uid = api.me(c);
            Store.Group g = managedGroup(uid, Api.str(c.body, "groupId"));
            if ("1".equals(Api.str(c.body, "status"))) {
                verifyGroups.add(g.groupId);
            } else {
                verifyGroups.remove(g.groupId);
            }
            g.updated = System.currentTimeMillis();
            return true;
        });
        Api.Handler groupInfo = api.routes.get("/biz/group/getGroupInfo");
        api.routes.put("/biz/group/getGroupInfo", c -> {
            JsonObject o = (JsonObject) groupInfo.handle(c);
            o.addProperty("isNeedVerify", verifyGroups.contains(o.get("groupId").getAsString()) ? 1 : 0);
            return o;
        });
        api.routes.put("/biz/group/groupMemberApplyJoin", c -> {
            String uid = api.me(c);
            Store.Group g = api.group(Api.str(c.body, "groupId"));
            if (g.groupStatus == 2) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the group is dissolved");
            }
            if (g.members.containsKey(uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "already a member of the group");
            }
            String inviter = Api.empty(Api.str(c.body, "inviteUserId")) ? null : Api.str(c.body, "inviteUserId");
            if (!verifyGroups.contains(g.groupId)) {
                join(g, uid, inviter == null ? uid : inviter, (int) Api.num(c.body, "inviteType", 4));
                return true;
            }
            apply(g, uid, inviter, (int) Api.num(c.body, "inviteType", 4), Api.str(c.body, "applyDesc"), store.uuid());
            return true;
        });
        // an invitation by a plain member of a group that needs verification waits for a manager
        Api.Handler invite = api.routes.get("/biz/group/groupMemberInviteJoin");
        api.routes.put("/biz/group/groupMemberInviteJoin", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            if (!verifyGroups.contains(g.groupId) || g.members.get(uid) >= 1) {
                return invite.handle(c);
            }
            JsonArray params = c.body.has("groupMemberParams") && c.body.get("groupMemberParams").isJsonArray()
                    ? c.body.getAsJsonArray("groupMemberParams") : new JsonArray();
            String batch = store.uuid();
            for (JsonElement e : params) {
                String m = Api.str(e.getAsJsonObject(), "userUid");
                if (m != null && store.users.containsKey(m) && !g.members.containsKey(m)) {
                    apply(g, m, uid, 1, Api.str(c.body, "inviteDesc"), batch);
                }
            }
            return true;
        });
        api.routes.put("/biz/group/groupMemberReqGroupId", c -> {
            String uid = api.me(c);
            Store.Group g = managedGroup(uid, Api.str(c.body, "groupId"));
            return requestPage(uid, Collections.singletonList(g.groupId), c);
        });
        api.routes.put("/biz/group/groupMemberReqUserId", c -> {
            String uid = api.me(c);
            List<String> managed = new ArrayList<>();
            for (Store.Group g : store.groups.values()) {
                Integer role = g.members.get(uid);
                if (role != null && role >= 1 && g.groupStatus != 2) {
                    managed.add(g.groupId);
                }
            }
            return requestPage(uid, managed, c);
        });
        api.routes.put("/biz/group/groupMemberReqVerifyBatch", c -> {
            String uid = api.me(c);
            boolean passed = "1".equals(Api.str(c.body, "verfiyStatus"));
            JsonArray params = c.body.has("memreqParams") && c.body.get("memreqParams").isJsonArray()
                    ? c.body.getAsJsonArray("memreqParams") : new JsonArray();
            JsonArray results = new JsonArray();
            for (JsonElement e : params) {
                String id = Api.str(e.getAsJsonObject(), "memreqUuid");
                JoinRequest r = find(id);
                boolean done = false;
                if (r != null && r.status == 0 && r.groupId.equals(Api.str(e.getAsJsonObject(), "groupId"))) {
                    Store.Group g = managedGroup(uid, r.groupId);
                    r.status = passed ? 1 : 2;
                    if (passed && !g.members.containsKey(r.userUid)) {
                        join(g, r.userUid, uid, r.inviteType == 1 ? 0 : r.inviteType);
                    }
                    done = true;
                }
                JsonObject o = new JsonObject();
                o.addProperty("memreqUuid", id);
                o.addProperty("beStatus", String.valueOf(r == null ? 0 : r.status));
                o.addProperty("result", done);
                results.add(o);
            }
            return results;
        });
        api.routes.put("/biz/groupHair/createHairGroup", c -> {
            String uid = api.me(c);
            Label l = new Label();
            l.id = store.nextId();
            l.owner = uid;
            l.users = strings(c.body, "userUidList");
            l.groups = strings(c.body, "groupUidList");
            if (l.users.isEmpty() && l.groups.isEmpty()) {
                throw new Api.ApiException(Api.BAD_REQUEST, "nobody to send to");
            }
            StringBuilder name = new StringBuilder();
            for (String u : l.users) {
                name.append(name.length() > 0 ? "、" : "").append(store.users.containsKey(u) ? store.users.get(u).nickname : u);
            }
            for (String g : l.groups) {
                name.append(name.length() > 0 ? "、" : "").append(store.groups.containsKey(g) ? store.groups.get(g).groupName : g);
            }
            l.name = Api.empty(Api.str(c.body, "label")) ? name.toString() : Api.str(c.body, "label");
            labels.add(l);
            return String.valueOf(l.id);
        });
        api.routes.put("/biz/groupHair/sendHairMessage", c -> {
            String uid = api.me(c);
            Label l = label(uid, Api.str(c.body, "labelId"));
            Task t = new Task();
            t.id = store.nextId();
            t.owner = uid;
            t.label = l;
            t.mtype = (int) Api.num(c.body, "mtype", 0);
            t.body = Api.str(c.body, "body");
            t.sendTime = System.currentTimeMillis();
            String text = null;
            try {
                text = Api.str(com.google.gson.JsonParser.parseString(t.body).getAsJsonObject(), "content");
            } catch (RuntimeException e) {
                // not a text body
            }
            for (String u : l.users) {
                t.total++;
                send(t, u, 0, text, store.areFriends(uid, u) ? null : "not a friend");
            }
            for (String g : l.groups) {
                t.total++;
                Store.Group group = store.groups.get(g);
                send(t, g, 1, text, group == null || group.groupStatus == 2 || !group.members.containsKey(uid) ? "not a member of the group" : null);
            }
            tasks.add(t);
            Store.Conversation cv = store.conversation(uid, GROUP_SEND_PEER, 3);
            cv.delFlag = 0;
            cv.dialogTime = t.sendTime;
            cv.updated = t.sendTime;
            return String.valueOf(t.id);
        });
        api.routes.put("/biz/groupHair/getMessageList", c -> {
            String uid = api.me(c);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = tasks.size() - 1; i >= 0; i--) {
                Task t = tasks.get(i);
                if (t.owner.equals(uid)) {
                    rows.add(taskRow(t));
                }
            }
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "records");
        });
        api.routes.put("/biz/groupHair/getGroupHairUserList", c -> {
            String uid = api.me(c);
            Label l = Api.empty(Api.str(c.body, "taskId")) ? label(uid, Api.str(c.body, "labelId")) : task(uid, Api.str(c.body, "taskId")).label;
            List<JsonObject> rows = new ArrayList<>();
            for (String u : l.users) {
                rows.add(memberRow(l, u, 0));
            }
            for (String g : l.groups) {
                rows.add(memberRow(l, g, 1));
            }
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "records");
        });
        api.routes.put("/biz/groupHair/getGroupHairErrorUserList", c -> {
            Task t = task(api.me(c), Api.str(c.body, "taskId"));
            List<JsonElement> rows = new ArrayList<>();
            t.errors.forEach(rows::add);
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "records");
        });
        api.routes.put("/biz/groupHair/deleteHairMessage", c -> {
            tasks.remove(task(api.me(c), Api.str(c.body, "taskId")));
            return true;
        });
        // one member as the group's member list gives him (the SDK fetches the operator of an invitation)
        api.routes.put("/biz/groupMember/getMemberByGidUid", c -> {
            api.me(c);
            Store.Group g = api.group(Api.str(c.body, "groupId"));
            Store.User u = store.users.get(Api.str(c.body, "userUid"));
            if (u == null || !g.members.containsKey(u.uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            JsonObject m = new JsonObject();
            m.addProperty("userUid", u.uid);
            m.addProperty("userAvatar", u.avatar);
            m.addProperty("userNickname", u.nickname);
            m.addProperty("nicknameInGroup", g.nickInGroup.get(u.uid));
            m.addProperty("role", g.members.get(u.uid));
            m.addProperty("roleId", 0);
            m.addProperty("roleName", "");
            m.addProperty("roleNameEn", "");
            m.addProperty("headWearUrl", "");
            return m;
        });
        // a new account gets the system notices
        Api.Handler register = api.routes.get("/auth/account/v2/register");
        api.routes.put("/auth/account/v2/register", c -> {
            Object data = register.handle(c);
            String uid = Api.str((JsonObject) data, "userUID");
            for (String[] n : store.notices) {
                if (!n[0].contains("::")) {
                    api.push.notice(NOTICE_PEER, NOTICE_NAME, uid, n[0], n[1]);
                }
            }
            // "Source::Title": a notice of its own source, in that source's conversation, newer than the general one's
            for (String[] n : store.notices) {
                String[] source = n[0].split("::", 2);
                if (source.length == 2) {
                    ChatInputRoutes.later();
                    api.push.notice(ChatInputRoutes.noticeSource(store, source[0]), source[0], uid, source[1], n[1]);
                }
            }
            return data;
        });
        // the system conversations carry their own names
        Api.Handler dialogs = api.routes.get("/biz/dialogs/getDialogsPaged");
        api.routes.put("/biz/dialogs/getDialogsPaged", c -> {
            JsonObject o = (JsonObject) dialogs.handle(c);
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("dialogType").getAsInt() == 5 && GROUP_APPLY_PEER.equals(row.get("peerUid").getAsString())) {
                    row.addProperty("userName", GROUP_APPLY_NAME);
                } else if (row.get("dialogType").getAsInt() == 3 && GROUP_SEND_PEER.equals(row.get("peerUid").getAsString())) {
                    row.addProperty("userName", GROUP_SEND_NAME);
                } else if (row.get("dialogType").getAsInt() == 4 && NOTICE_PEER.equals(row.get("peerUid").getAsString())) {
                    row.addProperty("userName", NOTICE_NAME);
                }
            }
            return o;
        });
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                if (!list.contains(e.getAsString())) {
                    list.add(e.getAsString());
                }
            }
        }
        return list;
    }

    private Label label(String uid, String id) throws Api.ApiException {
        for (Label l : labels) {
            if (String.valueOf(l.id).equals(id) && l.owner.equals(uid)) {
                return l;
            }
        }
        throw new Api.ApiException(Api.BAD_REQUEST, "no such label");
    }

    private Task task(String uid, String id) throws Api.ApiException {
        for (Task t : tasks) {
            if (String.valueOf(t.id).equals(id) && t.owner.equals(uid)) {
                return t;
            }
        }
        throw new Api.ApiException(Api.BAD_REQUEST, "no such group send");
    }

    /** one target of a group send: the text goes out, or the reason it cannot is kept */
    private void send(Task t, String to, int chatType, String text, String refused) {
        String error = refused != null ? refused : t.mtype != 0 || text == null ? "message type not supported" : null;
        if (error == null && api.push.textFor(t.owner, to, chatType, text) != null) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(store.nextId()));
        o.addProperty("taskId", String.valueOf(t.id));
        o.addProperty("errorUserUid", to);
        o.addProperty("errorMsg", error == null ? "not delivered" : error);
        o.addProperty("sendTime", String.valueOf(t.sendTime));
        o.addProperty("chatType", chatType);
        t.errors.add(o);
    }

    private JsonObject taskRow(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("labelId", t.label.id);
        o.addProperty("label", t.label.name);
        o.addProperty("mtype", t.mtype);
        o.addProperty("body", t.body);
        o.addProperty("sendTime", String.valueOf(t.sendTime));
        o.addProperty("status", 1);
        o.addProperty("totalCount", t.total);
        o.addProperty("errorCount", t.errors.size());
        o.add("userUidList", gson.toJsonTree(t.label.users));
        o.add("groupUidList", gson.toJsonTree(t.label.groups));
        return o;
    }

    private JsonObject memberRow(Label l, String member, int chatType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id + ":" + member);
        o.addProperty("labelId", String.valueOf(l.id));
        o.addProperty("memberUid", member);
        o.addProperty("chatType", chatType);
        return o;
    }

    /** a group the user owns or manages */
    private Store.Group managedGroup(String uid, String groupId) throws Api.ApiException {
        Store.Group g = api.memberGroup(uid, groupId);
        if (g.members.get(uid) < 1) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner or a manager can do this");
        }
        return g;
    }

    private JoinRequest find(String memreqUuid) {
        for (JoinRequest r : joinRequests) {
            if (r.memreqUuid.equals(memreqUuid)) {
                return r;
            }
        }
        return null;
    }

    /**
     * the user becomes a member; the members hear of it as of an invitation by the operator, with
     * joinType how he came in, as the invite confirmation tells it (an invitation, inviteType 1, is 0)
     */
    private void join(Store.Group g, String uid, String operatorUid, int joinType) {
        g.members.put(uid, 0);
        g.left.remove(uid);
        g.updated = System.currentTimeMillis();
        List<String> joined = Collections.singletonList(uid);
        for (String m : g.members.keySet()) {
            api.push.groupJoin(m, g.groupId, operatorUid, joined, joinType);
        }
    }

    private void apply(Store.Group g, String uid, String inviter, int inviteType, String desc, String batch) {
        for (JoinRequest r : joinRequests) {
            if (r.status == 0 && r.groupId.equals(g.groupId) && r.userUid.equals(uid)) {
                r.desc = desc;
                r.time = System.currentTimeMillis();
                return;
            }
        }
        JoinRequest r = new JoinRequest();
        r.memreqUuid = store.uuid();
        r.groupId = g.groupId;
        r.userUid = uid;
        r.inviteUserId = inviter;
        r.inviteType = inviteType;
        r.desc = desc == null ? "" : desc;
        r.time = System.currentTimeMillis();
        r.batchId = batch;
        joinRequests.add(r);
        for (java.util.Map.Entry<String, Integer> m : g.members.entrySet()) {
            if (m.getValue() >= 1) {
                Store.Conversation cv = store.conversation(m.getKey(), GROUP_APPLY_PEER, 5);
                cv.delFlag = 0;
                cv.unReadCount++;
                cv.dialogTime = r.time;
                cv.updated = r.time;
            }
        }
    }

    private JsonObject requestPage(String uid, List<String> groupIds, Api.Call c) {
        String status = Api.str(c.body, "beStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = joinRequests.size() - 1; i >= 0; i--) {
            JoinRequest r = joinRequests.get(i);
            if (groupIds.contains(r.groupId) && (Api.empty(status) || status.equals(String.valueOf(r.status)))) {
                rows.add(requestRow(r));
            }
        }
        // the list read, the applications conversation is read
        Store.Conversation cv = store.findConversation(uid, GROUP_APPLY_PEER, 5);
        if (cv != null && cv.unReadCount > 0) {
            cv.unReadCount = 0;
            cv.updated = System.currentTimeMillis();
        }
        return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "records");
    }

    private JsonObject requestRow(JoinRequest r) {
        Store.Group g = store.groups.get(r.groupId);
        Store.User u = store.users.get(r.userUid);
        Store.User inviter = r.inviteUserId == null ? null : store.users.get(r.inviteUserId);
        JsonObject o = new JsonObject();
        o.addProperty("memreqUuid", r.memreqUuid);
        o.addProperty("groupId", r.groupId);
        o.addProperty("groupName", g.groupName);
        o.addProperty("userUid", u.uid);
        o.addProperty("userNickName", u.nickname);
        o.addProperty("userAvatarFileName", u.avatar);
        o.addProperty("beDesc", r.desc);
        o.addProperty("beInviteUserId", inviter == null ? "" : inviter.uid);
        o.addProperty("beInviteNickname", inviter == null ? "" : inviter.nickname);
        o.addProperty("beUserAvatarFileName", inviter == null ? "" : inviter.avatar);
        o.addProperty("beInviteType", String.valueOf(r.inviteType));
        o.addProperty("beInviteTime", String.valueOf(r.time));
        o.addProperty("beStatus", r.status);
        o.addProperty("batchId", r.batchId);
        o.addProperty("num", 1);
        o.addProperty("roleId", 0);
        o.addProperty("roleName", "");
        o.addProperty("roleNameEn", "");
        o.addProperty("headWearUrl", "");
        return o;
    }
}
