package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
 * friend request from him (/biz/friend/addFriend answers NOT_ALLOWED) and no chat message (TcpFront
 * refuses it).
 *
 * Also each user's default list of friends (ugType -1, no name of its own: the app names it), made
 * when his lists or friends are first asked for: a friend in no list of his own is in it (his
 * ugUuid is the default's), a deleted list's friends go back to it, and it cannot be deleted.
 */
final class ContactDetailRoutes {

    private final Api api;
    private final Store store;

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
        registerDefaultSubset();
    }

    /** the default list: friends in no list of their own; created when first asked for */
    private void registerDefaultSubset() {
        for (String path : new String[]{"/biz/friend/list", "/biz/friend/detailByUserUidAndFriendUserUid",
                "/biz/userGroupUser/updateUserGroupUser", "/biz/userGroup/createUserGroup"}) {
            Api.Handler handler = api.routes.get(path);
            api.routes.put(path, c -> {
                String uid = api.me(c);
                String def = defaultSubset(uid);
                Object result = handler.handle(c);
                inDefault(result, def);
                return result;
            });
        }
        Api.Handler select = api.routes.get("/biz/userGroup/selectUserGroup");
        api.routes.put("/biz/userGroup/selectUserGroup", c -> {
            Store.User me = api.user(api.me(c));
            String def = defaultSubset(me.uid);
            JsonArray list = (JsonArray) select.handle(c);
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                if (def.equals(Api.str(o, "ugUuid"))) {
                    o.addProperty("ugType", -1);
                    JsonArray members = o.getAsJsonArray("contactList");
                    for (Store.Friend f : me.friends.values()) {
                        if (f.status == 1 && f.subset == null) {
                            members.add(api.contact(me, store.users.get(f.uid)));
                        }
                    }
                    o.addProperty("size", members.size());
                }
                inDefault(o, def);
            }
            return list;
        });
        Api.Handler delete = api.routes.get("/biz/userGroup/deleteUserGroup");
        api.routes.put("/biz/userGroup/deleteUserGroup", c -> {
            Store.User me = api.user(api.me(c));
            String ug = Api.str(c.body, "ugUuid");
            if (defaultSubset(me.uid).equals(ug)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the default list cannot be deleted");
            }
            Object result = delete.handle(c);
            long now = System.currentTimeMillis();
            for (Store.Friend f : me.friends.values()) {
                if (ug.equals(f.subset)) {
                    f.subset = null;
                    f.updated = now;
                }
            }
            return result;
        });
    }

    private String defaultSubset(String uid) {
        String id = "default-" + uid;
        Map<String, Store.Subset> subsets = store.subsets.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
        if (!subsets.containsKey(id)) {
            Store.Subset s = new Store.Subset();
            s.ugUuid = id;
            s.ugName = "";
            s.ugOrder = 0;
            s.updated = System.currentTimeMillis();
            subsets.put(id, s);
        }
        return id;
    }

    /** a friend in no list of his own shows in the default one */
    private static void inDefault(Object json, String def) {
        if (json instanceof JsonArray) {
            for (JsonElement e : (JsonArray) json) {
                inDefault(e, def);
            }
        } else if (json instanceof JsonObject) {
            JsonObject o = (JsonObject) json;
            if (o.has("friendUserUID") && "".equals(Api.str(o, "ugUuid")) && "1".equals(Api.str(o, "status"))) {
                o.addProperty("ugUuid", def);
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) {
                    inDefault(e.getValue(), def);
                }
            }
        }
    }

    private Set<String> blacklistOf(String uid) {
        return store.blacklists.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }
}
