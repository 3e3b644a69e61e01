package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garmevo.imsdk.proto.message.IMChatMessage;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's routes for the Me tab's settings screens: the user name
 * (/biz/user/updateUserName), closing the account (/auth/account/accountClose), the device security
 * code (/auth/user/security/saveSecurityCode, updateSecurityCode, closeSecurityCode), the default
 * translation settings (/biz/userTranslateDefault, /biz/userTranslateDefault/upload) and the
 * favourites (/biz/collect/save, pageList, delete).
 *
 * Decisions the client code leaves open: every secret the app sends with an encryptKey (password,
 * security codes) is LatM.ep(encryptKey + value), the key used once for all the fields of one
 * request. A user name follows the register rule (6-16 characters, unused). A closed account loses
 * its login names and tokens, so it can no longer log in; what its friends keep of it stays. A
 * security code is kept as the user set it; changing or closing it needs the current code and the
 * account password. A favourite copies the message when it is saved (its body as JSON: a text's
 * {"content"}, an image's {"path","name","size","ext","type"}); the list is newest first.
 */
final class MineSetRoutes {

    static final class Collect {
        String collectId;
        String smsgId;
        String createTime;
        long created;
        String body;
        int ctype;
        int mtype;
        String fromUid;
        String nick;
        String icon;
        String friendRemark;
    }

    private final Api api;
    private final Store store;
    private final Gson gson = new Gson();
    /** each user's default translation settings, as the app uploaded them */
    private final Map<String, JsonObject> translateDefaults = new HashMap<>();
    /** each user's favourites by collectId, oldest first */
    private final Map<String, Map<String, Collect>> collects = new HashMap<>();

    MineSetRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.routes.put("/biz/user/updateUserName", c -> {
            Store.User u = api.user(api.me(c));
            String name = Api.str(c.body, "userName");
            if (Api.empty(name) || name.length() < 6 || name.length() > 16) {
                throw new Api.ApiException(Api.BAD_REQUEST, "account must have 6-16 characters");
            }
            Store.User other = store.findByLogin(1, name, null);
            if (other != null && other != u) {
                throw new Api.ApiException(Api.USER_EXISTS, "account already exists");
            }
            u.userName = name;
            touchFriendsOf(u.uid);
            return true;
        });
        api.routes.put("/auth/account/accountClose", c -> {
            String uid = api.me(c);
            Store.User u = api.user(uid);
            int loginType = (int) Api.num(c.body, "loginType", 1);
            Store.User named = store.findByLogin(loginType == 0 ? 1 : loginType, Api.str(c.body, "loginInfo"), Api.str(c.body, "areaCode"));
            if (named != u) {
                throw new Api.ApiException(Api.USER_MISSING, "user does not exist");
            }
            String[] plain = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "userPw"));
            if (!store.checkPassword(u, plain[0])) {
                throw new Api.ApiException(Api.WRONG_PASSWORD, "account or password is wrong");
            }
            u.userName = null;
            u.mail = null;
            u.phone = null;
            store.tokens.values().removeIf(t -> uid.equals(t.uid));
            Server.log("closed the account of " + uid);
            return "";
        });
        api.routes.put("/auth/user/security/saveSecurityCode", c -> {
            Store.User u = api.user(api.me(c));
            String code = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "securityCode"))[0];
            if (Api.empty(code)) {
                throw new Api.ApiException(Api.BAD_REQUEST, "security code is empty");
            }
            if (u.securityCode != null) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "a security code is already set");
            }
            u.securityCode = code;
            return true;
        });
        api.routes.put("/auth/user/security/updateSecurityCode", c -> {
            Store.User u = api.user(api.me(c));
            String[] plain = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "originalSecurityCode"),
                    Api.str(c.body, "securityCode"), Api.str(c.body, "password"));
            checkCodeAndPassword(u, plain[0], plain[2]);
            if (Api.empty(plain[1])) {
                throw new Api.ApiException(Api.BAD_REQUEST, "security code is empty");
            }
            u.securityCode = plain[1];
            return true;
        });
        api.routes.put("/auth/user/security/closeSecurityCode", c -> {
            Store.User u = api.user(api.me(c));
            String[] plain = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "originalSecurityCode"), Api.str(c.body, "password"));
            checkCodeAndPassword(u, plain[0], plain[1]);
            u.securityCode = null;
            return true;
        });
        api.routes.put("/biz/userTranslateDefault", c -> {
            String uid = api.me(c);
            JsonObject o = translateDefaults.get(uid);
            return o == null ? com.google.gson.JsonNull.INSTANCE : o;
        });
        api.routes.put("/biz/userTranslateDefault/upload", c -> {
            String uid = api.me(c);
            JsonObject o = new JsonObject();
            o.addProperty("userUid", uid);
            for (String k : new String[]{"sendChannel", "sendTargetLang", "receiveChannel", "receiveTargetLang",
                    "sendChannelName", "sendTargetLangName", "receiveChannelName", "receiveTargetLangName"}) {
                o.addProperty(k, Api.str(c.body, k));
            }
            translateDefaults.put(uid, o);
            return true;
        });
        api.routes.put("/biz/collect/save", c -> {
            String uid = api.me(c);
            String sMsgId = Api.str(c.body, "smsgId");
            Store.Message m = message(uid, sMsgId);
            if (m == null) {
                throw new Api.ApiException(Api.BAD_REQUEST, "message does not exist");
            }
            Map<String, Collect> mine = collectsOf(uid);
            for (Collect k : mine.values()) {
                if (k.smsgId.equals(sMsgId)) {
                    return k.collectId;
                }
            }
            Collect k = new Collect();
            k.collectId = String.valueOf(store.nextId());
            k.smsgId = sMsgId;
            k.created = System.currentTimeMillis();
            k.createTime = String.valueOf(k.created);
            k.ctype = m.cType;
            k.mtype = m.mType;
            k.fromUid = m.fromUid;
            k.nick = m.nick;
            k.icon = m.icon;
            Store.User me = store.users.get(uid);
            Store.Friend f = me.friends.get(m.fromUid);
            k.friendRemark = f == null ? "" : f.remark;
            k.body = body(m);
            mine.put(k.collectId, k);
            return k.collectId;
        });
        api.routes.put("/biz/collect/pageList", c -> {
            String uid = api.me(c);
            List<Collect> all = new ArrayList<>(collectsOf(uid).values());
            java.util.Collections.reverse(all);
            return Api.page(all, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "items");
        });
        api.routes.put("/biz/collect/delete", c -> {
            String uid = api.me(c);
            Map<String, Collect> mine = collectsOf(uid);
            String id = Api.str(c.body, "collectId");
            if (id == null || mine.remove(id) == null) {
                throw new Api.ApiException(Api.BAD_REQUEST, "favourite does not exist");
            }
            return true;
        });
    }

    private void checkCodeAndPassword(Store.User u, String code, String password) throws Api.ApiException {
        if (u.securityCode == null) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "no security code is set");
        }
        if (!u.securityCode.equals(code)) {
            throw new Api.ApiException(Api.WRONG_CODE, "security code is wrong");
        }
        if (!store.checkPassword(u, password)) {
            throw new Api.ApiException(Api.WRONG_PASSWORD, "password is wrong");
        }
    }

    /** the plain values of the fields sent as LatM.ep(encryptKey + value); the key is used once */
    private String[] open(String encryptKey, String... sent) throws Api.ApiException {
        String[] plain = new String[sent.length];
        if (Api.empty(encryptKey)) {
            return sent.clone();
        }
        Long expires = store.encryptKeys.remove(encryptKey);
        if (expires == null || expires < System.currentTimeMillis()) {
            throw new Api.ApiException(Api.BAD_REQUEST, "encrypt key is unknown or expired");
        }
        for (int i = 0; i < sent.length; i++) {
            if (sent[i] == null) {
                continue;
            }
            String p = Cipher.decrypt(sent[i]);
            if (p == null || !p.startsWith(encryptKey)) {
                throw new Api.ApiException(Api.WRONG_PASSWORD, "account or password is wrong");
            }
            plain[i] = p.substring(encryptKey.length());
        }
        return plain;
    }

    private void touchFriendsOf(String uid) {
        long now = System.currentTimeMillis();
        for (Store.User u : store.users.values()) {
            Store.Friend f = u.friends.get(uid);
            if (f != null) {
                f.updated = now;
            }
        }
    }

    private Map<String, Collect> collectsOf(String uid) {
        Map<String, Collect> m = collects.get(uid);
        if (m == null) {
            m = new LinkedHashMap<>();
            collects.put(uid, m);
        }
        return m;
    }

    /** a message the user can see: his own chats' or his groups' */
    private Store.Message message(String uid, String sMsgId) {
        if (sMsgId == null) {
            return null;
        }
        for (Map.Entry<String, List<Store.Message>> e : store.history.entrySet()) {
            for (Store.Message m : e.getValue()) {
                if (!m.deleted && sMsgId.equals(m.sMsgId) && (uid.equals(m.fromUid) || uid.equals(m.toUid)
                        || (m.cType == 1 && store.groups.containsKey(m.toUid) && store.groups.get(m.toUid).members.containsKey(uid)))) {
                    return m;
                }
            }
        }
        return null;
    }

    private static String body(Store.Message m) {
        JsonObject o = new JsonObject();
        try {
            IMChatMessage chat = IMChatMessage.parseFrom(Base64.getDecoder().decode(m.body));
            if (chat.hasTextMessage()) {
                o.addProperty("content", chat.getTextMessage().getContent());
            } else if (chat.hasImageMessage()) {
                o.addProperty("path", chat.getImageMessage().getIImg());
                o.addProperty("name", chat.getImageMessage().getName());
                o.addProperty("ext", chat.getImageMessage().getExt());
                o.addProperty("type", "image");
            }
        } catch (Exception e) {
            // a body the server cannot read: kept empty
        }
        return o.toString();
    }
}
