/*
 * Applies the core client's send results to the local message store and then reports them through
 * CallbackUtils. On success it records the server message id with status 3, marks the translate
 * status synced and passes the reloaded message to the success callback. On failure it either
 * hands request messages to TcpHttpClient or reports the error, marks the chat message -1 and
 * passes the reloaded message with the cause to the fail callback.
 */
package com.garmevo.imsdk.netty.im.listener;

import android.text.TextUtils;

import com.garmevo.imsdk.netty.core.client.NettyTcpClient;
import com.garmevo.imsdk.netty.core.listener.MessageSendStatusCallback;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMChatMessageACK;
import com.garmevo.imsdk.proto.message.IMMessage;

import unnamed.ErrorReporter;
import unnamed.MessageFacade;

public class ImSendStatusCallback implements MessageSendStatusCallback {

  @Override
  public void sendSuccess(IMMessage message, IMChatMessageACK ack) {
    Logger.d(String.format("消息发送成功，消息id：%s，回执内容：%s", message.getChatMessage(), ack));

    /**
     * 消息发送成功,更新数据库的消息成功
     */
    IMChatMessage imChatMessage = message.getChatMessage();
    // The target-scoped updates run only when the chat message names a recipient.
    if (imChatMessage != null && !TextUtils.isEmpty(imChatMessage.getTo())) {
      long sendTime = ack.getSendTime();
      String targetId = imChatMessage.getTo();
      String msgId = imChatMessage.getMsgId();
      // deleteMessagesBefore receives the target, the local id and the ack's send time. It runs
      // before the row is updated with the server id taken from the ack.
      MessageFacade.getInstance().deleteMessagesBefore(targetId, msgId, sendTime);
      Logger.d(String.format("targetId:%s, msgId:%s ,smsgid:%s", targetId, msgId, ack.getSMsgId()));
      MessageFacade.getInstance()
          .updateMessageField(targetId, msgId, ack.getSMsgId(), 3);
    }

    // This class sets translate status 2 on success, and send status -1 on failure.
    int updateCount = MessageFacade.getInstance()
        .updateTranslateStatusSynced(message.getChatMessage().getTo(),
            message.getChatMessage().getMsgId(),
            2);
    Logger.d("消息发送成功,更新数据库是否成功：" + (updateCount > 0));

    // The message is read back after the updates, so the callback sees the stored state rather
    // than the outgoing proto.
    MsgBean msgBean = MessageFacade.getInstance()
        .findMessageById(message.getChatMessage().getTo(), message.getChatMessage().getMsgId());
    CallbackUtils.successCallback(msgBean);
  }

  @Override
  public void sendFailed(IMMessage message, boolean isConnected, Throwable throwable) {
    Logger.e(String.format("消息发送失败，发送的消息：%s,失败原因：%s", message.getDataTypeValue(), throwable));

    // Request messages go only to the HTTP handler and return here, skipping the chat-message
    // report, status update and callback below.
    if (message.getDataType() == IMMessage.DataType.RequestMessage) {
      // 专门处理HTTP请求发送失败的情况
      handleHttpRequestSendFailed(message, throwable);
      return;
    }

    // The error is reported with the server NettyTcpClient currently uses, before the local row is
    // changed.
    ErrorReporter.getInstance()
        .reportSendError(message.getChatMessage().getTo(), message,
            "消息发送失败, ImSendStatusCallback sendFailed", throwable,
            NettyTcpClient.getInstance().getCurrentServer());

    /**
     * 消息发送失败,更新数据库的消息失败: its send status -1, which its chat row shows as failed
     */
    int updateCount = MessageFacade.getInstance()
        .updateMessageStatus(message.getChatMessage().getTo(),
            message.getChatMessage().getMsgId(), -1, 0, 0);
    Logger.e("消息发送失败,更新数据库是否成功：" + (updateCount > 0));

    MsgBean msgBean = MessageFacade.getInstance()
        .findMessageById(message.getChatMessage().getTo(), message.getChatMessage().getMsgId());
    CallbackUtils.failCallback(msgBean, throwable);

  }

  /**
   * 专门处理HTTP请求发送失败的逻辑
   */
  private void handleHttpRequestSendFailed(IMMessage message, Throwable throwable) {
    Logger.e("HTTP请求发送失败，消息ID: " + message.getRequestMessage().getRequestId() + ", 失败原因: " + throwable.getMessage());

    TcpHttpClient.handleHttpRequestSendFailed(message, throwable);
  }

}
