/*
 * Process-wide holder of the single ImClient, which it wires to the event, send-status and
 * connect-status listeners, then forwards app state, sends, authentication, host-list updates and
 * reconnects to it. The isActive flag gates sending and authenticating: connect sets it and builds
 * a fresh client, and close clears it. Until connect runs, the forwarding methods do nothing
 * beyond logging, and isClosed reports true.
 */
package com.garmevo.imsdk.netty.im;

import com.garmevo.imsdk.netty.core.ImClientFactory;
import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.netty.im.listener.ImConnectStatusListener;
import com.garmevo.imsdk.netty.im.listener.ImEventListener;
import com.garmevo.imsdk.netty.im.listener.ImSendStatusCallback;
import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.List;
import java.util.Vector;

public class ImClientBootstrap {

  /**
   * 是否激活连接
   */
  private boolean isActive;

  private static final ImClientBootstrap INSTANCE = new ImClientBootstrap();

  private volatile ImClient imClient;


  public void updateAppStatus(int status) {

    if (null == imClient) {
      return;
    }
    Logger.i(
        String.format("setAppStatus,当前应用是否处于前台：%s", (status == 0)));

    imClient.setAppStatus(status);

  }


  public boolean isClosed() {
    if (null != imClient) {
      return imClient.isClosed();
    }
    // Having no client yet counts as closed.
    return true;
  }

  public boolean isActive() {
    return isActive;
  }

  /**
   * 断开TCP连接
   */
  public void close() {
    // Cleared before closing so that sendMessage and sendAuthMessage stop using the client, and so
    // that a later connect is not skipped.
    isActive = false;
    if (null != imClient) {
      imClient.close();
    }
  }

  public ImClient getImClient() {
    return imClient;
  }

  /**
   * 发送消息
   */
  public void sendMessage(IMMessage imMessage) {
    // Messages sent while inactive or before a client exists are dropped without notice.
    ImClient client = imClient;
    if (isActive && client != null) {
      client.sendMsg(imMessage);
    }
  }

  private Vector<String> convertHosts(List<String> list) {
    Vector<String> hosts = new Vector<>();
    list.forEach(hosts::add);
    return hosts;
  }

  public synchronized void update() {
    if (null != imClient) {
      imClient.updateUrlList();
    }
  }


  public void sendAuthMessage() {

    if (isActive && imClient != null) {
      Logger.i("发送认证消息...");
      imClient.authenticate();
    } else {
      Logger.e("TCP连接未建立，无法发送认证消息");
    }

  }

  private ImClientBootstrap() {
  }

  public static ImClientBootstrap getInstance() {
    return INSTANCE;
  }

  public void resetConnect() {
    if (null != imClient) {
      imClient.resetConnect(false);
    }
  }

  /**
   * 连接服务器 启动连接
   */
  public synchronized void connect() {
    // A second call while active returns at once; close must run before connect can rebuild the
    // client.
    if (isActive()) {
      return;
    }
    isActive = true;
    System.out.println("init IMLibClientBootstrap");
    // Any earlier client is closed before the field is replaced, so its connection is shut before
    // the replacement is built.
    if (null != imClient) {
      imClient.close();
    }

    imClient = ImClientFactory.getImClient();
    imClient.init(new ImEventListener(), new ImSendStatusCallback(), new ImConnectStatusListener());
    Logger.i("连接tcp");
    imClient.connect();
  }
}
