package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The replacement server's daily sign-in with its points, and the teams (a user's invite codes and
 * the users who registered with them). State is in memory, under the store's lock like every route.
 *
 * Decisions the client code leaves open:
 * - Sign-in settings (environment variable or system property): SIGN_IN_SWITCH (1 on, 0 off),
 *   SIGN_IN_MODE (1 a fixed SIGN_IN_DAY_POINTS a day, 2 a random amount from SIGN_IN_MIN_POINTS to
 *   SIGN_IN_MAX_POINTS), SIGN_IN_CONTINUE_DAYS and SIGN_IN_CONTINUE_REWARD (each time the run of
 *   days in a row reaches a multiple of the days, the reward is added). Defaults 1, 1, 10, 1, 20,
 *   7, 50. signContinueRule / signContinueReward carry the days and the reward as numbers in text.
 * - One sign-in a calendar day (server time); a second one answers 40005. Each earns points into
 *   the user's points ledger ({@link Store#points}, opeType 1); loyalty is what the ledger holds now.
 * - Each sign-in also shows in the user's sign-in helper conversation (dialogType 99 with the system
 *   peer {@link #SIGN_IN_PEER}, named {@link #SIGN_IN_NAME}) as one unread; reading the month's
 *   sign-in records reads it.
 * - Exchange: whole points, at most the loyalty; each point is SIGN_IN_POINT_CENTS cents of balance
 *   (default 1, so 100 points make 1.00), a ledger entry of opeType 2 and a wallet record of bizType 22.
 * - Teams: a user's first team call makes their system team (isSystemCreate 1, the default one).
 *   Invite codes are 6 characters, unique; a user who registers with one becomes that team's member
 *   (roleId 0). Only the team's owner reads, renames or changes it. registerHtml is the server's
 *   own address + "/register".
 */
final class SignTeamRoutes {

    static final int NOT_ALLOWED = Api.NOT_ALLOWED;
    /** the peer of the sign-in helper conversation (dialogType 99) */
    static final String SIGN_IN_PEER = "100099";
    static final String SIGN_IN_NAME = "Sign-in helper";

    static final class SignIn {
        long time;
        long dayPoints;
        long bonus;
    }

    static final class Team {
        String teamId;
        String ownerUid;
        String teamName;
        String inviteCode;
        boolean isDefault;
        boolean system;
        /** member uid -> join time, in order */
        final Map<String, Long> members = new LinkedHashMap<>();
    }

    private final Api api;
    private final Store store;
    private final WalletRoutes wallet;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, List<SignIn>> signIns = new HashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();

    SignTeamRoutes(Api api, WalletRoutes wallet) {
        this.api = api;
        this.store = api.store();
        this.wallet = wallet;
    }

    void register() {
        api.route("/biz/signInRecord/signConfig", c -> {
            api.me(c);
            JsonObject o = new JsonObject();
            o.addProperty("signInSwitch", setting("SIGN_IN_SWITCH", 1));
            o.addProperty("signMode", setting("SIGN_IN_MODE", 1));
            o.addProperty("signDayMoney", setting("SIGN_IN_DAY_POINTS", 10));
            o.addProperty("signMinMoney", setting("SIGN_IN_MIN_POINTS", 1));
            o.addProperty("signMaxMoney", setting("SIGN_IN_MAX_POINTS", 20));
            o.addProperty("signContinueRule", String.valueOf(setting("SIGN_IN_CONTINUE_DAYS", 7)));
            o.addProperty("signContinueReward", String.valueOf(setting("SIGN_IN_CONTINUE_REWARD", 50)));
            o.addProperty("signRandomRule", setting("SIGN_IN_MIN_POINTS", 1) + "-" + setting("SIGN_IN_MAX_POINTS", 20));
            return o;
        });
        api.route("/biz/signInRecord/sign", c -> signToday(api.me(c)));
        api.route("/biz/signInRecord/sigInInfo", c -> info(api.me(c)));
        api.route("/biz/signInRecord/getMonthSignInRecord", c -> {
            String me = api.me(c);
            long year = Api.num(c.body, "year", -1);
            long month = Api.num(c.body, "month", -1);
            JsonArray rows = new JsonArray();
            long total = 0;
            Calendar cal = Calendar.getInstance();
            for (SignIn s : signIns(me)) {
                cal.setTimeInMillis(s.time);
                if (cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) + 1 == month) {
                    rows.add(record(s));
                    total += s.dayPoints + s.bonus;
                }
            }
            Store.Conversation cv = store.findConversation(me, SIGN_IN_PEER, 99);
            if (cv != null && cv.unReadCount > 0) {
                cv.unReadCount = 0;
                cv.updated = System.currentTimeMillis();
            }
            JsonObject o = new JsonObject();
            o.add("signInRecords", rows);
            o.addProperty("totalLoyalty", String.valueOf(total));
            return o;
        });
        api.route("/biz/user/balance/signInExchange", c -> {
            String me = api.me(c);
            long points;
            try {
                points = Long.parseLong(String.valueOf(Api.str(c.body, "points")).trim());
            } catch (NumberFormatException e) {
                throw new Api.ApiException(Api.BAD_REQUEST, "points must be a whole number");
            }
            if (points <= 0) {
                throw new Api.ApiException(Api.BAD_REQUEST, "points must be more than 0");
            }
            if (points > loyalty(me)) {
                throw new Api.ApiException(NOT_ALLOWED, "not enough points");
            }
            Store.PointRecord p = new Store.PointRecord();
            p.createTime = System.currentTimeMillis();
            p.opeType = 2;
            p.remark = "Exchange";
            p.money = points;
            store.points.computeIfAbsent(me, k -> new ArrayList<>()).add(p);
            wallet.pointRedemption(me, points * setting("SIGN_IN_POINT_CENTS", 1));
            return String.valueOf(loyalty(me));
        });

        api.route("/biz/team/home/v2", c -> {
            String me = api.me(c);
            List<Team> mine = teamsOf(me);
            JsonObject o = new JsonObject();
            long[] counts = new long[4];
            for (Team t : mine) {
                long[] n = counts(t);
                for (int i = 0; i < 4; i++) {
                    counts[i] += n[i];
                }
            }
            o.addProperty("totalInviteNum", counts[0]);
            o.addProperty("todayInviteNum", counts[1]);
            o.addProperty("yesterdayInviteNum", counts[2]);
            o.addProperty("mouthInviteCount", counts[3]);
            return o;
        });
        api.route("/biz/team/teamList", c -> {
            String me = api.me(c);
            List<JsonObject> rows = new ArrayList<>();
            for (Team t : teamsOf(me)) {
                rows.add(teamInfo(t, c));
            }
            JsonObject page = Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 25), gson, "records");
            return page;
        });
        api.route("/biz/team/info", c -> teamInfo(ownTeam(c), c));
        api.route("/biz/team/getRandomCode", c -> {
            api.me(c);
            return newInviteCode();
        });
        api.route("/biz/team/createTeam", c -> {
            String me = api.me(c);
            teamsOf(me);
            String name = Api.str(c.body, "teamName");
            if (Api.empty(name)) {
                throw new Api.ApiException(Api.BAD_REQUEST, "team name is empty");
            }
            String code = Api.str(c.body, "inviteCode");
            if (Api.empty(code)) {
                code = newInviteCode();
            } else if (teamByCode(code.trim()) != null) {
                throw new Api.ApiException(NOT_ALLOWED, "invite code is taken");
            }
            Team t = newTeam(me, name.trim(), code.trim(), false);
            if (Api.num(c.body, "isDefaultTeam", 0) == 1) {
                makeDefault(t);
            }
            return t.teamId;
        });
        api.route("/biz/team/update", c -> {
            Team t = ownTeam(c);
            String name = Api.str(c.body, "teamName");
            if (!Api.empty(name)) {
                t.teamName = name.trim();
            }
            if ("1".equals(Api.str(c.body, "isDefaultTeam"))) {
                makeDefault(t);
            }
            return "";
        });
        api.route("/biz/team/memberList", c -> {
            Team t = ownTeam(c);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Long> e : t.members.entrySet()) {
                Store.User u = store.users.get(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("userUid", e.getKey());
                o.addProperty("roleId", 0);
                o.addProperty("nickname", u == null ? e.getKey() : u.nickname);
                o.addProperty("avatar", u == null ? "" : u.avatar);
                o.addProperty("joinTime", f.format(new Date(e.getValue())));
                rows.add(o);
            }
            return Api.page(rows, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 20), gson, "records");
        });
        api.route("/biz/team/kickTeam", c -> {
            Team t = ownTeam(c);
            if (t.members.remove(Api.str(c.body, "memberId")) == null) {
                throw new Api.ApiException(NOT_ALLOWED, "not a member of the team");
            }
            return "";
        });
        api.route("/biz/team/share", c -> share(ownTeam(c), c));
        api.route("/biz/team/defaultShare", c -> {
            for (Team t : teamsOf(api.me(c))) {
                if (t.isDefault) {
                    return share(t, c);
                }
            }
            throw new Api.ApiException(NOT_ALLOWED, "no default team");
        });

        // the sign-in helper conversation carries its name
        Api.Handler dialogs = api.routes.get("/biz/dialogs/getDialogsPaged");
        api.route("/biz/dialogs/getDialogsPaged", c -> {
            JsonObject o = (JsonObject) dialogs.handle(c);
            for (com.google.gson.JsonElement e : o.getAsJsonArray("items")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("dialogType").getAsInt() == 99 && SIGN_IN_PEER.equals(row.get("peerUid").getAsString())) {
                    row.addProperty("userName", SIGN_IN_NAME);
                }
            }
            return o;
        });

        // a user who registers with a team's invite code joins the team
        Api.Handler register = api.routes.get("/auth/account/v2/register");
        api.route("/auth/account/v2/register", c -> {
            Object r = register.handle(c);
            String code = Api.str(c.body, "inviteCode");
            Team t = Api.empty(code) ? null : teamByCode(code.trim());
            if (t != null && r instanceof JsonObject) {
                t.members.put(Api.str((JsonObject) r, "userUID"), System.currentTimeMillis());
            }
            return r;
        });
    }

    // ---- sign-in

    private List<SignIn> signIns(String uid) {
        return signIns.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Object signToday(String me) throws Api.ApiException {
        if (setting("SIGN_IN_SWITCH", 1) != 1) {
            throw new Api.ApiException(NOT_ALLOWED, "sign-in is closed");
        }
        List<SignIn> list = signIns(me);
        long now = System.currentTimeMillis();
        if (!list.isEmpty() && dayOf(list.get(list.size() - 1).time) == dayOf(now)) {
            throw new Api.ApiException(NOT_ALLOWED, "already signed in today");
        }
        SignIn s = new SignIn();
        s.time = now;
        if (setting("SIGN_IN_MODE", 1) == 2) {
            long min = setting("SIGN_IN_MIN_POINTS", 1);
            long max = Math.max(min, setting("SIGN_IN_MAX_POINTS", 20));
            s.dayPoints = min + random.nextInt((int) (max - min + 1));
        } else {
            s.dayPoints = setting("SIGN_IN_DAY_POINTS", 10);
        }
        list.add(s);
        long rule = setting("SIGN_IN_CONTINUE_DAYS", 7);
        if (rule > 0 && continuity(list, now) % rule == 0) {
            s.bonus = setting("SIGN_IN_CONTINUE_REWARD", 50);
        }
        Store.PointRecord p = new Store.PointRecord();
        p.createTime = now;
        p.opeType = 1;
        p.remark = "Sign-in";
        p.money = s.dayPoints + s.bonus;
        store.points.computeIfAbsent(me, k -> new ArrayList<>()).add(p);
        Store.Conversation cv = store.conversation(me, SIGN_IN_PEER, 99);
        cv.delFlag = 0;
        cv.unReadCount++;
        cv.dialogTime = now;
        cv.updated = now;
        return record(s);
    }

    private JsonObject info(String me) {
        List<SignIn> list = signIns(me);
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        long earned = 0;
        int month = 0;
        for (SignIn s : list) {
            earned += s.dayPoints + s.bonus;
            cal.setTimeInMillis(s.time);
            if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                month++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("signTotalDay", String.valueOf(list.size()));
        o.addProperty("continuityDay", String.valueOf(continuity(list, now)));
        o.addProperty("signTotalLoyalty", String.valueOf(earned));
        o.addProperty("loyalty", String.valueOf(loyalty(me)));
        o.addProperty("monthTotalDay", String.valueOf(month));
        o.addProperty("isSignIn", !list.isEmpty() && dayOf(list.get(list.size() - 1).time) == dayOf(now));
        o.addProperty("signTime", now);
        o.addProperty("signModel", setting("SIGN_IN_MODE", 1));
        return o;
    }

    /** the days in a row signed in, up to today (or yesterday, when today is not signed yet) */
    private static int continuity(List<SignIn> list, long now) {
        long expect = dayOf(now);
        int n = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            long d = dayOf(list.get(i).time);
            if (n == 0 && d == expect - 1) {
                expect = d;
            }
            if (d != expect) {
                break;
            }
            n++;
            expect--;
        }
        return n;
    }

    /** the points the ledger holds: earned less used */
    private long loyalty(String uid) {
        long sum = 0;
        List<Store.PointRecord> ledger = store.points.get(uid);
        if (ledger != null) {
            for (Store.PointRecord p : ledger) {
                sum += p.opeType == 1 ? p.money : -p.money;
            }
        }
        return sum;
    }

    private static JsonObject record(SignIn s) {
        JsonObject o = new JsonObject();
        o.addProperty("createTime", s.time);
        o.addProperty("signMoneyDay", String.valueOf(s.dayPoints));
        o.addProperty("signMoneyAway", String.valueOf(s.bonus));
        o.addProperty("money", String.valueOf(s.dayPoints + s.bonus));
        return o;
    }

    /** a local calendar day as a number: days since the epoch in the server's time zone */
    private static long dayOf(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return (millis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (24L * 3600 * 1000);
    }

    // ---- teams

    /** the user's teams, the system team made on the first call */
    private List<Team> teamsOf(String uid) {
        List<Team> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.ownerUid.equals(uid)) {
                list.add(t);
            }
        }
        if (list.isEmpty()) {
            Store.User u = store.users.get(uid);
            Team t = newTeam(uid, u == null ? uid : u.nickname, newInviteCode(), true);
            t.isDefault = true;
            list.add(t);
        }
        return list;
    }

    private Team newTeam(String owner, String name, String code, boolean system) {
        Team t = new Team();
        t.teamId = String.valueOf(store.nextId());
        t.ownerUid = owner;
        t.teamName = name;
        t.inviteCode = code;
        t.system = system;
        teams.put(t.teamId, t);
        return t;
    }

    private void makeDefault(Team team) {
        for (Team t : teams.values()) {
            if (t.ownerUid.equals(team.ownerUid)) {
                t.isDefault = t == team;
            }
        }
    }

    private Team ownTeam(Api.Call c) throws Api.ApiException {
        String me = api.me(c);
        Team t = teams.get(Api.str(c.body, "teamId"));
        if (t == null || !t.ownerUid.equals(me)) {
            throw new Api.ApiException(NOT_ALLOWED, "no such team");
        }
        return t;
    }

    private Team teamByCode(String code) {
        for (Team t : teams.values()) {
            if (t.inviteCode.equalsIgnoreCase(code)) {
                return t;
            }
        }
        return null;
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            code = sb.toString();
        } while (teamByCode(code) != null);
        return code;
    }

    /** members joined: total, today, yesterday, this month */
    private static long[] counts(Team t) {
        long today = dayOf(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        long[] n = new long[4];
        for (long joined : t.members.values()) {
            n[0]++;
            long d = dayOf(joined);
            if (d == today) {
                n[1]++;
            } else if (d == today - 1) {
                n[2]++;
            }
            cal.setTimeInMillis(joined);
            if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                n[3]++;
            }
        }
        return n;
    }

    private JsonObject teamInfo(Team t, Api.Call c) {
        long[] n = counts(t);
        JsonObject o = new JsonObject();
        o.addProperty("teamId", t.teamId);
        o.addProperty("teamName", t.teamName);
        o.addProperty("inviteCode", t.inviteCode);
        o.addProperty("registerHtml", registerHtml(c));
        o.addProperty("isSystemCreate", t.system ? 1 : 0);
        o.addProperty("isDefaultTeam", t.isDefault ? 1 : 0);
        o.addProperty("totalInviteNum", n[0]);
        o.addProperty("todayInviteNum", n[1]);
        o.addProperty("yesterdayInviteNum", n[2]);
        o.addProperty("mouthInviteCount", n[3]);
        return o;
    }

    private JsonObject share(Team t, Api.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("invitationCode", t.inviteCode);
        o.addProperty("registerHtml", registerHtml(c));
        o.addProperty("friendNum", t.members.size());
        return o;
    }

    private static String registerHtml(Api.Call c) {
        return (c.baseUrl == null ? "" : c.baseUrl) + "/register";
    }

    private static long setting(String name, long def) {
        String v = System.getProperty(name, System.getenv(name));
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
