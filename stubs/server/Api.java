package server;

import com.garmevo.imsdk.proto.message.BackDelMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement server's API: one table from path to handler, used by the HTTP front and by the
 * HTTP tunnel of the TCP front alike. A handler gets the request body as a JSON object (a form or
 * query string is turned into one) and the caller's token, and returns the "data" of the answer;
 * {@link #dispatch} wraps it in the app's envelope {code, message, data, traceId}, 10000 on success.
 */
public final class Api {

    public static final int OK = 10000;
    /** the codes of HttpData: token missing or expired */
    public static final int TOKEN_EXPIRED = 401;
    public static final int WRONG_PASSWORD = 40001;
    public static final int USER_EXISTS = 40002;
    public static final int USER_MISSING = 40003;
    public static final int WRONG_CODE = 40004;
    public static final int BAD_REQUEST = 40000;
    public static final int NOT_ALLOWED = 40005;
    /** IMServerMessage.ServerMsgType of the group events */
    public static final int GROUP_CREATE = 200;
    public static final int GROUP_KICK = 204;
    public static final int GROUP_DISSOLVE = 205;
    public static final int GROUP_INVITE = 215;

    /** what the API hands to the connected users (the TCP front) */
    public interface Push {
        boolean isOnline(String uid);

        /** a friend request from one user to another, or its acceptance */
        void friendEvent(String toUid, String fromUid, boolean confirmed);

        /**
         * a group event for one member: kind is the ServerMsgType (GROUP_CREATE, GROUP_INVITE,
         * GROUP_KICK, GROUP_DISSOLVE), subjects the users invited or removed
         */
        void groupEvent(String toUid, String groupId, String operatorUid, int kind, List<String> subjects);

        /** a member's joining that says how he came in (joinType: the confirmation's type, 4 a QR code, 0 an invitation) */
        default void groupJoin(String toUid, String groupId, String operatorUid, List<String> joined, int joinType) {
            groupEvent(toUid, groupId, operatorUid, GROUP_INVITE, joined);
        }

        /** a text message from a user to a user (cType 0) or group (1), sent by the server for him: its sMsgId */
        default String textFor(String fromUid, String to, int cType, String text) {
            return null;
        }

        /**
         * a call event for one user, as a chat message with a NetCallMessage body from the operator
         * to the chat (the group of a group call, else the user); sent only to a connected user
         */
        void callEvent(String toUid, String operatorUid, String chatTo, boolean group, byte[] netCallMessage);

        /**
         * an event of the /phone calls for one user: a server message CustomEvent whose content is
         * the event as JSON; sent only to a connected user
         */
        void callNotice(String toUid, String operatorUid, boolean group, String event);

        /**
         * a chat message the server puts into a chat in a user's name (an IMChatMessage, its from,
         * to and cType set): stored in the history and handed to every member, the sender too
         */
        void chatFromServer(byte[] imChatMessage);

        /** a server event (IMServerMessage of the given ServerMsgType, its body in bodyField) for one user */
        void serverEvent(String toUid, String fromUid, int type, int bodyField, byte[] body);

        /** a system notice (a chat message of the SystemNotice type) from a system peer to a user */
        default void notice(String fromUid, String nick, String toUid, String title, String text) {
        }
    }

    public static final class Call {
        public String path;
        public String token;
        /** the app's install ("deviceId" header) */
        public String deviceId;
        public JsonObject body;
        /** the caller's own HTTP base url, for the boot config */
        public String baseUrl;
    }

    public static final class ApiException extends Exception {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call c) throws ApiException;
    }

    private final Store store;
    private final Gson gson = new Gson();
    final Map<String, Handler> routes = new HashMap<>();
    Push push = new Push() {
        @Override
        public boolean isOnline(String uid) {
            return false;
        }

        @Override
        public void friendEvent(String toUid, String fromUid, boolean confirmed) {
        }

        @Override
        public void groupEvent(String toUid, String groupId, String operatorUid, int kind, List<String> subjects) {
        }

        @Override
        public void callEvent(String toUid, String operatorUid, String chatTo, boolean group, byte[] netCallMessage) {
        }

        @Override
        public void callNotice(String toUid, String operatorUid, boolean group, String event) {
        }

        @Override
        public void chatFromServer(byte[] imChatMessage) {
        }

        @Override
        public void serverEvent(String toUid, String fromUid, int type, int bodyField, byte[] body) {
        }
    };
    public volatile int tcpPort;
    MineRoutes mine;
    ChatRoutes chat;

    public Api(Store store) {
        this.store = store;
        new AuthRoutes().register();
        new ContactRoutes().register();
        (chat = new ChatRoutes()).register();
        new MiscRoutes(this).register();
        new CallRoutes(this, routes).register();
        WalletRoutes wallet = new WalletRoutes(this);
        wallet.register();
        new ChatPopsRoutes(this).register();
        new ContactDetailRoutes(this).register();
        new MineSetRoutes(this).register();
        new SignTeamRoutes(this, wallet).register();
        new ChatRowsRoutes(this).register();
        new GroupSettingRoutes(this).register();
        new LoginRoutes(this).register();
        new ImSdkRoutes(this).register();
        new ContactsRoutes(this).register();
        new ChatInputRoutes(this).register();
        (mine = new MineRoutes(this)).register();
        new GroupAvatarRoutes(this).register();
    }

    public Store store() {
        return store;
    }

    public void setPush(Push push) {
        this.push = push;
    }

    Push push() {
        return push;
    }

    /** whether the user's app is connected (and authenticated) over TCP */
    public boolean isOnline(String uid) {
        return push.isOnline(uid);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public boolean knows(String path) {
        return routes.containsKey(path);
    }

    /** the answer envelope as JSON text, or null when the path is not one of the API's */
    public String dispatch(Call c) {
        Handler h = routes.get(c.path);
        if (h == null) {
            return null;
        }
        JsonObject env = new JsonObject();
        try {
            Object data;
            synchronized (store) {
                data = h.handle(c);
            }
            env.addProperty("code", OK);
            env.addProperty("message", "success");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (ApiException e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            Server.log("error in " + c.path + ": " + e);
            env.addProperty("code", 500);
            env.addProperty("message", String.valueOf(e));
            env.add("data", JsonNull.INSTANCE);
        }
        env.addProperty("traceId", UUID.randomUUID().toString().replace("-", ""));
        return env.toString();
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return "true".equalsIgnoreCase(s) ? 1 : def;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** the caller, from the token header: every /biz path needs a live token */
    String me(Call c) throws ApiException {
        String uid = store.uidOf(c.token);
        if (uid == null || !store.users.containsKey(uid)) {
            throw new ApiException(TOKEN_EXPIRED, "token expired");
        }
        return uid;
    }

    Store.User user(String uid) throws ApiException {
        Store.User u = uid == null ? null : store.users.get(uid);
        if (u == null) {
            throw new ApiException(USER_MISSING, "user does not exist");
        }
        return u;
    }

    static JsonObject page(List<? extends Object> all, long pageNumber, long pageSize, Gson gson, String rowsKey) {
        int size = (int) (pageSize <= 0 ? 20 : pageSize);
        int number = (int) (pageNumber <= 0 ? 1 : pageNumber);
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonArray rows = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(total, number * size); i++) {
            Object o = all.get(i);
            rows.add(o instanceof JsonElement ? (JsonElement) o : gson.toJsonTree(o));
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", total);
        r.addProperty("totalCount", total);
        r.addProperty("pages", pages);
        r.addProperty("current", number);
        r.addProperty("currentPage", number);
        r.addProperty("size", size);
        r.addProperty("pageSize", size);
        r.add(rowsKey, rows);
        return r;
    }

    JsonObject userInfo(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userType", 0);
        o.addProperty("userUid", u.uid);
        o.addProperty("userSex", u.sex);
        o.addProperty("userName", u.userName);
        o.addProperty("headWearUrl", "");
        o.addProperty("userMail", u.mail);
        o.addProperty("userRegion", u.areaCode);
        o.addProperty("userPhone", u.phone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("nickname", u.nickname);
        o.addProperty("userBackgroundFile", "");
        o.addProperty("roleId", 0);
        o.addProperty("roleName", "");
        o.addProperty("roleNameEn", "");
        o.addProperty("disableStatus", 0);
        o.addProperty("showOfflineStatus", u.showOfflineStatus ? 1 : 0);
        o.addProperty("hasSecurityCode", u.securityCode != null);
        return o;
    }

    /** a friend as the app's ContactEntity reads it */
    JsonObject contact(Store.User owner, Store.User friend) {
        Store.Friend f = owner.friends.get(friend.uid);
        JsonObject o = new JsonObject();
        o.addProperty("friendUserUID", friend.uid);
        o.addProperty("nickname", friend.nickname);
        o.addProperty("remarks", f == null ? "" : f.remark);
        o.addProperty("descRemark", f == null ? "" : f.descRemark);
        o.addProperty("userName", friend.userName);
        o.addProperty("avatar", friend.avatar);
        o.addProperty("msgTop", f == null ? 0 : f.msgTop);
        o.addProperty("msgNoPromt", f == null ? 0 : f.msgNoPromt);
        o.addProperty("disableStatus", 0);
        o.addProperty("userType", 0);
        o.addProperty("onlineStatus", push.isOnline(friend.uid) && friend.showOfflineStatus ? 1 : 0);
        o.addProperty("ugUuid", f == null || f.subset == null ? "" : f.subset);
        o.addProperty("roleName", "");
        o.addProperty("roleNameEn", "");
        o.addProperty("headWearUrl", "");
        o.addProperty("status", f == null ? 0 : f.status);
        o.addProperty("roleId", 0);
        return o;
    }

    // ================================================================ boot and auth

    final class AuthRoutes {
        void register() {
            // the boot config the server-setting screen fetches from a domain and port
            routes.put("/biz/system/v2/getSystemConfig", this::configInfo);
            // health: where the TCP side listens
            routes.put("/biz/sso/connect", c -> {
                JsonObject o = new JsonObject();
                o.addProperty("tcpPort", String.valueOf(tcpPort));
                o.addProperty("cm", "127.0.0.1");
                o.addProperty("webSocketPort", "");
                return o;
            });
            routes.put("/auth/account/v2/generateEncryptKey", c -> {
                String key = store.hex(8);
                store.encryptKeys.put(key, System.currentTimeMillis() + Store.CODE_LIFE_MS);
                return key;
            });
            routes.put("/auth/account/v2/checkUser", c -> {
                Store.User u = store.findByLogin((int) num(c.body, "loginType", 1), str(c.body, "loginInfo"), str(c.body, "areaCode"));
                JsonObject o = new JsonObject();
                o.addProperty("userExit", u != null);
                o.addProperty("pwdExit", u != null && u.hash != null);
                return o;
            });
            routes.put("/auth/account/v2/checkUserExist", c -> {
                return store.findByLogin((int) num(c.body, "loginType", 1), str(c.body, "loginInfo"), str(c.body, "areaCode")) != null;
            });
            routes.put("/auth/account/v2/sendVerificationCode", this::sendCode);
            routes.put("/auth/account/v3/sendVerificationCode", this::sendCode);
            routes.put("/auth/account/v2/verificationCode", c -> {
                checkCode(Store.loginKey((int) num(c.body, "loginType", 1), str(c.body, "loginInfo"), str(c.body, "areaCode")), str(c.body, "code"), false);
                return true;
            });
            routes.put("/auth/verification/v2/createCode", c -> {
                String code = store.newCode(4);
                Store.Code k = new Store.Code();
                k.code = code;
                k.expires = System.currentTimeMillis() + Store.CODE_LIFE_MS;
                store.captchas.put(str(c.body, "deviceId") + ":" + str(c.body, "type"), k);
                Server.log("captcha for device " + str(c.body, "deviceId") + ": " + code);
                return Captcha.png(code);
            });
            routes.put("/auth/verification/v2/checkVerification", c -> {
                Store.Code k = store.captchas.get(str(c.body, "deviceId") + ":" + str(c.body, "type"));
                return k != null && k.expires > System.currentTimeMillis() && k.code.equalsIgnoreCase(String.valueOf(str(c.body, "code")));
            });
            routes.put("/auth/account/v2/register", c -> {
                int loginType = (int) num(c.body, "loginType", 1);
                String loginInfo = str(c.body, "loginInfo");
                String areaCode = str(c.body, "areaCode");
                if (empty(loginInfo)) {
                    throw new ApiException(BAD_REQUEST, "account is empty");
                }
                if (loginType == 1 && (loginInfo.length() < 6 || loginInfo.length() > 16)) {
                    throw new ApiException(BAD_REQUEST, "account must have 6-16 characters");
                }
                if (store.findByLogin(loginType, loginInfo, areaCode) != null) {
                    throw new ApiException(USER_EXISTS, "account already exists");
                }
                // mail and phone accounts prove the address with the code sent to it
                if (loginType == 2 || loginType == 3) {
                    checkCode(Store.loginKey(loginType, loginInfo, areaCode), str(c.body, "code"), true);
                }
                String password = plainPassword(str(c.body, "encryptKey"), str(c.body, "userPw"));
                if (empty(password)) {
                    throw new ApiException(BAD_REQUEST, "password is empty");
                }
                Store.User u = new Store.User();
                u.uid = store.newUid();
                if (loginType == 2) {
                    u.mail = loginInfo;
                    u.userName = "u" + u.uid;
                } else if (loginType == 3) {
                    u.phone = loginInfo;
                    u.areaCode = areaCode;
                    u.userName = "u" + u.uid;
                } else {
                    u.userName = loginInfo;
                }
                String nick = str(c.body, "nickName");
                u.nickname = empty(nick) ? loginInfo : nick;
                store.setPassword(u, password);
                store.users.put(u.uid, u);
                Server.log("registered " + u.userName + " (" + u.uid + ")");
                return loginModel(u, store.issueToken(u.uid));
            });
            routes.put("/auth/account/registerUserName", c -> {
                JsonObject b = new JsonObject();
                b.addProperty("loginType", 1);
                b.addProperty("loginInfo", str(c.body, "userName"));
                b.addProperty("nickName", str(c.body, "nickName"));
                b.addProperty("encryptKey", str(c.body, "encryptKey"));
                b.addProperty("userPw", str(c.body, "userPw"));
                Call r = new Call();
                r.path = "/auth/account/v2/register";
                r.body = b;
                return routes.get(r.path).handle(r);
            });
            routes.put("/auth/account/v4/login", this::login);
            routes.put("/auth/account/v5/login", this::login);
            routes.put("/auth/account/v2/autoToken", c -> {
                String uid = store.uidOf(str(c.body, "token"));
                if (uid == null) {
                    uid = store.uidOf(c.token);
                }
                if (uid == null || !store.users.containsKey(uid) || (str(c.body, "userUid") != null && !uid.equals(str(c.body, "userUid")))) {
                    throw new ApiException(TOKEN_EXPIRED, "token expired");
                }
                return store.issueToken(uid);
            });
            routes.put("/auth/account/outLogin", c -> {
                String token = !empty(str(c.body, "tokenLogin")) ? str(c.body, "tokenLogin") : c.token;
                String uid = store.uidOf(token);
                if (uid != null) {
                    store.tokens.remove(token);
                    Server.log("logged out " + uid);
                }
                return "";
            });
            routes.put("/auth/account/resetPassword", c -> {
                int loginType = (int) num(c.body, "loginType", 1);
                Store.User u = store.findByLogin(loginType, str(c.body, "loginInfo"), str(c.body, "areaCode"));
                if (u == null) {
                    throw new ApiException(USER_MISSING, "user does not exist");
                }
                checkCode(Store.loginKey(loginType, str(c.body, "loginInfo"), str(c.body, "areaCode")), str(c.body, "code"), true);
                store.setPassword(u, plainPassword(str(c.body, "encryptKey"), str(c.body, "userPw")));
                return true;
            });
            routes.put("/auth/user/checkUserPassword", c -> {
                Store.User u = user(me(c));
                return store.checkPassword(u, plainPassword(str(c.body, "encryptKey"), str(c.body, "password")));
            });
            routes.put("/auth/user/resetPassword", c -> {
                Store.User u = user(me(c));
                store.setPassword(u, plainPassword(str(c.body, "encryptKey"), str(c.body, "password")));
                return true;
            });
        }

        JsonObject configInfo(Call c) {
            JsonObject o = new JsonObject();
            o.addProperty("url", c.baseUrl);
            JsonArray urls = new JsonArray();
            urls.add(c.baseUrl);
            o.add("urlList", urls);
            // every login and register method: account, mail and phone
            o.addProperty("loginMethod", 7);
            o.addProperty("registerMethod", 7);
            o.addProperty("allowAddFriends", "1");
            o.addProperty("allowBeCreateGroup", "1");
            o.addProperty("showUserRead", "1");
            o.addProperty("maxGroupCount", "500");
            o.addProperty("contactsCount", "5000");
            o.addProperty("projectName", "IM");
            o.addProperty("groupMessageInterval", 0);
            o.addProperty("messageRecallTime", 2);
            o.addProperty("verifyAppVersion", false);
            o.addProperty("checkEnglishSymbol", false);
            o.addProperty("walletEnable", true);
            o.addProperty("enableAudioAndVideoCalls", 1);
            // files go to the server's own /file/upload (no object storage)
            o.addProperty("oss_config_type", "0");
            CallRoutes.engineConfig(o);
            MineRoutes.bootConfig(o, c.baseUrl);
            return o;
        }

        Object sendCode(Call c) throws ApiException {
            int loginType = (int) num(c.body, "loginType", 1);
            String loginInfo = str(c.body, "loginInfo");
            if (empty(loginInfo)) {
                throw new ApiException(BAD_REQUEST, "account is empty");
            }
            Store.Code k = new Store.Code();
            k.code = store.newCode(6);
            k.expires = System.currentTimeMillis() + Store.CODE_LIFE_MS;
            String key = Store.loginKey(loginType, loginInfo, str(c.body, "areaCode"));
            store.codes.put(key, k);
            // no mail or SMS can be sent from here: the code goes to the server's log
            Server.log("verification code for " + key + " (type " + str(c.body, "type") + "): " + k.code);
            return true;
        }

        void checkCode(String key, String code, boolean consume) throws ApiException {
            Store.Code k = store.codes.get(key);
            if (k == null || k.expires < System.currentTimeMillis() || code == null || !k.code.equals(code.trim())) {
                throw new ApiException(WRONG_CODE, "verification code is wrong or expired");
            }
            if (consume) {
                store.codes.remove(key);
            }
        }

        Object login(Call c) throws ApiException {
            int loginType = (int) num(c.body, "loginType", 1);
            String loginInfo = str(c.body, "loginInfo");
            String areaCode = str(c.body, "areaCode");
            Store.User u = store.findByLogin(loginType, loginInfo, areaCode);
            if (u == null) {
                throw new ApiException(USER_MISSING, "user does not exist");
            }
            String userPw = str(c.body, "userPw");
            if (!empty(userPw)) {
                if (!store.checkPassword(u, plainPassword(str(c.body, "encryptKey"), userPw))) {
                    Server.log("wrong password for " + loginInfo);
                    throw new ApiException(WRONG_PASSWORD, "account or password is wrong");
                }
            } else {
                // verification-code login
                checkCode(Store.loginKey(loginType, loginInfo, areaCode), str(c.body, "code"), true);
            }
            Server.log("logged in " + u.userName + " (" + u.uid + ")");
            return loginModel(u, store.issueToken(u.uid));
        }

        /**
         * The app sends a password as LatM.ep(encryptKey + password) with a key it fetched from
         * generateEncryptKey; the key is used once.
         */
        String plainPassword(String encryptKey, String sent) throws ApiException {
            if (sent == null) {
                return null;
            }
            if (empty(encryptKey)) {
                return sent;
            }
            Long expires = store.encryptKeys.remove(encryptKey);
            if (expires == null || expires < System.currentTimeMillis()) {
                throw new ApiException(BAD_REQUEST, "encrypt key is unknown or expired");
            }
            String plain = Cipher.decrypt(sent);
            if (plain == null || !plain.startsWith(encryptKey)) {
                throw new ApiException(WRONG_PASSWORD, "account or password is wrong");
            }
            return plain.substring(encryptKey.length());
        }
    }

    JsonObject loginModel(Store.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", u.userName);
        o.addProperty("nickname", u.nickname);
        o.addProperty("userSex", String.valueOf(u.sex));
        o.addProperty("avatar", u.avatar);
        o.addProperty("roleName", "");
        o.addProperty("userUID", u.uid);
        o.addProperty("roleNameEn", "");
        o.addProperty("multSign", "");
        o.addProperty("headWearUrl", "");
        o.addProperty("isVoiceNotice", u.isVoiceNotice);
        o.addProperty("isShakeNotice", u.isShakeNotice);
        o.addProperty("token", token);
        o.addProperty("refreshToken", token);
        return o;
    }

    // ================================================================ users, friends, groups, subsets

    final class ContactRoutes {
        void register() {
            routes.put("/biz/user/userInfo", c -> {
                String uid = me(c);
                String asked = str(c.body, "userUid");
                return userInfo(user(empty(asked) ? uid : asked));
            });
            routes.put("/biz/user/updateNickname", c -> {
                Store.User u = user(me(c));
                String n = str(c.body, "nickname");
                if (empty(n)) {
                    throw new ApiException(BAD_REQUEST, "nickname is empty");
                }
                u.nickname = n;
                touchFriendsOf(u.uid);
                return true;
            });
            routes.put("/biz/user/updateAvatar", c -> {
                Store.User u = user(me(c));
                u.avatar = String.valueOf(str(c.body, "avatar"));
                touchFriendsOf(u.uid);
                return true;
            });
            routes.put("/biz/user/setShowOffLineStatus", c -> {
                Store.User u = user(me(c));
                u.showOfflineStatus = !u.showOfflineStatus;
                return u.showOfflineStatus;
            });
            routes.put("/biz/system/getSystemSetByuId", c -> {
                Store.User u = user(me(c));
                JsonObject o = new JsonObject();
                o.addProperty("isShakeNotice", Integer.parseInt(u.isShakeNotice));
                o.addProperty("isVoiceNotice", Integer.parseInt(u.isVoiceNotice));
                o.addProperty("isNewMsgNotify", Integer.parseInt(u.isNewMsgNotify));
                return o;
            });
            routes.put("/biz/system/setSystemSet", c -> {
                Store.User u = user(me(c));
                if (str(c.body, "isNewMsgNotify") != null) {
                    u.isNewMsgNotify = "1".equals(str(c.body, "isNewMsgNotify")) ? "1" : "0";
                }
                if (str(c.body, "isVoiceNotice") != null) {
                    u.isVoiceNotice = "1".equals(str(c.body, "isVoiceNotice")) ? "1" : "0";
                }
                if (str(c.body, "isShakeNotice") != null) {
                    u.isShakeNotice = "1".equals(str(c.body, "isShakeNotice")) ? "1" : "0";
                }
                return "";
            });
            routes.put("/biz/user/getUserRoleAuthorityList", c -> {
                me(c);
                // one role here, allowed everything
                JsonObject o = new JsonObject();
                String[] keys = {"isShowFileAssistant", "groupHairAssistant", "showUserRead", "deleteMessage", "showGroupPersonNum",
                        "showTeam", "showHeadLogo", "allowAddFriend", "createGroup", "remoteDeleteMessage", "showRoleName",
                        "groupSecurity", "upImageVideoFile", "upFile", "translation_switch"};
                for (String k : keys) {
                    JsonObject a = new JsonObject();
                    a.addProperty("authorityKey", k);
                    a.addProperty("configValue", "true");
                    a.addProperty("configData", k.startsWith("up") ? String.valueOf(100 * 1024 * 1024) : "");
                    o.add(k, a);
                }
                return o;
            });
            routes.put("/biz/system/getRoleConfig", c -> {
                me(c);
                return new JsonArray();
            });
            routes.put("/biz/discoverPage/selectDiscoverPage", c -> {
                me(c);
                return store.discoveries();
            });
            routes.put("/biz/search/v1_0_11/searchUserByUserName", c -> {
                String uid = me(c);
                String q = str(c.body, "userName");
                JsonArray list = new JsonArray();
                if (empty(q)) {
                    return list;
                }
                for (Store.User u : store.users.values()) {
                    if (q.equals(u.userName) || q.equalsIgnoreCase(u.mail) || q.equals(u.phone) || q.equals(u.uid)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("added", store.areFriends(uid, u.uid));
                        o.addProperty("avatar", u.avatar);
                        o.addProperty("headWearUrl", "");
                        o.addProperty("nickname", u.nickname);
                        o.addProperty("roleId", 0);
                        o.addProperty("roleName", "");
                        o.addProperty("roleNameEn", "");
                        o.addProperty("userName", u.userName);
                        o.addProperty("userUID", u.uid);
                        list.add(o);
                    }
                }
                return list;
            });
            routes.put("/biz/friend/addFriend", c -> {
                String uid = me(c);
                String to = str(c.body, "friendUserUid");
                user(to);
                if (uid.equals(to)) {
                    throw new ApiException(NOT_ALLOWED, "cannot add yourself");
                }
                if (store.areFriends(uid, to)) {
                    throw new ApiException(NOT_ALLOWED, "already friends");
                }
                long now = System.currentTimeMillis();
                Store.FriendRequest r = null;
                for (Store.FriendRequest x : store.friendRequests) {
                    if (x.status == 0 && x.fromUid.equals(uid) && x.toUid.equals(to)) {
                        r = x;
                    }
                }
                if (r == null) {
                    r = new Store.FriendRequest();
                    r.hashKey = store.uuid();
                    r.fromUid = uid;
                    r.toUid = to;
                    store.friendRequests.add(r);
                }
                r.sendTime = now;
                r.updated = now;
                r.readByTo = false;
                push.friendEvent(to, uid, false);
                return true;
            });
            routes.put("/biz/friend/friendReqVerify", c -> {
                String uid = me(c);
                String from = str(c.body, "friendUserUid");
                Store.FriendRequest r = null;
                for (Store.FriendRequest x : store.friendRequests) {
                    if (x.status == 0 && x.fromUid.equals(from) && x.toUid.equals(uid)) {
                        r = x;
                    }
                }
                if (r == null) {
                    throw new ApiException(NOT_ALLOWED, "no friend request to pass");
                }
                long now = System.currentTimeMillis();
                r.status = 1;
                r.updated = now;
                befriend(uid, from, now);
                befriend(from, uid, now);
                push.friendEvent(from, uid, true);
                return true;
            });
            routes.put("/biz/friend/v2/friendReqList", c -> {
                String uid = me(c);
                List<JsonObject> rows = new ArrayList<>();
                List<Store.FriendRequest> mine = new ArrayList<>();
                for (Store.FriendRequest r : store.friendRequests) {
                    if (r.toUid.equals(uid) || r.fromUid.equals(uid)) {
                        mine.add(r);
                    }
                }
                Collections.sort(mine, (a, b) -> Long.compare(b.updated, a.updated));
                for (Store.FriendRequest r : mine) {
                    rows.add(requestRow(uid, r));
                }
                return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 20), gson, "rows");
            });
            routes.put("/biz/friend/syncReqList", c -> {
                String uid = me(c);
                long since = num(c.body, "lastSyncTime", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (Store.FriendRequest r : store.friendRequests) {
                    if ((r.toUid.equals(uid) || r.fromUid.equals(uid)) && r.updated > since) {
                        JsonObject o = new JsonObject();
                        o.addProperty("hashKey", r.hashKey);
                        o.addProperty("beStatus", r.status);
                        o.addProperty("latestUpdateTime", String.valueOf(r.updated));
                        o.addProperty("isRead", !r.toUid.equals(uid) || r.readByTo ? 1 : 0);
                        rows.add(o);
                    }
                }
                return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 100), gson, "records");
            });
            routes.put("/biz/friend/list", c -> {
                Store.User me = user(me(c));
                long since = num(c.body, "lastSyncTime", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Friend f : me.friends.values()) {
                    if (since > 0 ? f.updated > since : f.status == 1) {
                        rows.add(contact(me, store.users.get(f.uid)));
                    }
                }
                return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 100), gson, "rows");
            });
            routes.put("/biz/friend/onlineFriendIds", c -> {
                Store.User me = user(me(c));
                List<JsonPrimitive> rows = new ArrayList<>();
                for (Store.Friend f : me.friends.values()) {
                    Store.User fu = store.users.get(f.uid);
                    if (f.status == 1 && push.isOnline(f.uid) && fu.showOfflineStatus) {
                        rows.add(new JsonPrimitive(f.uid));
                    }
                }
                return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 500), gson, "rows");
            });
            routes.put("/biz/friend/detailByUserUidAndFriendUserUid", c -> {
                Store.User me = user(me(c));
                return contact(me, user(str(c.body, "friendUserUid")));
            });
            routes.put("/biz/friend/friendRemarkDesc", c -> {
                Store.User me = user(me(c));
                Store.Friend f = me.friends.get(str(c.body, "friendUserUid"));
                if (f == null || f.status != 1) {
                    throw new ApiException(NOT_ALLOWED, "not a friend");
                }
                if (str(c.body, "remark") != null) {
                    f.remark = str(c.body, "remark");
                }
                if (str(c.body, "descRemark") != null) {
                    f.descRemark = str(c.body, "descRemark");
                }
                f.updated = System.currentTimeMillis();
                // the chat's row is named by the remark: the next dialog sync hands it again
                Store.Conversation cv = store.findConversation(me.uid, f.uid, 0);
                if (cv != null) {
                    cv.updated = f.updated;
                }
                return "";
            });
            routes.put("/biz/friend/deleteFriend", c -> {
                String uid = me(c);
                String other = str(c.body, "friendUserUid");
                long now = System.currentTimeMillis();
                for (String[] p : new String[][]{{uid, other}, {other, uid}}) {
                    Store.User u = store.users.get(p[0]);
                    Store.Friend f = u == null ? null : u.friends.get(p[1]);
                    if (f != null) {
                        f.status = 0;
                        f.updated = now;
                    }
                    // the chat goes with the friend, as the app drops it when it learns of the deletion
                    Store.Conversation cv = store.findConversation(p[0], p[1], 0);
                    if (cv != null) {
                        cv.delFlag = 1;
                        cv.unReadCount = 0;
                        cv.updated = now;
                    }
                }
                return true;
            });
            // ---- subsets (the user's own friend groups)
            routes.put("/biz/userGroup/selectUserGroup", c -> {
                String uid = me(c);
                long since = num(c.body, "lastSyncTime", 0);
                JsonArray list = new JsonArray();
                Store.User me = user(uid);
                for (Store.Subset s : subsetsOf(uid).values()) {
                    if (since > 0 ? s.updated > since : s.delFlag == 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("ugUuid", s.ugUuid);
                        o.addProperty("ugName", s.ugName);
                        o.addProperty("ugUpdateDateTime", String.valueOf(s.updated));
                        o.addProperty("ugOrder", s.ugOrder);
                        o.addProperty("ugType", 0);
                        o.addProperty("delFlag", s.delFlag);
                        JsonArray members = new JsonArray();
                        for (Store.Friend f : me.friends.values()) {
                            if (f.status == 1 && s.ugUuid.equals(f.subset)) {
                                members.add(contact(me, store.users.get(f.uid)));
                            }
                        }
                        o.addProperty("size", members.size());
                        o.add("contactList", members);
                        list.add(o);
                    }
                }
                return list;
            });
            routes.put("/biz/userGroup/createUserGroup", c -> {
                String uid = me(c);
                String name = str(c.body, "ugName");
                if (empty(name)) {
                    throw new ApiException(BAD_REQUEST, "name is empty");
                }
                Store.Subset s = new Store.Subset();
                s.ugUuid = store.uuid();
                s.ugName = name;
                s.ugOrder = subsetsOf(uid).size();
                s.updated = System.currentTimeMillis();
                subsetsOf(uid).put(s.ugUuid, s);
                return s.ugUuid;
            });
            routes.put("/biz/userGroup/deleteUserGroup", c -> {
                Store.Subset s = subsetsOf(me(c)).get(str(c.body, "ugUuid"));
                if (s == null) {
                    throw new ApiException(BAD_REQUEST, "no such subset");
                }
                s.delFlag = 1;
                s.updated = System.currentTimeMillis();
                return true;
            });
            routes.put("/biz/userGroup/updateUserGroup", c -> {
                Store.Subset s = subsetsOf(me(c)).get(str(c.body, "ugUuid"));
                if (s == null) {
                    throw new ApiException(BAD_REQUEST, "no such subset");
                }
                if (!empty(str(c.body, "ugName"))) {
                    s.ugName = str(c.body, "ugName");
                }
                s.ugOrder = num(c.body, "ugOrder", s.ugOrder);
                s.updated = System.currentTimeMillis();
                return true;
            });
            routes.put("/biz/userGroupUser/updateUserGroupUser", c -> {
                Store.User me = user(me(c));
                Store.Friend f = me.friends.get(str(c.body, "uguUserUid"));
                String ug = str(c.body, "uguUgUuid");
                if (f == null || (!empty(ug) && !subsetsOf(me.uid).containsKey(ug))) {
                    throw new ApiException(BAD_REQUEST, "no such friend or subset");
                }
                f.subset = empty(ug) ? null : ug;
                f.updated = System.currentTimeMillis();
                return true;
            });
            // ---- groups
            routes.put("/biz/group/list", c -> {
                String uid = me(c);
                long since = num(c.body, "lastSyncTime", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Group g : store.groups.values()) {
                    boolean member = g.members.containsKey(uid) && g.groupStatus != 2;
                    Long left = g.left.get(uid);
                    // a group the user is out of (left, dissolved) comes once, whatever lastSyncTime
                    // says (the client's clock, set by the answers' second-resolution date)
                    long gone = g.groupStatus == 2 && g.members.containsKey(uid) ? g.updated : left == null ? 0 : left;
                    boolean goneNew = !member && gone > 0 && !Long.valueOf(gone).equals(g.goneSent.get(uid));
                    if (since > 0 ? (member ? g.updated > since : goneNew) : member) {
                        rows.add(groupRow(uid, g));
                    }
                    if (goneNew) {
                        g.goneSent.put(uid, gone);
                    }
                }
                return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 100), gson, "rows");
            });
            routes.put("/biz/group/createGroup", c -> {
                String uid = me(c);
                Store.User owner = user(uid);
                Store.Group g = new Store.Group();
                g.groupId = "G" + store.nextId();
                g.ownerUid = uid;
                g.members.put(uid, 2);
                StringBuilder name = new StringBuilder(owner.nickname);
                JsonArray params = c.body.has("groupMemberParams") && c.body.get("groupMemberParams").isJsonArray()
                        ? c.body.getAsJsonArray("groupMemberParams") : new JsonArray();
                for (JsonElement e : params) {
                    String m = str(e.getAsJsonObject(), "userUid");
                    if (m != null && store.users.containsKey(m) && !g.members.containsKey(m)) {
                        g.members.put(m, 0);
                        if (name.length() < 30) {
                            name.append("、").append(store.users.get(m).nickname);
                        }
                    }
                }
                g.groupName = name.toString();
                g.updated = System.currentTimeMillis();
                store.groups.put(g.groupId, g);
                List<String> all = new ArrayList<>(g.members.keySet());
                for (String m : all) {
                    push.groupEvent(m, g.groupId, uid, GROUP_CREATE, all);
                }
                JsonObject o = new JsonObject();
                o.addProperty("groupAvatar", g.groupAvatar);
                o.addProperty("groupId", g.groupId);
                o.addProperty("maxMemberCount", 500);
                o.addProperty("groupName", g.groupName);
                o.addProperty("groupMemberCount", g.members.size());
                o.add("groupMemberList", groupMembers(g));
                return o;
            });
            routes.put("/biz/group/getGroupInfo", c -> {
                String uid = me(c);
                Store.Group g = group(str(c.body, "groupId"));
                JsonObject o = new JsonObject();
                o.addProperty("groupId", g.groupId);
                o.addProperty("groupName", g.groupName);
                o.addProperty("groupAvatar", g.groupAvatar);
                o.addProperty("nicknameInGroup", g.nickInGroup.get(uid));
                o.addProperty("userUid", g.ownerUid);
                o.addProperty("avatar", g.groupAvatar);
                o.addProperty("groupStatus", g.groupStatus);
                o.addProperty("memberCount", g.members.size());
                o.addProperty("msgNoPromt", g.msgNoPromt.containsKey(uid) ? g.msgNoPromt.get(uid) : 0);
                o.addProperty("msgTop", g.msgTop.containsKey(uid) ? g.msgTop.get(uid) : 0);
                o.addProperty("userGroupRole", g.members.containsKey(uid) ? g.members.get(uid) : 0);
                o.addProperty("userInGroup", g.members.containsKey(uid) ? 1 : 0);
                o.addProperty("isNeedVerify", 0);
                o.addProperty("isPrivateChat", 1);
                o.addProperty("isNetCall", 0);
                o.addProperty("isMessageInform", 1);
                o.addProperty("isShowHistory", 1);
                o.addProperty("groupInformStatus", 1);
                o.addProperty("isShowQrCode", 1);
                o.addProperty("closeSearchUser", 0);
                o.addProperty("isActiveEnabled", 0);
                o.add("groupMemberList", groupMembers(g));
                o.addProperty("canMsgTime", 0);
                return o;
            });
            routes.put("/biz/group/groupMemberInviteJoin", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                JsonArray params = c.body.has("groupMemberParams") && c.body.get("groupMemberParams").isJsonArray()
                        ? c.body.getAsJsonArray("groupMemberParams") : new JsonArray();
                List<String> invited = new ArrayList<>();
                for (JsonElement e : params) {
                    String m = str(e.getAsJsonObject(), "userUid");
                    if (m != null && store.users.containsKey(m) && !g.members.containsKey(m)) {
                        g.members.put(m, 0);
                        g.left.remove(m);
                        invited.add(m);
                    }
                }
                g.updated = System.currentTimeMillis();
                for (String m : g.members.keySet()) {
                    push.groupEvent(m, g.groupId, uid, GROUP_INVITE, invited);
                }
                return true;
            });
            routes.put("/biz/group/kickGroupMember", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                if (g.members.get(uid) < 1) {
                    throw new ApiException(NOT_ALLOWED, "only the owner or a manager can remove members");
                }
                long now = System.currentTimeMillis();
                JsonArray list = c.body.has("groupMemberUidList") ? c.body.getAsJsonArray("groupMemberUidList") : new JsonArray();
                List<String> removed = new ArrayList<>();
                for (JsonElement e : list) {
                    String m = e.getAsString();
                    if (!m.equals(g.ownerUid) && g.members.remove(m) != null) {
                        g.left.put(m, now);
                        removed.add(m);
                    }
                }
                g.updated = now;
                List<String> told = new ArrayList<>(g.members.keySet());
                told.addAll(removed);
                for (String m : told) {
                    push.groupEvent(m, g.groupId, uid, GROUP_KICK, removed);
                }
                return true;
            });
            routes.put("/biz/group/quitGroup", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                long now = System.currentTimeMillis();
                g.members.remove(uid);
                g.left.put(uid, now);
                if (uid.equals(g.ownerUid) && !g.members.isEmpty()) {
                    g.ownerUid = g.members.keySet().iterator().next();
                    g.members.put(g.ownerUid, 2);
                }
                g.updated = now;
                return true;
            });
            routes.put("/biz/group/dissolutionGroup", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                if (!uid.equals(g.ownerUid)) {
                    throw new ApiException(NOT_ALLOWED, "only the owner can dissolve the group");
                }
                g.groupStatus = 2;
                g.updated = System.currentTimeMillis();
                for (String m : g.members.keySet()) {
                    push.groupEvent(m, g.groupId, uid, GROUP_DISSOLVE, null);
                }
                return true;
            });
            routes.put("/biz/group/groupName", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                if (empty(str(c.body, "groupName"))) {
                    throw new ApiException(BAD_REQUEST, "name is empty");
                }
                g.groupName = str(c.body, "groupName");
                g.updated = System.currentTimeMillis();
                return true;
            });
            routes.put("/biz/group/groupNickName", c -> {
                String uid = me(c);
                Store.Group g = memberGroup(uid, str(c.body, "groupId"));
                g.nickInGroup.put(uid, str(c.body, "groupNickname"));
                return true;
            });
        }

        JsonObject requestRow(String uid, Store.FriendRequest r) {
            Store.User from = store.users.get(r.fromUid);
            Store.User to = store.users.get(r.toUid);
            JsonObject o = new JsonObject();
            o.addProperty("userUid", uid);
            o.addProperty("nickname", from.nickname);
            o.addProperty("fromUserAvatar", from.avatar);
            o.addProperty("fromUserUid", from.uid);
            o.addProperty("hashKey", r.hashKey);
            o.addProperty("sendTime", String.valueOf(r.sendTime));
            o.addProperty("beUserAvatar", to.avatar);
            o.addProperty("sendIp", "127.0.0.1");
            o.addProperty("headWearUrl", "");
            o.addProperty("beRoleId", 0);
            o.addProperty("roleName", "");
            o.addProperty("roleNameEn", "");
            o.addProperty("beUserUid", to.uid);
            o.addProperty("beUserNickname", to.nickname);
            o.addProperty("expireTime", String.valueOf(r.sendTime + 7L * 24 * 3600 * 1000));
            o.addProperty("fromRoleId", 0);
            o.addProperty("beStatus", r.status);
            o.addProperty("beDisableStatus", 0);
            o.addProperty("fromDisableStatus", 0);
            if (r.toUid.equals(uid)) {
                r.readByTo = true;
            }
            return o;
        }

        void befriend(String owner, String other, long now) {
            Store.User u = store.users.get(owner);
            Store.Friend f = u.friends.get(other);
            if (f == null) {
                f = new Store.Friend();
                f.uid = other;
                u.friends.put(other, f);
            }
            f.status = 1;
            f.updated = now;
        }

        void touchFriendsOf(String uid) {
            long now = System.currentTimeMillis();
            for (Store.User u : store.users.values()) {
                Store.Friend f = u.friends.get(uid);
                if (f != null) {
                    f.updated = now;
                }
            }
        }

        Map<String, Store.Subset> subsetsOf(String uid) {
            Map<String, Store.Subset> m = store.subsets.get(uid);
            if (m == null) {
                m = new java.util.LinkedHashMap<>();
                store.subsets.put(uid, m);
            }
            return m;
        }

        JsonObject groupRow(String uid, Store.Group g) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", g.groupId);
            o.addProperty("groupName", g.groupName);
            o.addProperty("groupAvatar", g.groupAvatar);
            o.addProperty("msgTop", g.msgTop.containsKey(uid) ? g.msgTop.get(uid) : 0);
            o.addProperty("msgNoPromt", g.msgNoPromt.containsKey(uid) ? g.msgNoPromt.get(uid) : 0);
            o.addProperty("groupStatus", g.groupStatus);
            o.addProperty("leaveGroupStatus", g.members.containsKey(uid) ? 0 : 1);
            return o;
        }

        JsonArray groupMembers(Store.Group g) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : g.members.entrySet()) {
                Store.User u = store.users.get(e.getKey());
                JsonObject m = new JsonObject();
                m.addProperty("userUid", u.uid);
                m.addProperty("userAvatar", u.avatar);
                m.addProperty("userNickname", u.nickname);
                m.addProperty("nicknameInGroup", g.nickInGroup.get(u.uid));
                m.addProperty("role", e.getValue());
                m.addProperty("roleId", 0);
                m.addProperty("roleName", "");
                m.addProperty("roleNameEn", "");
                m.addProperty("headWearUrl", "");
                list.add(m);
            }
            return list;
        }
    }

    Store.Group group(String groupId) throws ApiException {
        Store.Group g = groupId == null ? null : store.groups.get(groupId);
        if (g == null) {
            throw new ApiException(BAD_REQUEST, "group does not exist");
        }
        return g;
    }

    Store.Group memberGroup(String uid, String groupId) throws ApiException {
        Store.Group g = group(groupId);
        if (!g.members.containsKey(uid) || g.groupStatus == 2) {
            throw new ApiException(NOT_ALLOWED, "not a member of the group");
        }
        return g;
    }

    // ================================================================ conversations and messages

    final class ChatRoutes {
        void register() {
            routes.put("/biz/dialogs/getDialogsPaged", c -> {
                String uid = me(c);
                long since = num(c.body, "lastSyncTime", 0);
                List<JsonObject> rows = new ArrayList<>();
                int unread = 0;
                Map<String, Store.Conversation> map = store.conversations.get(uid);
                List<Store.Conversation> list = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
                Collections.sort(list, (a, b) -> Long.compare(b.dialogTime, a.dialogTime));
                for (Store.Conversation cv : list) {
                    if (cv.delFlag == 0) {
                        unread += cv.unReadCount;
                    }
                    if (since > 0 ? cv.updated > since : cv.delFlag == 0) {
                        rows.add(conversationRow(uid, cv));
                    }
                }
                JsonObject r = page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 50), gson, "items");
                r.addProperty("unReadTotalCount", unread);
                return r;
            });
            routes.put("/biz/dialogs/settingReaded", c -> {
                Store.Conversation cv = store.findConversation(me(c), str(c.body, "peerUid"), (int) num(c.body, "dialogType", 0));
                if (cv != null) {
                    cv.unReadCount = 0;
                    cv.updated = System.currentTimeMillis();
                }
                return true;
            });
            routes.put("/biz/dialogs/setReadTag", c -> {
                Store.Conversation cv = store.findConversation(me(c), str(c.body, "peerUid"), (int) num(c.body, "dialogType", 0));
                if (cv != null) {
                    cv.readTag = (int) num(c.body, "readTag", 0);
                    if (cv.readTag == 0) {
                        cv.unReadCount = 0;
                    }
                    cv.updated = System.currentTimeMillis();
                }
                return true;
            });
            routes.put("/biz/dialogs/delDialog", c -> {
                Store.Conversation cv = store.findConversation(me(c), str(c.body, "peerUid"), (int) num(c.body, "dialogType", 0));
                if (cv != null) {
                    cv.delFlag = 1;
                    cv.unReadCount = 0;
                    cv.updated = System.currentTimeMillis();
                }
                return true;
            });
            routes.put("/biz/message/singleMessageTop", c -> pin(c, str(c.body, "friendUserUid"), 0));
            routes.put("/biz/message/groupMsgTop", c -> pin(c, str(c.body, "groupId"), 1));
            routes.put("/biz/message/singleMessagePromt", c -> dnd(c, str(c.body, "friendUserUid"), 0));
            routes.put("/biz/message/groupChatNoPromt", c -> dnd(c, str(c.body, "groupId"), 1));
            routes.put("/biz/message/readAllMessage", c -> {
                String uid = me(c);
                Map<String, Store.Conversation> map = store.conversations.get(uid);
                if (map != null) {
                    for (Store.Conversation cv : map.values()) {
                        cv.unReadCount = 0;
                        cv.updated = System.currentTimeMillis();
                    }
                }
                return true;
            });
            routes.put("/biz/message/findSingleMessage", c -> {
                String uid = me(c);
                String peer = !empty(str(c.body, "fromUid")) ? str(c.body, "fromUid") : str(c.body, "sMsgId");
                return history(uid, Store.historyKey(0, uid, peer), c);
            });
            routes.put("/biz/message/findGroupMessage", c -> {
                String uid = me(c);
                memberGroup(uid, str(c.body, "groupId"));
                return history(uid, Store.historyKey(1, uid, str(c.body, "groupId")), c);
            });
            routes.put("/biz/message/findServerOffLineMessage", c -> {
                String uid = me(c);
                long pageNumber = num(c.body, "pageNumber", 1);
                // the first page takes what waited; the next pages page through that same list
                if (pageNumber <= 1 || !store.pulling.containsKey(uid)) {
                    List<Store.Event> waiting = store.offlineEvents.remove(uid);
                    store.pulling.put(uid, waiting == null ? new ArrayList<>() : waiting);
                }
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Event e : store.pulling.get(uid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.sMsgId);
                    o.addProperty("fromUid", e.fromUid);
                    o.addProperty("nick", e.nick);
                    o.addProperty("icon", e.icon);
                    o.addProperty("toUid", e.toUid);
                    o.addProperty("messageBody", Base64.getEncoder().encodeToString(e.message));
                    o.addProperty("sendTime", e.sendTime);
                    o.addProperty("smsgType", e.type);
                    o.addProperty("smsgId", e.sMsgId);
                    rows.add(o);
                }
                return page(rows, pageNumber, num(c.body, "pageSize", 50), gson, "rows");
            });
            routes.put("/biz/message/latestSingleMessages", c -> latest(c, 0));
            routes.put("/biz/message/latestGroupMessages", c -> latest(c, 1));
            routes.put("/biz/message/readMessage", c -> {
                String uid = me(c);
                String sMsgId = str(c.body, "smsgId");
                int type = "1".equals(str(c.body, "chatType")) ? 1 : 0;
                String peer = type == 1 ? str(c.body, "groupId") : str(c.body, "sendMsgUserUid");
                for (Store.Message m : store.history(Store.historyKey(type, uid, peer))) {
                    if ((empty(sMsgId) || sMsgId.equals(m.sMsgId)) && !m.fromUid.equals(uid) && !m.readBy.contains(uid)) {
                        m.readBy.add(uid);
                    }
                }
                return true;
            });
            routes.put("/biz/message/messageRecall", c -> {
                String uid = me(c);
                int type = "1".equals(str(c.body, "chatType")) ? 1 : 0;
                Store.Message m = find(Store.historyKey(type, uid, str(c.body, "receiveId")), str(c.body, "sMsgId"));
                if (m == null || !m.fromUid.equals(uid)) {
                    throw new ApiException(NOT_ALLOWED, "no such message of yours");
                }
                withdraw(m);
                return true;
            });
            routes.put("/biz/message/deleteMsg", c -> {
                String uid = me(c);
                int type = "1".equals(str(c.body, "chatType")) ? 1 : 0;
                String key = Store.historyKey(type, uid, str(c.body, "receiveId"));
                List<String> ids = new ArrayList<>();
                if (!empty(str(c.body, "sMsgId"))) {
                    ids.add(str(c.body, "sMsgId"));
                }
                if (c.body.has("msgIdList") && c.body.get("msgIdList").isJsonArray()) {
                    for (JsonElement e : c.body.getAsJsonArray("msgIdList")) {
                        ids.add(e.getAsString());
                    }
                }
                JsonArray deleted = new JsonArray();
                for (String id : ids) {
                    Store.Message m = find(key, id);
                    if (m != null) {
                        // operationStatus 1: for both; else for this user only
                        if (num(c.body, "operationStatus", 0) == 1) {
                            m.deleted = true;
                        } else {
                            m.deletedBy.add(uid);
                        }
                        deleted.add(id);
                    }
                }
                showLast(uid, str(c.body, "receiveId"), type);
                JsonObject o = new JsonObject();
                o.addProperty("delMsgId", str(c.body, "sMsgId"));
                o.addProperty("delUserUid", uid);
                o.addProperty("friendUserUid", str(c.body, "receiveId"));
                o.addProperty("delMsgTime", String.valueOf(System.currentTimeMillis()));
                o.add("delMsgIdList", deleted);
                return o;
            });
            routes.put("/biz/message/clearMessage", c -> {
                String uid = me(c);
                int type = (int) num(c.body, "chatType", 0);
                Store.Conversation cv = store.findConversation(uid, str(c.body, "receiveId"), type);
                String key = Store.historyKey(type, uid, str(c.body, "receiveId"));
                List<Store.Message> all = store.history(key);
                store.cleared.put(uid + "|" + key, all.isEmpty() ? 0L : all.get(all.size() - 1).id);
                if (cv != null) {
                    cv.last = null;
                    cv.unReadCount = 0;
                    cv.updated = System.currentTimeMillis();
                }
                return true;
            });
        }

        /** the last messages of each listed conversation: {conversation: {peerUid: [rows, newest first]}} */
        Object latest(Call c, int type) throws ApiException {
            String uid = me(c);
            int limit = (int) num(c.body, "limit", 1);
            JsonObject map = new JsonObject();
            if (c.body.has("peerUidList") && c.body.get("peerUidList").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("peerUidList")) {
                    String peer = e.getAsString();
                    JsonArray rows = new JsonArray();
                    List<Store.Message> all = store.history(Store.historyKey(type, uid, peer));
                    for (int i = all.size() - 1; i >= 0 && rows.size() < limit; i--) {
                        if (shown(uid, Store.historyKey(type, uid, peer), all.get(i))) {
                            rows.add(messageRow(uid, all.get(i)));
                        }
                    }
                    map.add(peer, rows);
                }
            }
            JsonObject o = new JsonObject();
            o.add("conversation", map);
            return o;
        }

        Store.Message find(String key, String sMsgId) {
            for (Store.Message m : store.history(key)) {
                if (m.sMsgId.equals(sMsgId) || m.msgId.equals(sMsgId)) {
                    return m;
                }
            }
            return null;
        }

        Object pin(Call c, String peer, int type) throws ApiException {
            String uid = me(c);
            boolean on = num(c.body, "status", 0) == 1;
            Store.Conversation cv = store.conversation(uid, peer, type);
            cv.pinnedTime = on ? System.currentTimeMillis() : 0;
            cv.updated = System.currentTimeMillis();
            if (type == 0) {
                Store.Friend f = user(uid).friends.get(peer);
                if (f != null) {
                    f.msgTop = on ? 1 : 0;
                    f.updated = System.currentTimeMillis();
                }
            } else if (store.groups.containsKey(peer)) {
                store.groups.get(peer).msgTop.put(uid, on ? 1 : 0);
            }
            return true;
        }

        Object dnd(Call c, String peer, int type) throws ApiException {
            String uid = me(c);
            boolean on = num(c.body, "status", 0) == 1;
            Store.Conversation cv = store.conversation(uid, peer, type);
            cv.dnd = on;
            cv.updated = System.currentTimeMillis();
            if (type == 0) {
                Store.Friend f = user(uid).friends.get(peer);
                if (f != null) {
                    f.msgNoPromt = on ? 1 : 0;
                    f.updated = System.currentTimeMillis();
                }
            } else if (store.groups.containsKey(peer)) {
                store.groups.get(peer).msgNoPromt.put(uid, on ? 1 : 0);
            }
            return true;
        }

        /** the user's row falls back on the last message he still has */
        void showLast(String uid, String peer, int type) {
            String key = Store.historyKey(type, uid, peer);
            Store.Conversation cv = store.findConversation(uid, peer, type);
            if (cv != null && cv.last != null && !shown(uid, key, cv.last)) {
                List<Store.Message> all = store.history(key);
                cv.last = null;
                for (int i = all.size() - 1; i >= 0 && cv.last == null; i--) {
                    cv.last = shown(uid, key, all.get(i)) ? all.get(i) : null;
                }
                cv.lastMsgId = cv.last == null ? null : cv.last.sMsgId;
                cv.updated = System.currentTimeMillis();
            }
        }

        /** a message of the history that the user has neither deleted nor cleared */
        boolean shown(String uid, String key, Store.Message m) {
            return !m.deleted && !m.deletedBy.contains(uid) && m.id > store.cleared.getOrDefault(uid + "|" + key, -1L);
        }

        JsonObject history(String uid, String key, Call c) {
            List<Store.Message> all = new ArrayList<>();
            for (Store.Message m : store.history(key)) {
                if (shown(uid, key, m)) {
                    all.add(m);
                }
            }
            // an anchor (endSMsgId): isThanMsgId "0" asks for the messages older than it, else the newer ones
            String anchor = str(c.body, "endSMsgId");
            for (int i = 0; !empty(anchor) && i < all.size(); i++) {
                if (anchor.equals(all.get(i).sMsgId)) {
                    all = "0".equals(str(c.body, "isThanMsgId")) ? all.subList(0, i) : all.subList(i + 1, all.size());
                    break;
                }
            }
            all = new ArrayList<>(all);
            Collections.reverse(all);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Message m : all) {
                rows.add(messageRow(uid, m));
            }
            return page(rows, num(c.body, "pageNumber", 1), num(c.body, "pageSize", 20), gson, "rows");
        }

        JsonObject conversationRow(String uid, Store.Conversation cv) {
            JsonObject o = new JsonObject();
            o.addProperty("myId", uid);
            o.addProperty("dialogType", cv.dialogType);
            o.addProperty("peerUid", cv.peerUid);
            if (cv.dialogType == 1) {
                Store.Group g = store.groups.get(cv.peerUid);
                o.addProperty("userName", g == null ? cv.peerUid : g.groupName);
                o.addProperty("avatar", g == null ? "" : g.groupAvatar);
            } else {
                Store.User u = store.users.get(cv.peerUid);
                Store.Friend f = store.users.get(uid).friends.get(cv.peerUid);
                o.addProperty("userName", u == null ? cv.peerUid : f != null && !empty(f.remark) ? f.remark : u.nickname);
                o.addProperty("avatar", u == null ? "" : u.avatar);
            }
            o.addProperty("dialogTime", cv.dialogTime);
            o.addProperty("lastMsgId", cv.lastMsgId);
            o.addProperty("unReadCount", cv.unReadCount);
            o.addProperty("pinnedTime", cv.pinnedTime);
            o.addProperty("dnd", cv.dnd);
            o.addProperty("roleName", "");
            o.addProperty("roleNameEn", "");
            o.addProperty("headWearUrl", "");
            o.addProperty("delFlag", cv.delFlag);
            o.addProperty("readTag", cv.readTag);
            if (cv.last != null) {
                o.add("messageDialogHistory", messageRow(uid, cv.last));
            }
            return o;
        }
    }

    /** a withdrawn message stays in the history as the app keeps it: of type BACK, its content the withdraw naming it */
    void withdraw(Store.Message m) {
        try {
            IMChatMessage chat = IMChatMessage.parseFrom(Base64.getDecoder().decode(m.body));
            m.mType = IMChatMessage.MessageType.BackMessage_VALUE;
            m.body = Base64.getEncoder().encodeToString(chat.toBuilder().setMType(IMChatMessage.MessageType.BackMessage)
                    .setBackDelMessage(BackDelMessage.newBuilder().setSMsgId(m.sMsgId).build()).build().toByteArray());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a stored message as FindSingleMessageApi.Response.RowsBean reads it */
    JsonObject messageRow(String uid, Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("msgId", m.msgId);
        o.addProperty("fromUid", m.fromUid);
        o.addProperty("nick", m.nick);
        o.addProperty("icon", m.icon);
        o.addProperty("toUid", m.toUid);
        o.addProperty("isAck", 1);
        o.addProperty("isEncry", 0);
        o.addProperty("body", m.body);
        o.addProperty("snapchat", 0);
        o.addProperty("sendTime", m.sendTime);
        o.addProperty("status", "2");
        o.addProperty("isRead", m.readBy.contains(uid) || uid.equals(m.fromUid));
        o.addProperty("smsgId", m.sMsgId);
        o.addProperty("ctype", m.cType);
        o.addProperty("mtype", m.mType);
        o.addProperty("totalNeedReadCount", 1);
        o.addProperty("haveReadCount", m.readBy.size());
        o.addProperty("roleName", "");
        o.addProperty("roleNameEn", "");
        o.addProperty("headWearUrl", "");
        return o;
    }
}
