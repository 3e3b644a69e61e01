package com.garmevo.imsdk.netty.im.callback;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Send callbacks for messages with an attachment. Unlike SendMessageCallback, they add progress
 * (progress out of max) and cancellation.
 */
public interface SendMediaMessageCallback {

  /**
   * 消息发送成功
   *
   * @param messageBean 消息
   */
  void onSuccess(MsgBean messageBean);

  /**
   * 消息发送失败
   *
   * @param messageBean 消息
   * @param throwable 失败原因
   */
  void onError(MsgBean messageBean, Throwable throwable);

  /**
   * 取消消息发送
   *
   * @param messageBean 消息
   */
  void onCanceled(MsgBean messageBean);

  /**
   * 消息进度
   *
   * @param messageBean 消息
   * @param progress long 当前进度
   * @param max long 总进度
   */
  void onProgress(MsgBean messageBean, long progress, long max);

  /**
   * 上传成功，构建出文件消息
   *
   * @param messageBean
   * @param isSuccess
   */
  void onAttached(MsgBean messageBean, boolean isSuccess);
}
