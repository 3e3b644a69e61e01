package server;

import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The call server (/biz/call/*): calls with their members, the room and a token per member, and the
 * call events pushed to the members over TCP (Api.Push.callEvent: a chat message with a
 * NetCallMessage body, see unnamed.CallEventDispatcher on the app side).
 *
 * <p>A member is ringing, accepted (answered), in the room (confirmed its join), or out (refused,
 * timed out, left). NetCallMessage.status, as the app's CallAbilityListenerImpl reads it: 1 ring
 * (to the users called), 2 accept, 3 join (in the room), 4 invite (to all, the invited ring), 5
 * reject, 6 cancel (the caller before anyone answered), 7 hang up, 8 ring timeout, 9 end (the call
 * is over for those still ringing), 10 record (the call's record, kept in its chat when the call is over,
 * see record()). operationUsers = the members the event is about, roomUsers =
 * all members; each a JSON object {id, name, avatar, status} (status 1 = in the room). callType 1
 * voice, 2 video; chatType 0 one-to-one, 1 group. A one-to-one call ends when either side leaves;
 * a group call when fewer than two members are answered or in the room and nobody rings.
 *
 * <p>The /phone calls (the LiveKit engine): a call by its hash; each member gets a room connection
 * {endpoint (ws:// of this server, nothing answers there: the app's LiveKit is a stand-in), room,
 * token}. The events go out as a server message CustomEvent (504){content = the event as JSON, type
 * 0 one-to-one / 1 group}: SingleCallEvent{state request | accept | confirm (with the callee's
 * connection) | discard, hash, mode, from_id, to_id, discard_reason} and GroupCallEvent{action
 * request | invite | join | leave | discard, hash, chat_id, args = [the acting user], mode,
 * participants [{id, name, avatar}], reason}. One-to-one: request, the callee accepts, the caller
 * confirms (and both join the room), either discards (and the call leaves its record, see record()).
 * Group: request, accept or join (into the room at once), invite, discard (a member leaves; the last
 * one ends the call, which leaves its record).
 *
 * <p>Boot config: video_source_config "1" picks the ZEGO engine (a stand-in in the app, which takes
 * any app ID, sign and token), "0" LiveKit; set with the system property call.engine or the environment
 * variable CALL_ENGINE (CALL_ENGINE=0 bin/server).
 */
final class CallRoutes {

    static final int RING = 1;
    static final int ACCEPT = 2;
    static final int JOIN = 3;
    static final int INVITE = 4;
    static final int REJECT = 5;
    static final int CANCEL = 6;
    static final int HANGUP = 7;
    static final int TIMEOUT = 8;
    static final int END = 9;
    static final int RECORD = 10;

    static final int RINGING = 0;
    static final int ACCEPTED = 1;
    static final int IN_ROOM = 2;
    static final int OUT = 3;

    static final int RING_TIMEOUT_S = 60;

    static final class Call {
        String id;
        String roomId;
        boolean group;
        String chatId;
        boolean video;
        String initiator;
        boolean ended;
        long startTime;
        final Map<String, Integer> members = new LinkedHashMap<>();
        final Map<String, String> tokens = new LinkedHashMap<>();
        long lastHeartbeat;
    }

    /** the calls, by id (under the store's lock, as every handler) */
    private final Map<String, Call> calls = new LinkedHashMap<>();

    private final Api api;
    private final Map<String, Api.Handler> routes;

    CallRoutes(Api api, Map<String, Api.Handler> routes) {
        this.api = api;
        this.routes = routes;
    }

    /** the engine fields of the boot config */
    static void engineConfig(JsonObject o) {
        o.addProperty("video_source_config", System.getProperty("call.engine", System.getenv().getOrDefault("CALL_ENGINE", "1")));
        o.addProperty("video_source_config_zg_appId", "1");
        o.addProperty("video_source_config_zg_appSign", "replacement-server");
    }

    void register() {
        registerPhone();
        routes.put("/biz/call/create", this::create);
        routes.put("/biz/call/callInfo", c -> info(c, call(c, true)));
        routes.put("/biz/call/accept", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            if (!Integer.valueOf(RINGING).equals(call.members.get(me))) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the call does not ring for you");
            }
            call.members.put(me, ACCEPTED);
            if (call.startTime == 0) {
                call.startTime = System.currentTimeMillis();
            }
            event(call, ACCEPT, me, List.of(me), others(call, me));
            return true;
        });
        routes.put("/biz/call/reject", c -> leave(c, RINGING, REJECT));
        routes.put("/biz/call/hangUp", c -> leave(c, -1, HANGUP));
        routes.put("/biz/call/cancel", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            if (!me.equals(call.initiator) || call.startTime != 0) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only the caller cancels, before an answer");
            }
            List<String> to = others(call, me);
            for (String m : call.members.keySet()) {
                call.members.put(m, OUT);
            }
            call.ended = true;
            event(call, CANCEL, me, List.of(me), to);
            record(call, me);
            return true;
        });
        routes.put("/biz/call/ringTimeout", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            List<String> timedOut = new ArrayList<>();
            for (Map.Entry<String, Integer> m : call.members.entrySet()) {
                if (m.getValue() == RINGING) {
                    timedOut.add(m.getKey());
                }
            }
            if (timedOut.isEmpty()) {
                return true;
            }
            List<String> to = active(call);
            to.addAll(timedOut);
            for (String m : timedOut) {
                call.members.put(m, OUT);
            }
            endIfOver(call);
            event(call, TIMEOUT, me, timedOut, to);
            finish(call, me, to);
            return true;
        });
        routes.put("/biz/call/join", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            if (!call.group) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only a group call can be joined");
            }
            Store.Group g = api.store().groups.get(call.chatId);
            if (g == null || !g.members.containsKey(me)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            call.members.put(me, ACCEPTED);
            event(call, ACCEPT, me, List.of(me), others(call, me));
            return info(c, call);
        });
        routes.put("/biz/call/getGroupNetCallInfo", c -> {
            String groupId = Api.str(c.body, "groupId");
            Store.Group g = api.store().groups.get(groupId);
            if (g == null || !g.members.containsKey(api.me(c))) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            for (Call call : calls.values()) {
                if (call.group && !call.ended && groupId.equals(call.chatId)) {
                    JsonObject o = info(c, call);
                    o.addProperty("callType", call.video ? 2 : 1);
                    return o;
                }
            }
            return null;
        });
        routes.put("/biz/call/confirmJoin", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            Integer state = call.members.get(me);
            if (state == null || state == OUT) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not in the call");
            }
            call.members.put(me, IN_ROOM);
            event(call, JOIN, me, List.of(me), others(call, me));
            return true;
        });
        routes.put("/biz/call/invite", c -> {
            Call call = call(c, true);
            String me = api.me(c);
            if (!call.group) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only a group call takes more members");
            }
            List<String> invited = new ArrayList<>();
            for (String uid : ids(c.body)) {
                api.user(uid);
                Integer state = call.members.get(uid);
                if (state == null || state == OUT) {
                    call.members.put(uid, RINGING);
                    token(call, uid);
                    invited.add(uid);
                }
            }
            List<String> to = others(call, me);
            event(call, INVITE, me, invited, to);
            return true;
        });
        routes.put("/biz/call/heartbeat", c -> {
            call(c, true).lastHeartbeat = System.currentTimeMillis();
            return true;
        });
        routes.put("/biz/call/ring", c -> {
            call(c, true);
            return true;
        });
    }

    // ---------------------------------------------------------------- the /phone calls

    static final class Phone {
        String hash;
        boolean group;
        String chatId;
        int mode;
        String caller;
        String callee;
        String state;
        long startTime;
        boolean ended;
        /** the group members: in the room (true) or ringing (false) */
        final Map<String, Boolean> members = new LinkedHashMap<>();
        final Map<String, String> tokens = new LinkedHashMap<>();
    }

    private final Map<String, Phone> phones = new LinkedHashMap<>();

    private void registerPhone() {
        routes.put("/phone/requestCall", c -> {
            String me = api.me(c);
            String to = Api.str(c.body, "to_id");
            api.user(to);
            if (me.equals(to)) {
                throw new Api.ApiException(Api.BAD_REQUEST, "nobody to call");
            }
            Phone p = newPhone(false, to, (int) Api.num(c.body, "mode", 1));
            p.caller = me;
            p.callee = to;
            p.state = "request";
            single(p, to, me, null);
            return phoneCall(p, null);
        });
        routes.put("/phone/receiveCall", c -> phoneCall(phone(c, false), null));
        routes.put("/phone/acceptCall", c -> {
            Phone p = phone(c, false);
            String me = api.me(c);
            if (!me.equals(p.callee) || !"request".equals(p.state)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the call does not ring for you");
            }
            p.state = "accept";
            single(p, p.caller, me, null);
            return phoneCall(p, null);
        });
        routes.put("/phone/confirmCall", c -> {
            Phone p = phone(c, false);
            String me = api.me(c);
            if (!me.equals(p.caller) || !"accept".equals(p.state)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "the call was not accepted");
            }
            p.state = "confirm";
            p.startTime = System.currentTimeMillis();
            single(p, p.callee, me, connection(c, p, p.callee));
            return phoneCall(p, connection(c, p, me));
        });
        routes.put("/phone/discardCall", c -> {
            Phone p = phone(c, false);
            String me = api.me(c);
            if (!me.equals(p.caller) && !me.equals(p.callee)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not in the call");
            }
            p.state = "discard";
            p.ended = true;
            JsonObject r = phoneCall(p, null);
            r.addProperty("discard_reason", Api.str(c.body, "reason"));
            single(p, me.equals(p.caller) ? p.callee : p.caller, me, null, Api.str(c.body, "reason"));
            record(p, me, List.of(p.caller, p.callee));
            return r;
        });
        routes.put("/phone/group/request", c -> {
            String me = api.me(c);
            String chatId = Api.str(c.body, "chat_id");
            Store.Group g = chatId == null ? null : api.store().groups.get(chatId);
            if (g == null || !g.members.containsKey(me)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            Phone p = newPhone(true, chatId, (int) Api.num(c.body, "mode", 1));
            p.caller = me;
            p.members.put(me, true);
            List<String> invited = new ArrayList<>();
            for (String uid : list(c.body, "to_id")) {
                if (!uid.equals(me) && g.members.containsKey(uid)) {
                    p.members.put(uid, false);
                    invited.add(uid);
                }
            }
            if (invited.isEmpty()) {
                throw new Api.ApiException(Api.BAD_REQUEST, "nobody to call");
            }
            for (String uid : invited) {
                group(p, uid, "request", me, new ArrayList<>(p.members.keySet()), null, null);
            }
            return group(p, null, "request", me, new ArrayList<>(p.members.keySet()), connection(c, p, me), null);
        });
        routes.put("/phone/group/accept", c -> enter(c, true));
        routes.put("/phone/group/join", c -> enter(c, false));
        routes.put("/phone/group/invite", c -> {
            Phone p = phone(c, true);
            String me = api.me(c);
            Store.Group g = api.store().groups.get(p.chatId);
            List<String> invited = new ArrayList<>();
            for (String uid : list(c.body, "user_id")) {
                if (g != null && g.members.containsKey(uid) && !p.members.containsKey(uid)) {
                    p.members.put(uid, false);
                    invited.add(uid);
                }
            }
            for (Map.Entry<String, Boolean> m : p.members.entrySet()) {
                if (invited.contains(m.getKey())) {
                    group(p, m.getKey(), "request", me, new ArrayList<>(p.members.keySet()), null, null);
                } else if (m.getValue() && !m.getKey().equals(me)) {
                    group(p, m.getKey(), "invite", me, invited, null, null);
                }
            }
            return group(p, null, "invite", me, invited, null, null);
        });
        routes.put("/phone/group/getChatCall", c -> {
            String chatId = Api.str(c.body, "chat_id");
            Store.Group g = api.store().groups.get(chatId);
            if (g == null || !g.members.containsKey(api.me(c))) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
            for (Phone p : phones.values()) {
                if (p.group && !p.ended && chatId.equals(p.chatId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("hash", p.hash);
                    o.addProperty("chat_id", p.chatId);
                    o.addProperty("mode", p.mode);
                    o.addProperty("user_id", p.caller);
                    JsonArray in = new JsonArray();
                    for (Map.Entry<String, Boolean> m : p.members.entrySet()) {
                        if (m.getValue()) {
                            in.add(m.getKey());
                        }
                    }
                    o.add("participants", in);
                    return o;
                }
            }
            return null;
        });
        routes.put("/phone/group/discard", c -> {
            Phone p = phone(c, true);
            String me = api.me(c);
            Boolean inRoom = p.members.remove(me);
            if (inRoom == null) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not in the call");
            }
            String reason = Api.str(c.body, "reason");
            boolean anyInRoom = p.members.containsValue(true);
            p.ended = !anyInRoom;
            for (Map.Entry<String, Boolean> m : p.members.entrySet()) {
                if (m.getValue()) {
                    group(p, m.getKey(), "leave", me, List.of(me), null, reason);
                } else if (p.ended) {
                    group(p, m.getKey(), "discard", me, List.of(me), null, reason);
                }
            }
            if (p.ended) {
                record(p, me, List.of(p.caller));
            }
            return group(p, null, p.ended ? "discard" : "leave", me, List.of(me), null, reason);
        });
    }

    /** the record of an ended /phone call, as a /biz/call call's: its id the hash, mode 0 video */
    private void record(Phone p, String operator, List<String> members) {
        Call call = new Call();
        call.id = p.hash;
        call.roomId = "room-" + p.hash;
        call.group = p.group;
        call.chatId = p.group ? p.chatId : p.callee;
        call.video = p.mode == 0;
        call.initiator = p.caller;
        call.startTime = p.startTime;
        for (String m : members) {
            call.members.put(m, OUT);
        }
        record(call, operator);
    }

    private Phone newPhone(boolean group, String chatId, int mode) {
        Phone p = new Phone();
        p.hash = "H" + api.store().nextId();
        p.group = group;
        p.chatId = chatId;
        p.mode = mode;
        phones.put(p.hash, p);
        Server.log("phone call " + p.hash + (group ? " in group " : " to ") + chatId);
        return p;
    }

    private Phone phone(Api.Call c, boolean group) throws Api.ApiException {
        Phone p = phones.get(Api.str(c.body, "hash"));
        if (p == null || p.ended || p.group != group) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "no such call");
        }
        return p;
    }

    /** a group member takes the call: answered (accept, when it rang) or joined (a group member) */
    private Object enter(Api.Call c, boolean answer) throws Api.ApiException {
        Phone p = phone(c, true);
        String me = api.me(c);
        Store.Group g = api.store().groups.get(p.chatId);
        if (answer ? !Boolean.FALSE.equals(p.members.get(me)) : g == null || !g.members.containsKey(me)) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "the call does not ring for you");
        }
        p.members.put(me, true);
        if (p.startTime == 0) {
            p.startTime = System.currentTimeMillis();
        }
        for (Map.Entry<String, Boolean> m : p.members.entrySet()) {
            if (m.getValue() && !m.getKey().equals(me)) {
                group(p, m.getKey(), "join", me, List.of(me), null, null);
            }
        }
        List<String> inRoom = new ArrayList<>();
        for (Map.Entry<String, Boolean> m : p.members.entrySet()) {
            if (m.getValue()) {
                inRoom.add(m.getKey());
            }
        }
        return group(p, null, "join", me, inRoom, connection(c, p, me), null);
    }

    private static List<String> list(JsonObject body, String key) {
        List<String> ids = new ArrayList<>();
        JsonElement e = body == null ? null : body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** the room connection of a member: ws:// of this server, the call's room, the member's token */
    private JsonObject connection(Api.Call c, Phone p, String uid) {
        JsonObject o = new JsonObject();
        String base = c.baseUrl == null ? "http://127.0.0.1" : c.baseUrl;
        o.addProperty("endpoint", base.replaceFirst("^http", "ws") + "/rtc");
        o.addProperty("room", "room-" + p.hash);
        o.addProperty("token", p.tokens.computeIfAbsent(uid, k -> UUID.randomUUID().toString().replace("-", "")));
        return o;
    }

    /** PhoneCallApi.PhoneCall */
    private JsonObject phoneCall(Phone p, JsonObject connection) {
        JsonObject o = new JsonObject();
        o.addProperty("from_id", p.caller);
        o.addProperty("to_id", p.callee);
        o.addProperty("hash", p.hash);
        o.addProperty("model", p.mode);
        o.addProperty("state", p.state);
        o.addProperty("duration", p.startTime == 0 ? 0 : (int) ((System.currentTimeMillis() - p.startTime) / 1000));
        if (connection != null) {
            o.add("connection", connection);
        }
        return o;
    }

    private void single(Phone p, String to, String operator, JsonObject connection) {
        single(p, to, operator, connection, null);
    }

    /** a SingleCallEvent of the call's state to a user */
    private void single(Phone p, String to, String operator, JsonObject connection, String reason) {
        JsonObject e = phoneCall(p, connection);
        e.remove("model");
        e.addProperty("mode", p.mode);
        if (reason != null) {
            e.addProperty("discard_reason", reason);
        }
        api.push().callNotice(to, operator, false, e.toString());
    }

    /** a GroupCallEvent: sent to the user, or with to null only made (the answer of a request) */
    private JsonObject group(Phone p, String to, String action, String operator, List<String> participants,
                             JsonObject connection, String reason) {
        JsonObject e = new JsonObject();
        e.addProperty("hash", p.hash);
        e.addProperty("chat_id", p.chatId);
        e.addProperty("action", action);
        JsonArray args = new JsonArray();
        args.add(operator);
        e.add("args", args);
        e.addProperty("mode", p.mode);
        JsonArray members = new JsonArray();
        for (String uid : participants) {
            Store.User u = api.store().users.get(uid);
            JsonObject m = new JsonObject();
            m.addProperty("id", uid);
            m.addProperty("name", u == null ? "" : u.nickname);
            m.addProperty("avatar", u == null ? "" : u.avatar);
            members.add(m);
        }
        e.add("participants", members);
        if (connection != null) {
            e.add("connection", connection);
        }
        if (reason != null) {
            e.addProperty("reason", reason);
        }
        if (to != null) {
            api.push().callNotice(to, operator, true, e.toString());
        }
        return e;
    }

    // ---------------------------------------------------------------- the /biz/call calls

    private Object create(Api.Call c) throws Api.ApiException {
        String me = api.me(c);
        List<String> friends = ids(c.body);
        boolean group = "GROUP_CHAT".equals(Api.str(c.body, "chatType"));
        Call call = new Call();
        call.group = group;
        call.video = "Video".equals(Api.str(c.body, "callType"));
        call.initiator = me;
        if (group) {
            call.chatId = Api.str(c.body, "groupId");
            Store.Group g = call.chatId == null ? null : api.store().groups.get(call.chatId);
            if (g == null || !g.members.containsKey(me)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
        } else {
            if (friends.size() != 1) {
                throw new Api.ApiException(Api.BAD_REQUEST, "a one-to-one call has one friend");
            }
            call.chatId = friends.get(0);
        }
        friends.remove(me);
        if (friends.isEmpty()) {
            throw new Api.ApiException(Api.BAD_REQUEST, "nobody to call");
        }
        for (String f : friends) {
            api.user(f);
        }
        call.id = "C" + api.store().nextId();
        call.roomId = "room-" + call.id;
        call.members.put(me, ACCEPTED);
        token(call, me);
        for (String f : friends) {
            call.members.put(f, RINGING);
            token(call, f);
        }
        calls.put(call.id, call);
        Server.log("call " + call.id + " by " + me + " to " + friends + (group ? " in " + call.chatId : ""));
        event(call, RING, me, friends, friends);
        return info(c, call);
    }

    /** the call of the request's callId; with mine, only for one of its members */
    private Call call(Api.Call c, boolean mine) throws Api.ApiException {
        Call call = calls.get(Api.str(c.body, "callId"));
        if (call == null || call.ended) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "no such call");
        }
        if (mine && !call.members.containsKey(api.me(c)) && !call.group) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "not in the call");
        }
        return call;
    }

    /** a member leaves: from the given state only (-1: any), with the given event */
    private Object leave(Api.Call c, int from, int status) throws Api.ApiException {
        Call call = call(c, true);
        String me = api.me(c);
        Integer state = call.members.get(me);
        if (state == null || state == OUT || (from >= 0 && state != from)) {
            throw new Api.ApiException(Api.NOT_ALLOWED, "not in the call");
        }
        List<String> to = others(call, me);
        call.members.put(me, OUT);
        endIfOver(call);
        event(call, status, me, List.of(me), to);
        finish(call, me, to);
        return true;
    }

    /**
     * An ended call: those still in it (ringing, or the last one answered) hear that it is over;
     * in a one-to-one call the other side already knows from the event just sent to it.
     */
    private void finish(Call call, String operator, List<String> told) {
        if (!call.ended) {
            return;
        }
        List<String> rest = new ArrayList<>();
        for (Map.Entry<String, Integer> m : call.members.entrySet()) {
            if (m.getValue() != OUT) {
                m.setValue(OUT);
                if (call.group || !told.contains(m.getKey())) {
                    rest.add(m.getKey());
                }
            }
        }
        if (!rest.isEmpty()) {
            event(call, END, operator, rest, rest);
        }
        record(call, operator);
    }

    private void endIfOver(Call call) {
        int answered = 0;
        int ringing = 0;
        for (int state : call.members.values()) {
            if (state == ACCEPTED || state == IN_ROOM) {
                answered++;
            } else if (state == RINGING) {
                ringing++;
            }
        }
        if (!call.group) {
            call.ended = answered < 2 && (answered == 0 || ringing == 0);
        } else {
            call.ended = answered < 2 && ringing == 0 || answered == 0;
        }
    }

    /** the members other than the user who are still in the call (ringing, answered or in the room) */
    private static List<String> others(Call call, String me) {
        List<String> to = new ArrayList<>();
        for (Map.Entry<String, Integer> m : call.members.entrySet()) {
            if (!m.getKey().equals(me) && m.getValue() != OUT) {
                to.add(m.getKey());
            }
        }
        return to;
    }

    private static List<String> active(Call call) {
        List<String> to = new ArrayList<>();
        for (Map.Entry<String, Integer> m : call.members.entrySet()) {
            if (m.getValue() == ACCEPTED || m.getValue() == IN_ROOM) {
                to.add(m.getKey());
            }
        }
        return to;
    }

    private static String token(Call call, String uid) {
        return call.tokens.computeIfAbsent(uid, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        JsonElement e = body == null ? null : body.get("friendIds");
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** BizSingleCallApi.Response: the room, the caller's token, the other members */
    private JsonObject info(Api.Call c, Call call) throws Api.ApiException {
        String me = api.me(c);
        JsonObject o = new JsonObject();
        o.addProperty("callId", call.id);
        o.addProperty("roomId", call.roomId);
        o.addProperty("token", token(call, me));
        o.addProperty("timeOut", RING_TIMEOUT_S);
        JsonArray users = new JsonArray();
        for (String m : call.members.keySet()) {
            if (m.equals(me) || call.members.get(m) == OUT) {
                continue;
            }
            Store.User u = api.user(m);
            JsonObject user = new JsonObject();
            user.addProperty("userUid", u.uid);
            user.addProperty("nickname", u.nickname);
            user.addProperty("avatar", u.avatar);
            users.add(user);
        }
        o.add("receiveUserInfo", users);
        return o;
    }

    private String member(Call call, String uid) {
        Store.User u = api.store().users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", uid);
        o.addProperty("name", u == null ? "" : u.nickname);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("status", call.members.get(uid) != null && call.members.get(uid) == IN_ROOM ? 1 : 0);
        return o.toString();
    }

    /** the event to each of the users, with that user's own token */
    private void event(Call call, int status, String operator, List<String> about, List<String> to) {
        for (String uid : to) {
            api.push().callEvent(uid, operator, call.group ? call.chatId : uid, call.group,
                    netCall(call, status, call.tokens.getOrDefault(uid, ""), about));
        }
    }

    /**
     * The record of an ended call in its chat: a chat message from the caller to the callee (or the
     * group), kept in the conversation and its history like any message, with a NetCallMessage of
     * status RECORD, the duration (0: never answered) and who ended it (operationUsers).
     */
    private void record(Call call, String operator) {
        String to = call.chatId;
        for (String m : call.members.keySet()) {
            if (!call.group && !m.equals(call.initiator)) {
                to = m;
            }
        }
        Store.User caller = api.store().users.get(call.initiator);
        byte[] head = IMChatMessage.newBuilder().setFrom(call.initiator).setNick(caller.nickname).setIcon(caller.avatar)
                .setTo(to).setCTypeValue(call.group ? 1 : 0).setMType(IMChatMessage.MessageType.NetCallMessage)
                .build().toByteArray();
        // the body (IMChatMessage field 37, the builder has no setter for it) appended
        byte[] body = new Wire().msg(37, netCall(call, RECORD, "", List.of(operator))).bytes();
        byte[] chat = new byte[head.length + body.length];
        System.arraycopy(head, 0, chat, 0, head.length);
        System.arraycopy(body, 0, chat, head.length, body.length);
        api.push().chatFromServer(chat);
    }

    private byte[] netCall(Call call, int status, String token, List<String> about) {
        int duration = call.startTime == 0 ? 0 : (int) ((System.currentTimeMillis() - call.startTime) / 1000);
        // NetCallMessage{roomCreateUser 1, callId 2, roomId 3, token 4, callType 5, timeout 6,
        // chatType 7, status 8, duration 9, roomUsers 11, operationUsers 12}
        Wire m = new Wire().str(1, call.initiator).str(2, call.id).str(3, call.roomId)
                .str(4, token).num(5, call.video ? 2 : 1).num(6, RING_TIMEOUT_S)
                .num(7, call.group ? 1 : 0).num(8, status).num(9, duration);
        for (String r : call.members.keySet()) {
            m.str(11, member(call, r));
        }
        for (String o : about) {
            m.str(12, member(call, o));
        }
        return m.bytes();
    }
}
