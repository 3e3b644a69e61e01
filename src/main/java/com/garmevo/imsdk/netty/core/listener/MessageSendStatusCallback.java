package com.garmevo.imsdk.netty.core.listener;

import com.garmevo.imsdk.proto.message.IMChatMessageACK;
import com.garmevo.imsdk.proto.message.IMMessage;

public interface MessageSendStatusCallback {

    void sendSuccess(IMMessage imMessage, IMChatMessageACK ack);

    /**
     * isTimeout separates running out of resends from other failures.
     */
    void sendFailed(IMMessage imMessage, boolean isTimeout, Throwable e);
}
