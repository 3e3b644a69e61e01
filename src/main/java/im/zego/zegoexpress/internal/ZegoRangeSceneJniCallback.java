/*
 * Routes incoming range-scene results and events, each tagged with an integer scene handle, to the
 * Java callbacks and handlers registered for that scene. Every method walks the static
 * ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler map and looks for the entry whose
 * rangeSceneHandle equals the incoming handle. This class only reads that map, apart from removing
 * used entries from its per-scene callback maps. For a request result, the method looks up a
 * one-shot callback by request id in a per-operation map, removes it and invokes it. For an event,
 * it calls a persistent handler field and passes the matching ZegoRangeScene key as the source.
 * Integer states become enum constants by ordinal, and incoming arrays are copied into ArrayList
 * objects before delivery.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.callback.IZegoRangeSceneBindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneCreateItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneDestroyItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneItemEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneJoinTeamCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLeaveTeamCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneTeamEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneUnbindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemStatusCallback;
import im.zego.zegoexpress.constants.ZegoDeviceState;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.constants.ZegoTeamState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no state of its own; every method is static and reads the registration map owned by
 * ZegoRangeSceneInternalImpl, so a scene must be registered there with its handle and handlers
 * before its results can reach anyone; a handle with no matching entry is dropped without any
 * callback.
 */
public class ZegoRangeSceneJniCallback {

