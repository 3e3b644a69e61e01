/*
 * Forwards send failures and received messages to the listener and callback set through
 * setOnEventListener. Until that call, each forward is silently dropped.
 */
package com.garmevo.imsdk.netty.core;

import com.garmevo.imsdk.netty.core.listener.MessageSendStatusCallback;
import com.garmevo.imsdk.netty.core.listener.OnEventListener;
import com.garmevo.imsdk.proto.message.IMMessage;

public class MsgDispatcher {

    private OnEventListener mOnEventListener;
    private MessageSendStatusCallback mSendStatusCallback;

    /**
     * Both references are replaced in one call; passing null for one of them disables only that
     * path.
     */
    public void setOnEventListener(OnEventListener onEventListener, MessageSendStatusCallback sendStatusCallback) {
        mOnEventListener = onEventListener;
        mSendStatusCallback = sendStatusCallback;
    }

    /**
     * 发送message失败
     *
     * @param msg   发送失败的msg
     * @param retry 是否在重试范围内
     */
    public void sendFailed(IMMessage msg, boolean retry, Throwable throwable) {
        // With no callback, the failure is dropped and reported nowhere.
        if (null == mSendStatusCallback) {
            return;
        }
        mSendStatusCallback.sendFailed(msg, retry, throwable);
    }


    /**
     * 分发接收到的消息
     *
     * @param msg 接收到的消息体
     */
    public void receivedMsg(IMMessage msg) {
        if (null == mOnEventListener) {
            return;
        }
        mOnEventListener.dispatchMsg(msg);
    }

}
