package com.garmevo.imsdk.netty.core.manager;

import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.manager.schedule.ActiveTriggerTimer;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import io.netty.util.internal.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks pings sent after a message ran out of resends. Each entry owns a timer that resets the
 * connection if the ping is still here when it fires.
 */
public class ActiveTriggerPingManager {

    private Map<String, ActiveTriggerTimer> mMsgSendFailPingMap = new ConcurrentHashMap<>();

    private ImClient mImClient;

    public ActiveTriggerPingManager(ImClient imClient) {
        mImClient = imClient;
    }

    public void add(IMPingMessage imPingMessage, IMMessage imMessage) {
        if (imPingMessage == null) {
            return;
        }
        String msgId = imPingMessage.getMsgId();
        // The message is stored on every call, but the timer only on the first call for a msgId,
        // so a repeat add replaces the message and keeps the first timer.
        mSendFailMessageMap.put(msgId, imMessage);
        if (!mMsgSendFailPingMap.containsKey(msgId)) {
            Logger.i("添加ping消息到超时管理器,当前msgId:::::" + msgId);
            mMsgSendFailPingMap.put(msgId, new ActiveTriggerTimer(mImClient, this, imPingMessage));
        }
        Logger.d("添加ping消息到超时管理器，当前管理器消息数：" + mMsgSendFailPingMap.size());
        Logger.d("主动发送消息管理器中的消息" + mMsgSendFailPingMap.toString());
    }

    public void clear() {
        for (ActiveTriggerTimer activeTriggerTimer : mMsgSendFailPingMap.values()) {
            activeTriggerTimer.cancel();
        }
        mMsgSendFailPingMap.clear();
    }

    private Map<String, IMMessage> mSendFailMessageMap = new ConcurrentHashMap<>();

    /**
     * Only the first call for an id returns the ping and cancels its timer, so no reset follows. A
     * null or empty id returns null.
     */
    public IMPingMessage remove(String msgId) {
        if (StringUtil.isNullOrEmpty(msgId)) {
            return null;
        }
        Logger.d("移除消息前的主动检测ping消息管理器中的消息数量："+mMsgSendFailPingMap.size());
        ActiveTriggerTimer activeTriggerTimer = mMsgSendFailPingMap.remove(msgId);
        Logger.d("移除消息后的主动检测ping消息管理器中的消息数量===："+mMsgSendFailPingMap.size());
        if (activeTriggerTimer != null) {
            Logger.d(String.format("id为：%s,的消息存在,停止定时器", msgId));
            mSendFailMessageMap.remove(msgId);
            IMPingMessage pingMessage = activeTriggerTimer.getPingMessage();
            activeTriggerTimer.cancel();
            return pingMessage;
        }
        return null;
    }

    public boolean hasPingMessage(String msgId) {
        return mMsgSendFailPingMap.containsKey(msgId);
    }
}
