package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Login-side routes of the replacement server: the text code of a forgotten password
 * (/auth/verification/createTextVerCode, loginName = the account's mail or phone, type 3; the code
 * goes to the log, under the account's login so that /auth/account/resetPassword takes it), and
 * the device security code at login. The devices ("deviceId" header) that each user registered or
 * logged in from are kept; a user with a security code (Me -> Security) logging in from another
 * device gets, in place of a token, {scKey} (valid SC_KEY_LIFE_MS), and logs in with
 * /auth/account/securityCodeLogin {scKey, securityCode = LatM.ep(encryptKey + code), encryptKey},
 * which makes that device known. The weak-password check (/auth/account/checkPassword {encryptKey,
 * password = LatM.ep(encryptKey + password), userUid}) finds a password weak when it is the user's
 * own account name, mail or phone (PASSWORD_EQ_ACCOUNT) or has fewer than two kinds of characters
 * among letters, digits and others (WEAK_PASSWORD).
 */
final class LoginRoutes {

    static final long SC_KEY_LIFE_MS = 10 * 60 * 1000L;
    static final int VERCODE_TYPE_FORGET = 3;

    private static final class Pending {
        String uid;
        String deviceId;
        long expires;
    }

    private final Api api;
    private final Store store;
    /** uid -> the devices it registered or logged in from */
    private final Map<String, Set<String>> devices = new HashMap<>();
    private final Map<String, Pending> scKeys = new HashMap<>();

    LoginRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        api.routes.put("/auth/verification/createTextVerCode", c -> {
            String name = Api.str(c.body, "loginName");
            Store.User u = byAddress(name);
            if (u == null) {
                throw new Api.ApiException(Api.USER_MISSING, "user does not exist");
            }
            Store.Code k = new Store.Code();
            k.code = store.newCode(6);
            k.expires = System.currentTimeMillis() + Store.CODE_LIFE_MS;
            String key = name.equalsIgnoreCase(u.mail) ? Store.loginKey(2, u.mail, null) : Store.loginKey(3, u.phone, u.areaCode);
            store.codes.put(key, k);
            Server.log("verification code for " + key + " (type " + Api.str(c.body, "type") + "): " + k.code);
            return true;
        });
        Api.Handler register = api.routes.get("/auth/account/v2/register");
        api.routes.put("/auth/account/v2/register", c -> {
            JsonObject model = (JsonObject) register.handle(c);
            known(model.get("userUID").getAsString(), c.deviceId);
            return model;
        });
        for (String path : new String[]{"/auth/account/v4/login", "/auth/account/v5/login"}) {
            Api.Handler login = api.routes.get(path);
            api.routes.put(path, c -> securityCheck((JsonObject) login.handle(c), c.deviceId));
        }
        api.routes.put("/auth/account/checkPassword", c -> {
            String password = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "password"));
            Store.User u = store.users.get(Api.str(c.body, "userUid"));
            String type = null;
            if (u != null && (password.equals(u.userName) || password.equalsIgnoreCase(u.mail) || password.equals(u.phone))) {
                type = "PASSWORD_EQ_ACCOUNT";
            } else if (kinds(password) < 2) {
                type = "WEAK_PASSWORD";
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("isWeakPassword", type != null);
            o.add("roleConfigMap", new JsonObject());
            return o;
        });
        api.routes.put("/auth/account/securityCodeLogin", c -> {
            Pending p = scKeys.get(Api.str(c.body, "scKey"));
            if (p == null || p.expires < System.currentTimeMillis()) {
                throw new Api.ApiException(Api.BAD_REQUEST, "the login has expired, log in again");
            }
            Store.User u = api.user(p.uid);
            String code = open(Api.str(c.body, "encryptKey"), Api.str(c.body, "securityCode"));
            if (u.securityCode == null || !u.securityCode.equals(code)) {
                Server.log("wrong security code for " + u.userName);
                throw new Api.ApiException(Api.WRONG_CODE, "the security code is wrong");
            }
            scKeys.remove(Api.str(c.body, "scKey"));
            known(u.uid, p.deviceId);
            Server.log("logged in " + u.userName + " (" + u.uid + ") with the security code");
            return api.loginModel(u, store.issueToken(u.uid));
        });
    }

    /** a login of a user with a security code from a device it has not used gives a scKey only */
    private Object securityCheck(JsonObject model, String deviceId) {
        String uid = model.get("userUID").getAsString();
        Store.User u = store.users.get(uid);
        Set<String> mine = devices.get(uid);
        if (u.securityCode == null || (mine != null && deviceId != null && mine.contains(deviceId))) {
            known(uid, deviceId);
            return model;
        }
        store.tokens.remove(model.get("token").getAsString());
        Pending p = new Pending();
        p.uid = uid;
        p.deviceId = deviceId;
        p.expires = System.currentTimeMillis() + SC_KEY_LIFE_MS;
        String scKey = store.hex(16);
        scKeys.put(scKey, p);
        Server.log("security code asked of " + u.userName + " on a new device " + deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("userUID", uid);
        o.addProperty("scKey", scKey);
        return o;
    }

    private void known(String uid, String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            devices.computeIfAbsent(uid, k -> new HashSet<>()).add(deviceId);
        }
    }

    private static int kinds(String password) {
        boolean letter = false;
        boolean digit = false;
        boolean other = false;
        for (char ch : password.toCharArray()) {
            letter |= Character.isLetter(ch);
            digit |= Character.isDigit(ch);
            other |= !Character.isLetterOrDigit(ch);
        }
        return (letter ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
    }

    private Store.User byAddress(String name) {
        if (Api.empty(name)) {
            return null;
        }
        for (Store.User u : store.users.values()) {
            if (name.equalsIgnoreCase(u.mail) || name.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private String open(String encryptKey, String sent) throws Api.ApiException {
        Long expires = encryptKey == null ? null : store.encryptKeys.remove(encryptKey);
        if (expires == null || expires < System.currentTimeMillis()) {
            throw new Api.ApiException(Api.BAD_REQUEST, "encrypt key is unknown or expired");
        }
        String p = sent == null ? null : Cipher.decrypt(sent);
        if (p == null || !p.startsWith(encryptKey)) {
            throw new Api.ApiException(Api.WRONG_CODE, "the security code is wrong");
        }
        return p.substring(encryptKey.length());
    }
}
