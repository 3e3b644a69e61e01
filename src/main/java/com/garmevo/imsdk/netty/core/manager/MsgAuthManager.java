package com.garmevo.imsdk.netty.core.manager;

import com.garmevo.imsdk.proto.message.IMAuthMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Auth messages by msgId. Adding the same msgId replaces the earlier one and a null add is
 * ignored. ConcurrentHashMap rejects null keys, so a null msgId throws NullPointerException.
 */
public class MsgAuthManager {
    private Map<String, IMAuthMessage> mAuthMessageMap = new ConcurrentHashMap<>();

    public void add(IMAuthMessage imAuthMessage) {
        if (imAuthMessage == null) {
            return;
        }
        String msgId = imAuthMessage.getMsgId();
        mAuthMessageMap.put(msgId, imAuthMessage);
    }

    public IMAuthMessage get(String msgId) {
        return mAuthMessageMap.get(msgId);
    }

    public IMAuthMessage remove(String msgId) {
        return mAuthMessageMap.remove(msgId);
    }

    public void clear() {
        mAuthMessageMap.clear();
    }

    public boolean haveMessage(String msgId) {
        return mAuthMessageMap.containsKey(msgId);
    }
}
