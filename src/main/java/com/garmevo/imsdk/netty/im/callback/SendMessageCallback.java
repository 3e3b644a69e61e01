package com.garmevo.imsdk.netty.im.callback;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Send callbacks for plain messages. onAttached reports a finished attachment upload.
 */
public interface SendMessageCallback {

  /**
   * 消息发送成功
   *
   * @param message 消息
   */
  void onSuccess(MsgBean message);

  /**
   * 消息发送失败
   *
   * @param message 消息
   * @param e 失败原因
   */
  void onError(MsgBean message, Throwable e);

  /**
   * 消息附件上传成功
   * @param message
   */
  void onAttached(MsgBean message);
}
