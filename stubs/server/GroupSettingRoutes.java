package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The replacement server's routes for a group's notice, as the group settings screen uses them:
 * publish (/biz/group/createGroupNotice), change (/biz/group/updateGroupNotice), read it
 * (/biz/group/groupNoticeOne), mark it read (/biz/group/groupNoticeRead), and the notice in the
 * group's info (/biz/group/getGroupInfo, field groupNotice).
 *
 * Decisions the client code leaves open: a group has one notice at a time (publishing a new one
 * replaces it); only the owner and managers publish or change it; with isSendMsg 1 its text also
 * goes to the group as a message in the publisher's name; a notice's status is 1 for a member who has
 * read it (its publisher has), else 0.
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

    private final Api api;
    private final Store store;
    /** each group's notice, by group id */
    private final Map<String, Notice> notices = new HashMap<>();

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
        Api.Handler groupInfo = api.routes.get("/biz/group/getGroupInfo");
        api.routes.put("/biz/group/getGroupInfo", c -> {
            JsonObject o = (JsonObject) groupInfo.handle(c);
            Notice n = notices.get(o.get("groupId").getAsString());
            if (n != null && o.get("userInGroup").getAsInt() == 1) {
                o.add("groupNotice", row(n, api.me(c)));
            }
            return o;
        });
    }

    private Object publish(Api.Call c, Notice old) throws Api.ApiException {
        String uid = api.me(c);
        Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
        if (g.members.get(uid) > 2) {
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
            api.push().textFor(uid, g.groupId, 1, content);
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
