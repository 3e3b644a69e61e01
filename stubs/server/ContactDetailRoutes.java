package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The replacement server's routes for the blacklist of the profile screen and the blocked-users
 * screen: block or unblock a user (/biz/friend/friendBlack, status "1" or "0"), whether the caller
 * has blocked a user (/biz/friend/blackState, data true or false) and the caller's blocked users
 * (/biz/friend/friendBlackList, in the order they were blocked).
 *
 * Decisions the client code leaves open: any other user can be blocked, friend or not, and
 * blocking keeps the friendship; nobody can block himself. A user who has blocked another gets no
 * friend request from him (/biz/friend/addFriend answers NOT_ALLOWED).
 */
final class ContactDetailRoutes {

    private final Api api;
    private final Store store;
    /** user uid -> the uids he has blocked */
    private final Map<String, Set<String>> blacklists = new HashMap<>();

    ContactDetailRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.routes.put("/biz/friend/friendBlack", c -> {
            String uid = api.me(c);
            String other = Api.str(c.body, "friendUserUid");
            api.user(other);
            if (uid.equals(other)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "cannot block yourself");
            }
            String status = Api.str(c.body, "status");
            if ("1".equals(status)) {
                blacklistOf(uid).add(other);
            } else if ("0".equals(status)) {
                blacklistOf(uid).remove(other);
            } else {
                throw new Api.ApiException(Api.BAD_REQUEST, "status is 1 or 0");
            }
            return true;
        });
        api.routes.put("/biz/friend/blackState", c -> {
            String uid = api.me(c);
            return blacklistOf(uid).contains(Api.str(c.body, "friendUserUid"));
        });
        api.routes.put("/biz/friend/friendBlackList", c -> {
            Store.User me = api.user(api.me(c));
            JsonArray list = new JsonArray();
            for (String uid : blacklistOf(me.uid)) {
                Store.User u = store.users.get(uid);
                Store.Friend f = me.friends.get(uid);
                JsonObject o = new JsonObject();
                o.addProperty("friendUserUID", u.uid);
                o.addProperty("nickname", u.nickname);
                o.addProperty("avatar", u.avatar);
                o.addProperty("remarks", f == null || f.status != 1 ? "" : f.remark);
                o.addProperty("headWearUrl", "");
                o.addProperty("roleName", "");
                o.addProperty("roleNameEn", "");
                o.addProperty("disableStatus", 0);
                o.addProperty("roleId", 0);
                list.add(o);
            }
            return list;
        });
        Api.Handler addFriend = api.routes.get("/biz/friend/addFriend");
        api.routes.put("/biz/friend/addFriend", c -> {
            String uid = api.me(c);
            if (blacklistOf(Api.str(c.body, "friendUserUid")).contains(uid)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the user does not take your requests");
            }
            return addFriend.handle(c);
        });
    }

    private Set<String> blacklistOf(String uid) {
        return blacklists.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }
}
