package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's routes for the chat's input bar and what it sends: each account's file
 * helper (the system user {@link #FILE_HELPER}, userType 1, a friend of every account; what is sent
 * to it is kept in the history like any chat and delivered to no one), and the sources of system
 * notices (--notice "Source::Title=Text": a notice from that source's own system user, its own
 * notice conversation; a notice without a source comes from the general one, MiscRoutes), and the
 * sensitive words (/biz/sensitive/v2/update, the words given with --sensitive).
 *
 * Decisions the client code leaves open: the file helper is one system user shared by all
 * accounts (no one can log in as it); it joins an account's friends the first time the account
 * syncs its friend list.
 */
final class ChatInputRoutes {

    /** the file helper's uid, as the contacts code looks for it */
    static final String FILE_HELPER = "100002";
    static final String FILE_HELPER_NAME = "File helper";

    private final Api api;
    private final Store store;
    /** when the word list was set (the server's start) */
    private final long wordsTime = System.currentTimeMillis();

    ChatInputRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        if (!store.users.containsKey(FILE_HELPER)) {
            Store.User helper = new Store.User();
            helper.uid = FILE_HELPER;
            helper.userName = "";
            helper.nickname = FILE_HELPER_NAME;
            store.users.put(FILE_HELPER, helper);
        }
        // every account has its file helper among its friends, as a system user (userType 1)
        Api.Handler friends = api.routes.get("/biz/friend/list");
        api.routes.put("/biz/friend/list", c -> {
            Store.User me = api.user(api.me(c));
            if (!me.friends.containsKey(FILE_HELPER)) {
                Store.Friend f = new Store.Friend();
                f.uid = FILE_HELPER;
                f.updated = System.currentTimeMillis();
                me.friends.put(FILE_HELPER, f);
            }
            JsonObject page = (JsonObject) friends.handle(c);
            for (JsonElement row : page.getAsJsonArray("rows")) {
                markFileHelper(row.getAsJsonObject());
            }
            return page;
        });
        api.routes.put("/biz/sensitive/v2/update", this::sensitiveWords);
        Api.Handler detail = api.routes.get("/biz/friend/detailByUserUidAndFriendUserUid");
        api.routes.put("/biz/friend/detailByUserUidAndFriendUserUid", c -> markFileHelper((JsonObject) detail.handle(c)));
    }

    /**
     * The system user a source of notices sends from (its own conversation, dialogType 4, named
     * after the source), made on first use: 1000040, 1000041, ... in the order the sources come.
     */
    static synchronized String noticeSource(Store store, String name) {
        for (int i = 0; ; i++) {
            String uid = "100004" + i;
            Store.User u = store.users.get(uid);
            if (u == null) {
                u = new Store.User();
                u.uid = uid;
                u.userName = "";
                u.nickname = name;
                store.users.put(uid, u);
            }
            if (name.equals(u.nickname)) {
                return uid;
            }
        }
    }

    /** the server's sensitive words as SensitiveApi pages them: all of them, unless the app has them up to the list's time */
    private JsonObject sensitiveWords(Api.Call c) throws Api.ApiException {
        api.me(c);
        List<JsonObject> records = new ArrayList<>();
        if (!String.valueOf(wordsTime).equals(Api.str(c.body, "updateTime"))) {
            for (int i = 0; i < store.sensitiveWords.size(); i++) {
                JsonObject w = new JsonObject();
                w.addProperty("id", i + 1);
                w.addProperty("filterType", 1);
                w.addProperty("sceneType", 1);
                w.addProperty("status", 0);
                w.addProperty("updateTime", String.valueOf(wordsTime));
                w.addProperty("wordText", store.sensitiveWords.get(i));
                records.add(w);
            }
        }
        JsonObject page = Api.page(records, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 500), new Gson(), "records");
        JsonObject r = new JsonObject();
        r.addProperty("updateTime", String.valueOf(wordsTime));
        r.add("page", page);
        return r;
    }

    private static JsonObject markFileHelper(JsonObject contact) {
        if (FILE_HELPER.equals(Api.str(contact, "friendUserUID"))) {
            contact.addProperty("userType", 1);
        }
        return contact;
    }
}
