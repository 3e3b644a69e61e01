package com.garmevo.imsdk.netty.core.manager;

import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.manager.schedule.MsgTimeoutTimer;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MessageRepository;
import unnamed.PendingMessageStore;
import unnamed.QosMessageGuard;

/**
 * The resend timers of the chat messages waiting for their ACK, by client msgId, and the probe
 * pings sent when a message runs out of resends.
 */
public class MsgTimeoutTimerManager {

    private final Map<String, MsgTimeoutTimer> mMsgTimeoutMap = new ConcurrentHashMap<>();

    private final ImClient mImClient;

    private final ActiveTriggerPingManager mMsgSendFailPingManager;

    public MsgTimeoutTimerManager(ImClient imClient) {
        mImClient = imClient;
        mMsgSendFailPingManager = new ActiveTriggerPingManager(imClient);
    }

    /**
     * Starts a resend timer for a chat message; other messages and repeats of a tracked id are
     * ignored.
     */
    public void add(IMMessage msg) {
        if (msg == null || msg.getDataType() != IMMessage.DataType.IMChatMessage) {
            return;
        }
        String msgId = msg.getChatMessage().getMsgId();
        if (msgId == null || msgId.isEmpty() || mMsgTimeoutMap.containsKey(msgId)) {
            return;
        }
        mMsgTimeoutMap.put(msgId, new MsgTimeoutTimer(mImClient, msg));
        // kept until the ACK: its receiver, and the message itself under the current account
        PendingMessageStore.receivers().putString(msgId, msg.getChatMessage().getTo());
        PendingMessageStore.preSendMessages().putBytes(msgId + MessageRepository.getInstance().getCurrentUser().getAccountId(), msg.toByteArray());
        Logger.d("添加消息到发送超时管理器，当前管理器消息数：" + mMsgTimeoutMap.size());
    }

    /**
     * Stops and forgets the timer of msgId; returns its message, or null when none was tracked.
     */
    public IMMessage remove(String msgId) {
        if (msgId == null || msgId.isEmpty()) {
            return null;
        }
        MsgTimeoutTimer timer = mMsgTimeoutMap.remove(msgId);
        if (timer == null) {
            return null;
        }
        timer.cancel();
        // acknowledged, or given up: its receiver, ack and pre-send entries go
        QosMessageGuard guard = QosMessageGuard.getInstance();
        guard.clearAckCache(guard.takeReceiver(msgId), msgId);
        guard.clearPreSendMessage(msgId);
        return timer.getMsg();
    }

    public boolean contains(String msgId) {
        return mMsgTimeoutMap.containsKey(msgId);
    }

    /**
     * After a new connection is authenticated, every message still waiting is sent again at once;
     * its timer keeps running.
     */
    public synchronized void onResetConnected() {
        for (MsgTimeoutTimer timer : mMsgTimeoutMap.values()) {
            timer.sendMsg();
        }
    }

    public ActiveTriggerPingManager getMsgSendFailPingManager() {
        return mMsgSendFailPingManager;
    }

    public synchronized void clear() {
        for (MsgTimeoutTimer timer : mMsgTimeoutMap.values()) {
            timer.cancel();
        }
        mMsgTimeoutMap.clear();
        mMsgSendFailPingManager.clear();
    }
}
