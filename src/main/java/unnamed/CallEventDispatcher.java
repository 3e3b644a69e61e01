package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.garmevo.imsdk.netty.model.call.BizCallEvent;
import com.garmevo.imsdk.netty.model.call.CallMemberDTO;
import com.garmevo.imsdk.netty.model.call.GroupCallEvent;
import com.garmevo.imsdk.netty.model.call.ICallEvent;
import com.garmevo.imsdk.netty.model.call.SingleCallEvent;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.CustomEvent;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.garmevo.imsdk.proto.message.NetCallMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The call events of the IM connection: a chat message with a NetCallMessage body becomes the
 * message's BizCallEvent (MessageConverter), which is handed to the call part's listener on the
 * main thread instead of being stored as a message (ChatMessageHandlers).
 *
 * <p>NetCallMessage as the call server sends it: roomCreateUser = the caller, operationUsers and
 * roomUsers = the members, each a JSON object {id, name, avatar, status} (a bare user id is taken
 * too), callType 1 voice / 2 video, chatType as ChatType (0 single, 1 group). The chat message is
 * from the user who acted (the operator) to the group for a group call, else to the receiver.
 *
 * <p>The calls of the /phone paths (LiveKit) send theirs as a server message CustomEvent whose
 * content is the SingleCallEvent (type 0) or GroupCallEvent (type 1) as JSON ({@link #SERVER_EVENTS}).
 */
public final class CallEventDispatcher {

    /** NetCallMessage.status of a call's record in its chat (kept as a message, not an event) */
    public static final int STATUS_RECORD = 10;

    private static volatile CallEventListener listener;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallEventDispatcher() {
    }

    /** the call part's listener (the bound call ability); null drops the events */
    public static void setCallEventListener(CallEventListener callEventListener) {
        listener = callEventListener;
    }

    public static void dispatch(ICallEvent event) {
        MAIN.post(() -> {
            CallEventListener l = listener;
            if (l != null) {
                l.onCallEvent(event);
            }
        });
    }

    /** the handler of the server's CustomEvent messages: the /phone call events */
    public static final MessageHandler SERVER_EVENTS = (IMServerMessage message, boolean isReceiverOnline) -> {
        CustomEvent custom = message.getCustomEvent();
        Class<? extends ICallEvent> type = custom.getType() == 1 ? GroupCallEvent.class : SingleCallEvent.class;
        dispatch(new Gson().fromJson(custom.getContent(), type));
    };

    /** the call event of a chat message with a NetCallMessage body */
    public static BizCallEvent toBizCallEvent(IMChatMessage msg) {
        NetCallMessage call = msg.getNetCallMessage();
        BizCallEvent event = new BizCallEvent();
        event.setInitiatorId(call.getRoomCreateUser());
        event.setOperatorId(msg.getFrom());
        event.setCallId(call.getCallId());
        event.setRoomId(call.getRoomId());
        event.setToken(call.getToken());
        event.setStatus(call.getStatus());
        event.setCallType(call.getCallType());
        event.setDuration(call.getDuration());
        event.setTimeout(call.getTimeout());
        event.setChatType(call.getChatType());
        List<CallMemberDTO> roomUsers = members(call.getRoomUsersList());
        event.setRoomUsers(roomUsers);
        event.setOperatedUsers(members(call.getOperationUsersList()));
        if (msg.getCType() == ChatType.GroupChat) {
            event.setChatId(msg.getTo());
        } else {
            // a one-to-one call is the chat with the other party: the caller, or for the caller the callee
            String self = msg.getTo();
            String other = call.getRoomCreateUser();
            if (self.equals(other)) {
                other = null;
                for (CallMemberDTO m : roomUsers) {
                    if (!self.equals(m.getId())) {
                        other = m.getId();
                        break;
                    }
                }
            }
            event.setChatId(other);
        }
        return event;
    }

    private static List<CallMemberDTO> members(List<String> list) {
        List<CallMemberDTO> members = new ArrayList<>();
        for (String s : list) {
            CallMemberDTO m = new CallMemberDTO();
            if (s.startsWith("{")) {
                JsonObject o = JsonParser.parseString(s).getAsJsonObject();
                m.setId(o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : null);
                m.setName(o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : null);
                m.setAvatar(o.has("avatar") && !o.get("avatar").isJsonNull() ? o.get("avatar").getAsString() : null);
                m.setStatus(o.has("status") && !o.get("status").isJsonNull() ? o.get("status").getAsInt() : 0);
            } else {
                m.setId(s);
            }
            members.add(m);
        }
        return members;
    }
}