    /**
     * Delivers the outcome of an update-item-command request. Example: handle 7 with requestId 3
     * finds the entry whose rangeSceneHandle is 7 and whose updateItemCommandCallbackHashMap is
     * non-null, then takes the callback stored under 3, removes it and calls it once with
     * errorCode and itemID; a repeated result for request 3 then finds nothing and returns
     * silently.
     */
    public static void onUpdateItemCommand(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            // If the matching entry's map is null, this condition fails and the scan moves on to
            // later entries instead of stopping, so nothing is delivered unless another entry
            // shares the handle.
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().updateItemCommandCallbackHashMap != null) {
                IZegoRangeSceneUpdateItemCommandCallback callback = entry.getValue().updateItemCommandCallbackHashMap.get(requestId);
                // Removal happens before the null check, so the request id is cleared from the map
                // whether or not a callback was stored, and each stored callback fires at most
                // once.
                entry.getValue().updateItemCommandCallbackHashMap.remove(requestId);
                if (callback == null) {
                    // Returning here has the same effect as breaking, since no code follows the
                    // loop.
                    return;
                }
                callback.onUpdateItemCommandCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Completes a login-scene request the same way as onUpdateItemCommand, passing errorCode and
     * the ZegoSceneConfig object unchanged to the callback registered under requestId in
     * loginSceneCallbackHashMap.
     */
    public static void onLoginSceneCallback(int nRangeSceneHandle, int requestId, int errorCode, ZegoSceneConfig config) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().loginSceneCallbackHashMap != null) {
                IZegoRangeSceneLoginSceneCallback callback = entry.getValue().loginSceneCallbackHashMap.get(requestId);
                entry.getValue().loginSceneCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onLoginSceneCallback(errorCode, config);
                break;
            }
        }
    }

    /**
     * Reports a user's microphone device state to the scene's stream event handler.
     */
    public static void onUserMicUpdate(int nRangeSceneHandle, String userID, int state) {
        // The ordinal conversion runs before the scene lookup: 0 gives the first declared
        // ZegoDeviceState constant, and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException even when no scene matches.
        ZegoDeviceState state_ = ZegoDeviceState.values()[state];
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler handler = entry.getValue().rangeSceneStreamEventHandler;
                if (handler != null) {
                    handler.onUserMicUpdate(entry.getKey(), userID, state_);
                }
                // The scan stops at the first entry with this handle even when that entry has no
                // handler, so later entries sharing the handle are never tried; every event method
                // here follows this pattern.
                break;
            }
        }
    }

    /**
     * Tells the item event handler which users an item was unbound from.
     */
    public static void onItemUnbindUpdate(int nRangeSceneHandle, long itemID, String[] userList) {
        // A null array becomes an empty list, so the handler never receives null here; the copy is
        // made before the lookup, even when no scene matches.
        ArrayList<String> userList_ = new ArrayList<String>();
        if (userList != null) {
            for (int i = 0; i < userList.length; i++) {
                userList_.add(userList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemUnbindUpdate(entry.getKey(), itemID, userList_);
                }
                break;
            }
        }
    }

    /**
     * Completes a user-count request from getUserCountCallbackHashMap, handing errorCode and
     * userCount to the callback stored under requestId after removing it.
     */
    public static void onGetUserCountCallback(int nRangeSceneHandle, int requestId, int errorCode, int userCount) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().getUserCountCallbackHashMap != null) {
                IZegoRangeSceneGetUserCountCallback callback = entry.getValue().getUserCountCallbackHashMap.get(requestId);
                entry.getValue().getUserCountCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onGetUserCountCallback(errorCode, userCount);
                break;
            }
        }
    }

    /**
     * Completes a bind-item request through bindItemCallbackHashMap, passing errorCode and itemID;
     * the entry is removed first, so a second result with the same requestId is ignored.
     */
    public static void onBindItem(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().bindItemCallbackHashMap != null) {
                IZegoRangeSceneBindItemCallback callback = entry.getValue().bindItemCallbackHashMap.get(requestId);
                entry.getValue().bindItemCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onBindItemCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Completes a create-item request through createItemCallbackHashMap, passing errorCode and the
     * itemID carried in the result to the stored callback.
     */
    public static void onCreateItem(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().createItemCallbackHashMap != null) {
                IZegoRangeSceneCreateItemCallback callback = entry.getValue().createItemCallbackHashMap.get(requestId);
                entry.getValue().createItemCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onCreateItemCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Forwards a user status change to the scene's main event handler; position, extraInfoCount
     * and the extraInfo bytes are passed on without being checked against each other.
     */
    public static void onUserStatusUpdate(int nRangeSceneHandle, String userID, ZegoPosition position, int extraInfoCount, byte[] extraInfo) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onUserStatusUpdate(entry.getKey(), userID, position, extraInfoCount, extraInfo);
                }
                break;
            }
        }
    }

    /**
     * Notifies the item event handler that an item entered view, with its type, position and bound
     * users; a null user array is delivered as an empty list.
     */
    public static void onItemEnterView(int nRangeSceneHandle, long itemID, int itemType, ZegoPosition position, String[] userList) {
        ArrayList<String> userList_ = new ArrayList<String>();
        if (userList != null) {
            for (int i = 0; i < userList.length; i++) {
                userList_.add(userList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemEnterView(entry.getKey(), itemID, itemType, position, userList_);
                }
                break;
            }
        }
    }

    /**
     * Reports a user's stream state for the given streamID to the stream event handler, converting
     * state to ZegoStreamState by ordinal before the lookup, so an out-of-range value throws
     * whether or not a scene matches.
     */
    public static void onUserStreamStateUpdate(int nRangeSceneHandle, String userID, String streamID, int state) {
        ZegoStreamState state_ = ZegoStreamState.values()[state];
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler handler = entry.getValue().rangeSceneStreamEventHandler;
                if (handler != null) {
                    handler.onUserStreamStateUpdate(entry.getKey(), userID, streamID, state_);
                }
                break;
            }
        }
    }

    /**
     * Tells the main event handler that the user with userID left view; unlike onEnterView, it
     * carries only the id, with no ZegoUser or position.
     */
    public static void onLeaveView(int nRangeSceneHandle, String userID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onLeaveView(entry.getKey(), userID);
                }
                break;
            }
        }
    }

    /**
     * Completes a user-list-in-view request from getUserListInViewCallbackHashMap, delivering
     * errorCode and the users as a list.
     */
    public static void onGetUserListInViewCallback(int nRangeSceneHandle, int requestId, int errorCode, String[] userList) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().getUserListInViewCallbackHashMap != null) {
                IZegoRangeSceneGetUserListInViewCallback callback = entry.getValue().getUserListInViewCallbackHashMap.get(requestId);
                entry.getValue().getUserListInViewCallbackHashMap.remove(requestId);
                // The list is built here, after the callback is removed and before its null check,
                // so it is built only for a matching entry; a null array yields an empty list, and
                // an array of "a" then "b" becomes a two-element list in the same order.
                ArrayList<String> userList_ = new ArrayList<String>();
                if (userList != null) {
                    for (int i = 0; i < userList.length; i++) {
                        userList_.add(userList[i]);
                    }
                }
                if (callback == null) {
                    return;
                }
                callback.onGetUserListInViewCallback(errorCode, userList_);
                break;
            }
        }
    }

    /**
     * Tells the main event handler that a user entered view, passing the ZegoUser and its
     * ZegoPosition as received.
     */
    public static void onEnterView(int nRangeSceneHandle, ZegoUser user, ZegoPosition position) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onEnterView(entry.getKey(), user, position);
                }
                break;
            }
        }
    }

    /**
     * Completes a send-custom-command request from sendCustomCommandCallbackHashMap; the callback
     * receives only errorCode.
     */
    public static void onSendCustomCommand(int nRangeSceneHandle, int requestId, int errorCode) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().sendCustomCommandCallbackHashMap != null) {
                IZegoRangeSceneSendCustomCommandCallback callback = entry.getValue().sendCustomCommandCallbackHashMap.get(requestId);
                entry.getValue().sendCustomCommandCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onSendCustomCommandCallback(errorCode);
                break;
            }
        }
    }

    /**
     * Completes a logout-scene request from logoutSceneCallbackHashMap, removing the stored
     * callback and passing it only errorCode.
     */
    public static void onLogoutSceneCallback(int nRangeSceneHandle, int requestId, int errorCode) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().logoutSceneCallbackHashMap != null) {
                IZegoRangeSceneLogoutSceneCallback callback = entry.getValue().logoutSceneCallbackHashMap.get(requestId);
                entry.getValue().logoutSceneCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onLogoutSceneCallback(errorCode);
                break;
            }
        }
    }

    /**
     * Warns the main event handler that the scene token will expire, passing remainTime through
     * without conversion.
     */
    public static void onSceneTokenWillExpire(int nRangeSceneHandle, int remainTime) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onSceneTokenWillExpire(entry.getKey(), remainTime);
                }
                break;
            }
        }
    }

    /**
     * Reports a team's state change and its errorCode to the team event handler.
     */
    public static void onTeamStateUpdate(int nRangeSceneHandle, int teamID, int state, int errorCode) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneTeamEventHandler handler = entry.getValue().rangeSceneTeamEventHandler;
                if (handler != null) {
                    // Here the ordinal conversion to ZegoTeamState runs only once a handler
                    // exists, so an out-of-range state throws only when a team handler is set,
                    // unlike the methods that convert before the loop.
                    handler.onTeamStateUpdate(entry.getKey(), teamID, ZegoTeamState.values()[state], errorCode);
                }
                break;
            }
        }
    }

    /**
     * Reports a user's speaker device state to the stream event handler, converting state to
     * ZegoDeviceState by ordinal before the lookup, as onUserMicUpdate does.
     */
    public static void onUserSpeakerUpdate(int nRangeSceneHandle, String userID, int state) {
        ZegoDeviceState state_ = ZegoDeviceState.values()[state];
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler handler = entry.getValue().rangeSceneStreamEventHandler;
                if (handler != null) {
                    handler.onUserSpeakerUpdate(entry.getKey(), userID, state_);
                }
                break;
            }
        }
    }

    /**
     * Reports a user's camera device state the same way: it is converted by ordinal to
     * ZegoDeviceState before the lookup and then delivered to the stream event handler.
     */
    public static void onUserCameraUpdate(int nRangeSceneHandle, String userID, int state) {
        ZegoDeviceState state_ = ZegoDeviceState.values()[state];
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler handler = entry.getValue().rangeSceneStreamEventHandler;
                if (handler != null) {
                    handler.onUserCameraUpdate(entry.getKey(), userID, state_);
                }
                break;
            }
        }
    }

    /**
     * Completes a leave-team request from leaveTeamCallbackHashMap, passing errorCode and teamID
     * to the callback removed under requestId.
     */
    public static void onLeaveTeamCallback(int nRangeSceneHandle, int requestId, int errorCode, int teamID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().leaveTeamCallbackHashMap != null) {
                IZegoRangeSceneLeaveTeamCallback callback = entry.getValue().leaveTeamCallbackHashMap.get(requestId);
                entry.getValue().leaveTeamCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onLeaveTeamCallback(errorCode, teamID);
                break;
            }
        }
    }

    /**
     * Tells the item event handler that the item with itemID left view; only the id is sent.
     */
    public static void onItemLeaveView(int nRangeSceneHandle, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemLeaveView(entry.getKey(), itemID);
                }
                break;
            }
        }
    }

    /**
     * Forwards a user command with position and extra info to the main event handler, taking the
     * same route as onUserStatusUpdate but calling onUserCommandUpdate.
     */
    public static void onUserCommandUpdate(int nRangeSceneHandle, String userID, ZegoPosition position, int extraInfoCount, byte[] extraInfo) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onUserCommandUpdate(entry.getKey(), userID, position, extraInfoCount, extraInfo);
                }
                break;
            }
        }
    }

    /**
     * Reports a scene state change and its errorCode to the main event handler.
     */
    public static void onSceneStateUpdate(int nRangeSceneHandle, int state, int errorCode) {
        // The conversion by ordinal runs before the scene lookup: state 1 becomes the second
        // declared ZegoSceneState constant, and a state equal to or above the constant count
        // throws before any handler runs.
        ZegoSceneState state_ = ZegoSceneState.values()[state];
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onSceneStateUpdate(entry.getKey(), state_, errorCode);
                }
                break;
            }
        }
    }

    /**
     * Completes an unbind-item request from unbindItemCallbackHashMap, passing errorCode and
     * itemID to the callback stored under requestId.
     */
    public static void onUnbindItem(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().unbindItemCallbackHashMap != null) {
                IZegoRangeSceneUnbindItemCallback callback = entry.getValue().unbindItemCallbackHashMap.get(requestId);
                entry.getValue().unbindItemCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onUnbindItemCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Completes an update-item-status request from updateItemStatusCallbackHashMap, passing
     * errorCode and itemID to the stored callback.
     */
    public static void onUpdateItemStatus(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().updateItemStatusCallbackHashMap != null) {
                IZegoRangeSceneUpdateItemStatusCallback callback = entry.getValue().updateItemStatusCallbackHashMap.get(requestId);
                entry.getValue().updateItemStatusCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onUpdateItemStatusCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Completes a join-team request from joinTeamCallbackHashMap, passing errorCode and teamID to
     * the callback stored under requestId.
     */
    public static void onJoinTeamCallback(int nRangeSceneHandle, int requestId, int errorCode, int teamID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().joinTeamCallbackHashMap != null) {
                IZegoRangeSceneJoinTeamCallback callback = entry.getValue().joinTeamCallbackHashMap.get(requestId);
                entry.getValue().joinTeamCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onJoinTeamCallback(errorCode, teamID);
                break;
            }
        }
    }

    /**
     * Forwards an item's status change with position and extra info to the item event handler; the
     * bytes and their count are passed on as received.
     */
    public static void onItemStatusUpdate(int nRangeSceneHandle, long itemID, ZegoPosition position, int extraInfoCount, byte[] extraInfo) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemStatusUpdate(entry.getKey(), itemID, position, extraInfoCount, extraInfo);
                }
                break;
            }
        }
    }

    /**
     * Completes a destroy-item request from destroyItemCallbackHashMap, passing errorCode and
     * itemID; as with the other request results, a requestId with no stored callback ends the
     * method quietly.
     */
    public static void onDestroyItem(int nRangeSceneHandle, int requestId, int errorCode, long itemID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle && entry.getValue().destroyItemCallbackHashMap != null) {
                IZegoRangeSceneDestroyItemCallback callback = entry.getValue().destroyItemCallbackHashMap.get(requestId);
                entry.getValue().destroyItemCallbackHashMap.remove(requestId);
                if (callback == null) {
                    return;
                }
                callback.onDestroyItemCallback(errorCode, itemID);
                break;
            }
        }
    }

    /**
     * Tells the item event handler that an item was bound to a single userID, whereas
     * onItemUnbindUpdate carries a whole user array.
     */
    public static void onItemBindUpdate(int nRangeSceneHandle, long itemID, String userID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemBindUpdate(entry.getKey(), itemID, userID);
                }
                break;
            }
        }
    }

    /**
     * Forwards an item command with position and extra info to the item event handler, following
     * the same route as onItemStatusUpdate.
     */
    public static void onItemCommandUpdate(int nRangeSceneHandle, long itemID, ZegoPosition position, int extraInfoCount, byte[] extraInfo) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneItemEventHandler handler = entry.getValue().rangeSceneItemEventHandler;
                if (handler != null) {
                    handler.onItemCommandUpdate(entry.getKey(), itemID, position, extraInfoCount, extraInfo);
                }
                break;
            }
        }
    }

    /**
     * Reports team membership changes to the team event handler; the ZegoUser array is first
     * copied into a list, and a null array becomes an empty list.
     */
    public static void onTeamMemberUpdate(int nRangeSceneHandle, int teamID, int updateType, ZegoUser[] userList) {
        ArrayList<ZegoUser> userList_ = new ArrayList<ZegoUser>();
        if (userList != null) {
            for (int i = 0; i < userList.length; i++) {
                userList_.add(userList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneTeamEventHandler handler = entry.getValue().rangeSceneTeamEventHandler;
                if (handler != null) {
                    // updateType is converted to ZegoUpdateType by ordinal only when a team
                    // handler is set, so an out-of-range value throws only in that case.
                    handler.onTeamMemberUpdate(entry.getKey(), teamID, ZegoUpdateType.values()[updateType], userList_);
                }
                break;
            }
        }
    }

    /**
     * Delivers a custom command to the main event handler; commandName arrives as raw bytes and is
     * passed on without being decoded into text.
     */
    public static void onCustomCommandUpdate(int nRangeSceneHandle, byte[] commandName) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == nRangeSceneHandle) {
                IZegoRangeSceneEventHandler handler = entry.getValue().eventHandler;
                if (handler != null) {
                    handler.onCustomCommandUpdate(entry.getKey(), commandName);
                }
                break;
            }
        }
    }

}
