package com.garmevo.imsdk.netty.core.manager;

import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keyed by the inner chat message's msgId, so a repeat id replaces the earlier message. A null
 * lookup id throws NullPointerException, as ConcurrentHashMap rejects null keys.
 */
public class MsgUnreadManager {
    private Map<String, IMMessage> mMsgUnreadMap = new ConcurrentHashMap<>();

    public void add(IMMessage imMessage) {
        if (imMessage == null) {
            return;
        }
        String msgId = imMessage.getChatMessage().getMsgId();
        mMsgUnreadMap.put(msgId, imMessage);
    }

    public IMMessage get(String msgId) {
        return mMsgUnreadMap.get(msgId);
    }

    public IMMessage remove(String msgId) {
        return mMsgUnreadMap.remove(msgId);
    }

    public boolean haveMessage(String msgId) {
        return mMsgUnreadMap.containsKey(msgId);
    }
}
