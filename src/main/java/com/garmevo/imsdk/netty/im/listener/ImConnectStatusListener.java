/*
 * Reacts to connection state changes from the core client by updating MessageRepository, relaying
 * each change to CallbackUtils and starting catch-up work. A failed connection sets
 * needPullConversationData. The next authenticated connect then pulls offline messages for each
 * stored account and, because of that flag, runs a conversation sync once before clearing the
 * flag.
 */
package com.garmevo.imsdk.netty.im.listener;

import com.garmevo.imsdk.netty.core.IMConnectStatus;
import com.garmevo.imsdk.netty.core.listener.ImConnectStatusCallback;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.request.TcpHttpClient;

import unnamed.ConversationSyncTask;
import unnamed.ImLogger;
import unnamed.MessageRepository;
import unnamed.OfflineMessagePullTask;
import unnamed.TaskExecutor;

/**
 * im连接状态变化回调
 */

public class ImConnectStatusListener implements ImConnectStatusCallback {

  private static final String TAG = "ImConnectStatusListener";

  /**
   * 连接失败后，重连成功时需要重新拉取会话列表
   */
  private boolean needPullConversationData = false;

  /**
   * 通知连接中
   */
  @Override
  public void onConnecting() {
    // Stored before the callbacks run, so any callback reading the repository sees CONNECTING.
    MessageRepository.getInstance().setConnectStatus(IMConnectStatus.CONNECT_STATE_CONNECTING);
    CallbackUtils.onConnectingCallback();
  }

  /**
   * 通知连接成功
   */
  @Override
  public void onConnected(boolean hasAuth) {
    ImLogger.info("长连接重连成功, hasAuth= " + hasAuth);
    CallbackUtils.onConnectedCallback(hasAuth);
    // Without auth, no per-account pulls start; only the connected flag and the HTTP thread pool
    // are reset.
    if (!hasAuth) {
      ImLogger.info("用户未登录，跳过历史消息拉取");
      MessageRepository.getInstance().setConnected(true);
      // 重新初始化HTTP请求线程池
      TcpHttpClient.reinitializeExecutorService();
      return;
    }
    ImLogger.info("准备拉取离线期间缺少的数据.....");

    // One OfflineMessagePullTask is queued per key of the account map; an empty map queues none.
    MessageRepository.getInstance().getAccountMap().keySet()
        .forEach(login -> {
          //拉取离线消息
          TaskExecutor.getInstance().execute(new OfflineMessagePullTask(login));
        });


    //拉取会话列表
    if (needPullConversationData) {
      ConversationSyncTask thread = new ConversationSyncTask(true);
      thread.setPriority(10);
      TaskExecutor.getInstance().execute(thread);
      needPullConversationData = false;
    }

  }

  /**
   * 通知连接失败
   */
  @Override
  public void onConnectFailed() {
    ImLogger.d("长连接重连失败.....");
    needPullConversationData = true;
    MessageRepository.getInstance().setConnected(false);
    CallbackUtils.onConnectFailedCallback();
  }

  /**
   * 通知 access token 已经过期
   */
  @Override
  public void onTokenExpired() {
    CallbackUtils.onTokenExpiredCallback();
  }
}
