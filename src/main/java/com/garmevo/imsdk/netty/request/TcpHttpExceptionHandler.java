/*
 * Converts failures from TCP-based HTTP requests, and common Java exceptions, into com.hjq.http
 * exception types that carry user-facing messages. wrapException is the only public entry point.
 * It tests the throwable in a fixed order: null, already-wrapped exceptions, FailHttpCodeException
 * by code, FailHttpRequestException by message keywords and then response status, timeouts,
 * connect and unknown-host errors, JSON syntax errors, IO errors, interruption, and finally a
 * generic fallback. Each branch gets its text from a private helper that reads an app string
 * resource and falls back to fixed Chinese text if that lookup throws. Every new exception keeps
 * the original throwable as its cause, except the one built for null input.
 */
package com.garmevo.imsdk.netty.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.R;
import com.garmevo.imsdk.netty.request.exception.FailHttpCodeException;
import com.garmevo.imsdk.netty.request.exception.FailHttpRequestException;
import com.garmevo.imsdk.proto.message.ResponseMessage;

import unnamed.AppLogger;

/**
 * Suppresses the lint warning for String.format and toLowerCase calls made without an explicit
 * Locale.
 */
@SuppressLint("DefaultLocale")
public class TcpHttpExceptionHandler {


    /**
     * Every no-argument message helper follows the same pattern: it reads one string resource
     * through Utils.getApp(), and any exception there, such as an app context that is not
     * available, yields the hardcoded text instead.
     */
    private static String getCancelMessage() {

        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_request_cancel);
        } catch (Exception ex) {
            message = "请求已取消";
        }

        return message;
    }

    private static String getNetworkErrorMessage() {


        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_network_error);

        } catch (Exception ex) {
            message = "网络连接异常";
        }

        return message;
    }

    private static String getServerErrorMessage() {
        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_server_error);

        } catch (Exception ex) {
            message = "服务器异常";
        }

        return message;
    }

    private static String getIOErrorMessage() {
        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_request_io_fail);

        } catch (Exception ex) {
            message = "请求IO异常";
        }

        return message;
    }

    /**
     * 处理异常并转换为自定义异常
     */
    public static Exception wrapException(Throwable throwable, String url) {

        // Logging happens before any mapping, so null input and pass-through cases are logged as
        // well.
        AppLogger.i("TcpHttpExceptionHandler", "wrapException, url= " + url + ", throwable= " + throwable);

        // Null input gets a generic HttpException instead of a NullPointerException further down.
        if (throwable == null) {
            return new com.hjq.http.exception.HttpException("Unknown error occurred");
        }

        // 如果已经是自定义异常，直接返回
        if (throwable instanceof com.hjq.http.exception.HttpException) {
            // Instances of HttpException and its subclasses come back unchanged, so wrapping an
            // exception twice gives the same object.
            return (Exception) throwable;
        }

        // 处理 TCP HTTP 请求异常
        if (throwable instanceof FailHttpCodeException) {

            FailHttpCodeException tcpException = (FailHttpCodeException) throwable;
            int code = tcpException.getCode();
            String msg = tcpException.getMsg();

            // The exact codes are tested before the ranges, so 499 becomes a CancelException
            // rather than a client error. After that, 503 becomes a ServerException, 404 a
            // ResponseException, and anything below 400, such as 302, a generic HttpException
            // reading "HTTP error: 302 <msg>".
            if (code == 408)
                return new com.hjq.http.exception.TimeoutException(getTimeoutMessage(), throwable);

            if (code == 444)
                return new com.hjq.http.exception.NetworkException(getNetworkErrorMessage(), throwable);

            if (code == 499)
                return new com.hjq.http.exception.CancelException(getCancelMessage(), throwable);

            if (code >= 500)
                return new com.hjq.http.exception.ServerException(getServerErrorMessage(code, msg), throwable);

            if (code >= 400)
                return new com.hjq.http.exception.ResponseException(getClientErrorMessage(code, msg), throwable, null);

            return new com.hjq.http.exception.HttpException(
                    String.format("HTTP error: %d %s", code, msg), throwable);
        }

        if (throwable instanceof FailHttpRequestException) {

            FailHttpRequestException requestException = (FailHttpRequestException) throwable;
            String message = requestException.getMessage();
            ResponseMessage responseMessage = requestException.getResponse();

            if (message != null) {

                // The keywords are matched against the lowercased message in a fixed order, so
                // "connection timeout" becomes a TimeoutException before the network check ever
                // sees "connection". When the response-carrying constructor built the message, the
                // response's text is part of it and is searched too.
                String lowerMessage = message.toLowerCase();

                if (lowerMessage.contains("timeout") || lowerMessage.contains("超时"))
                    return new com.hjq.http.exception.TimeoutException(getTimeoutMessage(), throwable);


                if (lowerMessage.contains("network") || lowerMessage.contains("connection") ||
                        lowerMessage.contains("网络") || lowerMessage.contains("连接"))
                    return new com.hjq.http.exception.NetworkException(getNetworkErrorMessage(), throwable);

                if (lowerMessage.contains("cancel") || lowerMessage.contains("取消"))
                    return new com.hjq.http.exception.CancelException(getCancelMessage(), throwable);

                if (lowerMessage.contains("parse") || lowerMessage.contains("json") ||
                        lowerMessage.contains("解析"))
                    return new com.hjq.http.exception.DataException(getDataParseErrorMessage(), throwable);
            }

            // The status is consulted only when no keyword matched. A status of 500 or above is
            // tested before 408, and any other 4xx status becomes a ResponseException whose
            // message includes the body.
            if (responseMessage != null)
            {
                int status = responseMessage.getStatus();

                if (status >= 500)
                    return new com.hjq.http.exception.ServerException(getServerErrorMessage(status,responseMessage.getBody()), throwable);

                if (status == 408)
                    return new com.hjq.http.exception.TimeoutException(getTimeoutMessage(), throwable);
                if (status >= 400)
                    return new com.hjq.http.exception.ResponseException(getClientErrorMessage(status, responseMessage.getBody()), throwable,null);
            }

            // With no keyword match and no error status, the exception's own message is kept.
            return new com.hjq.http.exception.HttpException(message != null ? message : "TCP HTTP request failed",
                    throwable);
        }

        // 处理超时异常
        if (throwable instanceof java.net.SocketTimeoutException ||
                throwable instanceof java.util.concurrent.TimeoutException) {
            return new com.hjq.http.exception.TimeoutException(getTimeoutMessage(), throwable);
        }

        // 处理连接异常
        if (throwable instanceof java.net.ConnectException) {
            return new com.hjq.http.exception.NetworkException(getNetworkErrorMessage(), throwable);
        }

        if (throwable instanceof java.net.UnknownHostException) {

            try {

                // An unresolvable host is reported as a server error when a connected active
                // network exists, and as a network error otherwise. Any exception thrown during
                // the connectivity lookup also falls back to a network error.
                ConnectivityManager connMgr = (ConnectivityManager) Utils.getApp().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                // 获取当前活动的网络信息
                NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();

                // 判断网络是否连接
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                if (isConnected) {
                    return new com.hjq.http.exception.ServerException(getServerErrorMessage(),  throwable);
                } else {
                    return new com.hjq.http.exception.NetworkException(getNetworkErrorMessage(), throwable);
                }

            } catch (Exception e) {
                return new com.hjq.http.exception.NetworkException(getNetworkErrorMessage(), throwable);
            }

        }

        // 处理 JSON 解析异常
        if (throwable instanceof com.google.gson.JsonSyntaxException) {
            return new com.hjq.http.exception.DataException(getDataParseErrorMessage(), throwable);
        }

        // 处理 IO 异常
        if (throwable instanceof java.io.IOException) {
            // Both IOException branches produce a CancelException. Only the text differs: the
            // cancel message when the original message contains "cancel", and the IO message
            // otherwise.
            String message = throwable.getMessage();
            if (message != null && message.toLowerCase().contains("cancel")) {
                return new com.hjq.http.exception.CancelException(getCancelMessage(), throwable);
            }
            return new com.hjq.http.exception.CancelException(getIOErrorMessage(), throwable);
        }

        // 处理中断异常
        if (throwable instanceof InterruptedException) {
            // An interrupted wait is reported as a cancelled request.
            return new com.hjq.http.exception.CancelException(getCancelMessage(), throwable);
        }

        // 默认异常处理
        String errorMessage = throwable.getMessage();
        // Any other throwable keeps its own message, or "Unknown error" when it has none.
        if (errorMessage == null) {
            errorMessage = "Unknown error";
        }
        return new com.hjq.http.exception.HttpException(errorMessage, throwable);
    }

    /**
     * 构建服务器错误消息
     */
    private static String getServerErrorMessage(int code, String msg) {

        String errorMessage = "";
        try {
            errorMessage = Utils.getApp().getString(R.string.http_server_error);

            // For example, code 502 with msg "bad gateway" gives "<resource text> (502: bad
            // gateway)", while an empty or null msg gives "<resource text> (502)". The fallback
            // text always includes msg, and String.format prints a null msg as "null".
            if (!TextUtils.isEmpty(msg)) {
                errorMessage = String.format("%s (%d: %s)", errorMessage, code, msg);
            } else {
                errorMessage = String.format("%s (%d)", errorMessage, code);
            }

        } catch (Exception ex) {
            errorMessage = String.format("服务器异常 (%d: %s)", code, msg);
        }

        return errorMessage;
    }

    private static String getTimeoutMessage() {

        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_server_out_time);
        } catch (Exception ex) {
            message = "请求超时";
        }

        return message;
    }

    /**
     * 构建客户端错误消息
     */
    private static String getClientErrorMessage(int code, String msg) {
        String errorMessage = "";
        try {
            // The resource string itself is used as the format pattern and receives the code and
            // then msg, with an empty msg replaced by "". If the lookup or the formatting throws,
            // for instance because the pattern's placeholders do not fit, a fixed pattern
            // containing the code and msg is returned instead.
            errorMessage = Utils.getApp().getString(R.string.http_response_error);
            if (!TextUtils.isEmpty(msg)) {
                errorMessage = String.format(errorMessage, code, msg);
            } else {
                errorMessage = String.format(errorMessage, code, "");
            }

        } catch (Exception ex) {
            return  String.format("请求失败 (%d: %s)", code, msg);
        }

        return errorMessage;
    }

    private static String getDataParseErrorMessage() {

        String message = "";
        try {
            message = Utils.getApp().getString(R.string.http_data_explain_error);
        } catch (Exception ex) {
            message = "数据解析异常";
        }

        return message;

    }


}
