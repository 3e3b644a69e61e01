/*
 * Routes call actions such as single and group calls, joining, adding members, closing, bringing
 * the call page forward and permission checks to one bound CallAbilityListener held by a lazily
 * created singleton. Nothing happens until bindOnCallAbilityListener is called. Start, join and
 * permission calls go through checkEngineReady, which shows a toast and stops the call when no
 * listener is bound. The remaining calls do nothing in that case. The manager also stores a
 * notification icon resource id for other code to read.
 */
package unnamed;

import com.garmevo.base.R;
import com.garmevo.imsdk.netty.model.call.CallMemberDTO;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CallAbilityManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile CallAbilityManager instance;

    public interface CallAbilityListener {
        void startSingleCall(String conversationId, String callId, String nickName, boolean muted);
        void startGroupCall(String friendId, ArrayList<CallMemberDTO> callMembers, boolean isCaller);
        void addGroupCallMembers(String callId, ArrayList<CallMemberDTO> membersDTO);
        void closeCall();
        boolean isOnCall();
        void updateAppStatus(boolean isForeground);
        void joinGroupCall(boolean isFromCallNotification, String conversationID, String callID);
        void restartCallPageToFront();
        void checkCallPermission(Function0<Unit> callback);
    }

    /**
     * Set by bindOnCallAbilityListener; binding again replaces the previous listener, and binding
     * null turns the manager off again.
     */
    public CallAbilityListener listener;

    /**
     * Stays 0 until setNotificationIcon is called.
     */
    public int notificationIcon;

    public void setNotificationIcon(int resId) {
        this.notificationIcon = resId;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public boolean isOnCall() {
        // Reports false rather than failing when nothing is bound.
        return listener != null && listener.isOnCall();
    }

    public static CallAbilityManager getInstance() {
        if (instance == null) {
            synchronized (CallAbilityManager.class) {
                if (instance == null) {
                    instance = new CallAbilityManager();
                }
            }
        }
        return instance;
    }

    public void bindOnCallAbilityListener(CallAbilityListener listener) {
        this.listener = listener;
    }

    public void startSingleCall(String conversationId, String callId, String nickName, boolean muted) {
        // checkEngineReady returns true when unbound, so the method returns after the toast and
        // the listener call is reached only when bound.
        if (checkEngineReady()) return;
        listener.startSingleCall(conversationId, callId, nickName, muted);
    }

    public void startGroupCall(String friendId, ArrayList<CallMemberDTO> callMembers, boolean isCaller) {
        if (checkEngineReady()) return;
        listener.startGroupCall(friendId, callMembers, isCaller);
    }

    public void addGroupCallMembers(String callId, ArrayList<CallMemberDTO> membersDTO) {
        // Unlike the start methods there is no toast here, so with no listener the members are
        // simply dropped.
        if (listener != null)
            listener.addGroupCallMembers(callId, membersDTO);
    }

    public void closeCall() {
        if (listener != null) {
            listener.closeCall();
        }
    }

    public void updateAppStatus(boolean isForeground) {
        if (listener != null)
            listener.updateAppStatus(isForeground);
    }

    public void joinGroupCall(boolean isFromCallNotification, String conversationID, String callID) {
        if (checkEngineReady()) {
            return;
        }
        if (listener != null) {
            listener.joinGroupCall(isFromCallNotification, conversationID, callID);
        }
    }

    /**
     * 重建界面
     */
    public void restartCallPageToFront() {
        if (listener != null) {
            listener.restartCallPageToFront();
        }
    }

    /**
     * 检查通话权限
     */
    public void checkCallPermission(Function0<Unit> callback) {
        if (checkEngineReady()) return;
        listener.checkCallPermission(callback);
    }

    // Returns true (after showing a toast) when no listener is bound.
    public final boolean checkEngineReady() {
        if (listener == null) {
            ToastHelper.showHigh(R.string.call_engine_invalid);
            return true;
        } else {
            return false;
        }
    }
}
