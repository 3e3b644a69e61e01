/*
 * Turns request exceptions into user-facing text and shows it. getExceptionMessage picks a string
 * resource by exception type, or a server-supplied message for result exceptions from either HTTP
 * layer. resolveException then shows a dialog that leads to system settings when a network error
 * occurs while the device is offline, and otherwise shows a toast when asked to.
 */
package com.garmevo.base.http;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.TimeoutException;
import com.garmevo.base.R;
import com.garmevo.base.http.exception.NoAvailableNodeException;
import com.garmevo.base.http.exception.ResultException;

import java.net.ConnectException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLException;

import unnamed.ImLogger;
import unnamed.ErrorMessageHelper;
import unnamed.TipsDialog;
import unnamed.ToastHelper;
import unnamed.NetTypeResolver;

/**
 * 异常处理
 */
public class HttpExceptionHandler {

  /**
   * Defaults to showing the message to the user.
   */
  public static void resolveException(Exception e) {
    resolveException(e, true);
  }

  /**
   * Branches are tested in order, and the first type that matches decides the text; anything
   * unmatched gets the generic server error string.
   */
  public static String getExceptionMessage(Exception e) {
    String err_msg = "";
    if (e instanceof NetworkException || e instanceof com.hjq.http.exception.NetworkException) {
      err_msg = StringUtils.getString(R.string.network_error_tips);
    } else if (e instanceof ResultException || e instanceof com.garmevo.imsdk.http.exception.ResultException) {
      try {
        if (e instanceof ResultException) {
          ResultException resultEx = (ResultException) e;
          HttpData<?> httpData = resultEx.getHttpData();
          int code = httpData.getCode();
          // Code 90018 looks up text through ErrorMessageHelper from the code and the server
          // message; other codes reuse the exception message.
          if (code == 90018) {
            err_msg = ErrorMessageHelper.getInstance().getErrorMessage(httpData.getCode(), httpData.getMessage());
          } else {
            err_msg = e.getMessage();
          }
        } else if (e instanceof com.garmevo.imsdk.http.exception.ResultException) {
          com.garmevo.imsdk.http.exception.ResultException resultEx = (com.garmevo.imsdk.http.exception.ResultException) e;
          com.garmevo.imsdk.http.HttpData<?> httpData = resultEx.getHttpData();
          int code = httpData.getCode();
          if (code == 90018) {
            err_msg = ErrorMessageHelper.getInstance().getErrorMessage(httpData.getCode(), httpData.getMsg());
          } else {
            err_msg = e.getMessage();
          }
        }
      } catch (Exception ep) {
        ImLogger.d(ep.getMessage());
        err_msg = e.getMessage();
      }
    } else if (e instanceof TimeoutException || e instanceof com.hjq.http.exception.TimeoutException) {
      err_msg = StringUtils.getString(R.string.http_server_out_time);
    } else if (e instanceof CertificateException || e instanceof SSLException){
      err_msg = StringUtils.getString(R.string.ssl_error_title);
    } else if (e instanceof HttpException) {
      err_msg = StringUtils.getString(R.string.boot_im_connect_error_new);
    }  else if (e instanceof NoAvailableNodeException){
      err_msg = StringUtils.getString(R.string.common_server_error_exception);
    } else if (e instanceof ConnectException && TextUtils.isEmpty(e.getMessage())) {
      err_msg = StringUtils.getString(R.string.http_request_io_fail);
    } else if (e instanceof java.util.concurrent.TimeoutException) {
      err_msg = StringUtils.getString(R.string.http_server_out_time);
    } else {
      err_msg = StringUtils.getString(R.string.common_server_error);
    }
    return err_msg;
  }

  public static void resolveException(Exception e, boolean isShow) {
    String err_msg = getExceptionMessage(e);

    // The settings dialog replaces the toast and is shown even when isShow is false.
    if ((e instanceof NetworkException || e instanceof com.hjq.http.exception.NetworkException) && !NetTypeResolver.isConnected()) {
      showGoSettingDialog();
    } else {
      if (isShow) {
        ToastHelper.showHighTextIfNotEmpty(err_msg);
      }
    }
  }


  /**
   * The dialog is attached to the current top activity, and confirming it opens the wireless
   * settings screen.
   */
  private static void showGoSettingDialog() {
    TipsDialog registerDialog = new TipsDialog(ActivityUtils.getTopActivity(),
        StringUtils.getString(R.string.network_error_dialog_title),
        StringUtils.getString(R.string.network_error_dialog_content),
        StringUtils.getString(R.string.go_setting));
    registerDialog.setOnListener(new TipsDialog.OnListener() {
      @Override
      public void cancel() {
        registerDialog.dismiss();
      }

      @Override
      public void sure() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        ActivityUtils.getTopActivity().startActivity(intent);
      }
    });
    registerDialog.show();
  }

}
