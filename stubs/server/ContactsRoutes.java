package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement server's routes of the messages tab's quick web (/biz/quickApps/*): each user's
 * own list of web pages (name, address, picture, an optional password), listed page by page in
 * the order they were made, made, changed, read one by one and deleted.
 *
 * Also what a friend request carries (/biz/friend/addFriend "reason" and "remark"): the message is
 * in the request's row of both users' lists (v2/friendReqList "reason"); the remark becomes the
 * requester's remark of the other user when he accepts (friendReqVerify).
 *
 * Decisions the client code leaves open: a page's password is kept hashed; the list never holds
 * it; reading a protected page (getQuickAppById) needs it and answers the page with the password
 * given, so that the edit form shows it. A change that keeps the password switch on without a new
 * password keeps the old one. Every page a user makes is his own (appType 1, allowUserDelete 1).
 */
final class ContactsRoutes {

    private final Api api;
    private final Store store;
    /** user uid -> his quick web pages by qaUuid, in the order they were made */
    private final Map<String, Map<String, QuickApp>> quickApps = new HashMap<>();
    /** "fromUid toUid" of a waiting request -> {message, remark} */
    private final Map<String, String[]> requestTexts = new HashMap<>();
    private long order;

    static final class QuickApp {
        String uuid;
        String name;
        String url;
        String pic;
        byte[] salt;
        byte[] hash;
        long order;
    }

    ContactsRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        Api.Handler addFriend = api.routes.get("/biz/friend/addFriend");
        api.routes.put("/biz/friend/addFriend", c -> {
            Object r = addFriend.handle(c);
            requestTexts.put(api.me(c) + " " + Api.str(c.body, "friendUserUid"),
                    new String[]{Api.str(c.body, "reason"), Api.str(c.body, "remark")});
            return r;
        });
        Api.Handler verify = api.routes.get("/biz/friend/friendReqVerify");
        api.routes.put("/biz/friend/friendReqVerify", c -> {
            Object r = verify.handle(c);
            String from = Api.str(c.body, "friendUserUid");
            String[] texts = requestTexts.get(from + " " + api.me(c));
            Store.Friend f = store.users.get(from).friends.get(api.me(c));
            if (texts != null && !Api.empty(texts[1]) && f != null) {
                f.remark = texts[1];
            }
            return r;
        });
        Api.Handler list = api.routes.get("/biz/friend/v2/friendReqList");
        api.routes.put("/biz/friend/v2/friendReqList", c -> {
            JsonObject page = (JsonObject) list.handle(c);
            for (com.google.gson.JsonElement e : page.getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject();
                String[] texts = requestTexts.get(Api.str(row, "fromUserUid") + " " + Api.str(row, "beUserUid"));
                row.addProperty("reason", texts == null ? null : texts[0]);
            }
            return page;
        });
        api.routes.put("/biz/quickApps/selectQuickApps", c -> {
            List<Object> rows = new ArrayList<>();
            for (QuickApp a : appsOf(api.me(c)).values()) {
                rows.add(json(a, null));
            }
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20),
                    new com.google.gson.Gson(), "items");
        });
        api.routes.put("/biz/quickApps/createQuickApp", c -> {
            QuickApp a = new QuickApp();
            a.uuid = UUID.randomUUID().toString().replace("-", "");
            a.order = ++order;
            fill(a, c.body);
            appsOf(api.me(c)).put(a.uuid, a);
            return json(a, Api.str(c.body, "qaPwd"));
        });
        api.routes.put("/biz/quickApps/updateQuickApp", c -> {
            QuickApp a = find(c);
            fill(a, c.body);
            return json(a, Api.str(c.body, "qaPwd"));
        });
        api.routes.put("/biz/quickApps/getQuickAppById", c -> {
            QuickApp a = find(c);
            String pwd = Api.str(c.body, "qaPwd");
            if (a.hash != null && !java.security.MessageDigest.isEqual(a.hash, Store.hash(String.valueOf(pwd), a.salt))) {
                throw new Api.ApiException(Api.WRONG_PASSWORD, "wrong password");
            }
            return json(a, a.hash == null ? null : pwd);
        });
        api.routes.put("/biz/quickApps/deleteQuickApp", c -> {
            QuickApp a = find(c);
            appsOf(api.me(c)).remove(a.uuid);
            return true;
        });
    }

    private Map<String, QuickApp> appsOf(String uid) {
        return quickApps.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private QuickApp find(Api.Call c) throws Api.ApiException {
        QuickApp a = appsOf(api.me(c)).get(String.valueOf(Api.str(c.body, "qaUuid")));
        if (a == null) {
            throw new Api.ApiException(Api.BAD_REQUEST, "no such quick web page");
        }
        return a;
    }

    /** name and address are needed; the password switch on needs a password unless one is kept */
    private void fill(QuickApp a, JsonObject body) throws Api.ApiException {
        String name = Api.str(body, "qaName");
        String url = Api.str(body, "qaAppUrl");
        if (Api.empty(name) || Api.empty(url)) {
            throw new Api.ApiException(Api.BAD_REQUEST, "name and address are needed");
        }
        String pwd = Api.str(body, "qaPwd");
        boolean open = Api.num(body, "qaPwdOpen", 0) == 1;
        if (open && Api.empty(pwd) && a.hash == null) {
            throw new Api.ApiException(Api.BAD_REQUEST, "password is empty");
        }
        a.name = name;
        a.url = url;
        a.pic = Api.str(body, "qaAppPic");
        if (!open) {
            a.salt = null;
            a.hash = null;
        } else if (!Api.empty(pwd)) {
            a.salt = UUID.randomUUID().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            a.hash = Store.hash(pwd, a.salt);
        }
    }

    private static JsonObject json(QuickApp a, String pwd) {
        JsonObject o = new JsonObject();
        o.addProperty("qaUuid", a.uuid);
        o.addProperty("qaName", a.name);
        o.addProperty("qaAppUrl", a.url);
        o.addProperty("qaAppPic", a.pic);
        o.addProperty("qaPwdOpen", a.hash == null ? 0 : 1);
        if (pwd != null) {
            o.addProperty("qaPwd", pwd);
        }
        o.addProperty("qaOrder", a.order);
        o.addProperty("appType", 1);
        o.addProperty("allowUserDelete", 1);
        return o;
    }
}
