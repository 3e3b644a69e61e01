/*
 * Supplies the core client with its runtime settings and hooks. It reads heartbeat, reconnect and
 * resend values from the MessageRepository config, and it builds the heartbeat and auth messages,
 * checks the network and dispatches incoming messages to MessageDispatcher. Each getter reads the
 * config afresh on every call, so config changes apply to later calls. getConnectTimeout and
 * getReconnectInterval return 0 rather than a config value.
 */
package com.garmevo.imsdk.netty.im.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.garmevo.imsdk.netty.core.listener.OnEventListener;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import java.util.UUID;

import unnamed.DeviceInfoUtils;
import unnamed.MessageDispatcher;
import unnamed.MessageRepository;

public class ImEventListener implements OnEventListener {

  @Override
  public int getHeartbeatInterval() {
    return MessageRepository.getInstance().getConfig().getHeartbeatInterval();
  }

  @Override
  public int connectionUnavailableLostHeartbeatCount() {
    return MessageRepository.getInstance().getConfig().getLostHeartbeatCount();
  }

  @Override
  public IMPingMessage getHeartbeatMessage() {
    // A null user id becomes "" because generated protobuf setters reject null.
    return IMPingMessage.newBuilder().setMsgId(getMsgId()).setUserId(
        MessageRepository.getInstance().getConfig().getUserId() == null ? ""
            : MessageRepository.getInstance().getConfig().getUserId())
        .build();
  }

  @Override
  public int getReconnectCount() {
    return MessageRepository.getInstance().getConfig().getReconnectCount();
  }

  @Override
  public int getConnectTimeout() {
    return 0;
  }

  @Override
  public int getReconnectInterval() {
    return 0;
  }

  @Override
  public int getResendCount() {
    return MessageRepository.getInstance().getConfig().getResendCount();
  }


  @Override
  public int getResendInterval() {
    return MessageRepository.getInstance().getConfig().getResendInterval();
  }

  @Override
  public boolean isNetworkAvailable() {
    return networkIsAvailable();
  }


  @Override
  public boolean isPeriodReconnect() {
    return MessageRepository.getInstance().getConfig().isPeriodReconnect();
  }

  @Override
  public IMAuthMessage getAuthMessage() {

    // TextUtils.isEmpty is true for both null and "", so a missing token yields no auth message at
    // all.
    if (TextUtils.isEmpty(MessageRepository.getInstance().getConfig().getToken())) {
      return null;
    }

    // Falls back to "" when there is no context or when DeviceInfoUtils returns empty, keeping the
    // setter input non-null.
    String deviceInfo = "";

    if (MessageRepository.getInstance().getContext() != null) {
      deviceInfo = DeviceInfoUtils.getDeviceInfo(MessageRepository.getInstance().getContext());
      if (TextUtils.isEmpty(deviceInfo)) {
        deviceInfo = "";
      }
    }

    // A null user id, token or app key becomes "", as in the heartbeat, and so does a null device
    // id. The version field joins name and code with a space; e.g. name 2.1.0 and code 210 give
    // "2.1.0 210".
    return IMAuthMessage.newBuilder()
        .setMsgId(getMsgId())
        .setUserId(
            MessageRepository.getInstance().getConfig().getUserId() == null ? ""
                : MessageRepository.getInstance().getConfig().getUserId())
        .setToken(
            MessageRepository.getInstance().getConfig().getToken() == null ? ""
                : MessageRepository.getInstance().getConfig().getToken())
        .setPlatform("ANDROID")
        .setOrgName(MessageRepository.getInstance().getConfig().getAppKey() == null ? ""
            : MessageRepository.getInstance().getConfig().getAppKey())
        .setDeviceType(deviceInfo)
        .setVersionNumber(AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode())
        .setDeviceUuid(MessageRepository.getInstance().getDeviceId() != null
            ? MessageRepository.getInstance().getDeviceId() : "")
        .build();
  }


  @Override
  public void dispatchMsg(IMMessage message) {
    //进行消息的分发
    MessageDispatcher.getInstance().dispatch(message);
  }


  //判断当前网络是否可以连接
  @SuppressLint("MissingPermission")
  public boolean networkIsAvailable() {
    boolean flag = false;
    ConnectivityManager cm =
        (ConnectivityManager) MessageRepository.getInstance().getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    // On API 23 and later, when the active network has capabilities, the answer is whether the
    // system has validated it; otherwise the older NetworkInfo check runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkCapabilities cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
      if (cap != null) {
        return cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
      }
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    // The fallback needs both isConnected and a CONNECTED state before reporting true; no active
    // network info leaves flag false.
    if (info != null && info.isConnected()) {
      if (info.getState() == NetworkInfo.State.CONNECTED) {
        flag = true;
      }
    }
    return flag;
  }

  // 获取消息ID
  private String getMsgId() {
    // 去除UUID中的分隔符 "-"
    return UUID.randomUUID().toString().toLowerCase().replace("-", "");
  }
}
