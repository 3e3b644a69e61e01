/*
 * Plugs into the EasyHttp request pipeline for the SDK. It turns raw failures into typed
 * exceptions with localized messages, and turns successful OkHttp responses into the type the
 * caller asked for. It also keeps results as JSON strings in an MMKV store, one entry per request
 * key. HttpException failures are logged and reported with host, api, method, serialized
 * parameters and, for a ResultException, the server's trace id, code and message. When a parsed
 * result is an HttpData, the response date header is attached to it and saved as the server date.
 */
package com.garmevo.imsdk.http;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.garmevo.imsdk.R;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMD5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.garmevo.base.http.HttpCacheManager;
import com.garmevo.imsdk.http.exception.ResultException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ErrorReporter;
import unnamed.LogUtil2;
import unnamed.LoganLogger;
import unnamed.Clock;

/**
 * @desc：http请求错误处理
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Used both for localized message strings and to reach the connectivity service.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * 请求失败的回调
     */
    @NonNull
    @Override
    public Exception requestFail(@NonNull HttpRequest<?> httpRequest,
                                 @NonNull Exception e) {
        // 对 Http 请求错误进行自动转换处理
        if (e instanceof HttpException) {
            // An HttpException is already a library error type, so it is only logged and reported,
            // then returned unchanged; every other branch returns a new exception that wraps the
            // original as its cause.
            handleRequestFail(httpRequest, e);
            return e;
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // An unknown host is judged by connectivity: with a connected active network the
            // server is blamed, otherwise the local network, and each case gets its own message.
            ConnectivityManager networkInfo = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo1 = networkInfo.getActiveNetworkInfo();
            // 判断网络是否连接
            if (networkInfo1 != null && networkInfo1.isConnected()) {
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            } else {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }
        } else if (e instanceof IOException) {
            // Reached only after the SocketTimeoutException and UnknownHostException checks, which
            // are both IOException subclasses, so this catches every other I/O failure.
            return new CancelException(mApplication.getString(R.string.http_request_io_fail), e);
        } else {
            return new HttpException(e.getMessage(), e);
        }
    }

    /**
     * 请求成功的回调，进行桥接转换 HttpData Model
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @NonNull
    @Override
    public Object requestSucceed(@NonNull HttpRequest<?> httpRequest,
                                 @NonNull Response response, @NonNull Type type) throws
            DataException, NullBodyException, ResponseException, IOException {

        // Response is checked before isSuccessful, so a caller asking for the raw Response gets it
        // even for a non-2xx status; Headers comes after, so headers are returned only for
        // successful responses.
        if (Response.class.equals(type)) {
            // 返回 Response 本身
            return response;
        } else if (!response.isSuccessful()) {
            // 返回状态不是成功的，一律判定为接口请求失败
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()), response);
        } else if (Headers.class.equals(type)) {
            // 返回 Headers
            return response.headers();
        }

        // The body is needed by every remaining branch, so a missing body fails here before any
        // type is checked.
        ResponseBody body = response.body();
        if (body == null) {
            throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
        } else if (ResponseBody.class.equals(type)) {
            // 返回 ResponseBody
            return body;
        } else if (type instanceof GenericArrayType) {
            // Only an array whose component is byte returns raw bytes; any other array type falls
            // through to string reading and JSON parsing below.
            if (byte.class.equals(((GenericArrayType) type).getGenericComponentType())) {
                // 返回 byte[] 数组
                return body.bytes();
            }
        } else if (InputStream.class.equals(type)) {
            // 返回 InputStream
            return body.byteStream();
        } else if (Bitmap.class.equals(type)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String text;
        try {
            // string() consumes the body, so it is read once and the same text is used for
            // logging, the String return and JSON parsing.
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 打印这个 Json 或者文本
        EasyLog.printJson(httpRequest, text);

        if (String.class.equals(type)) {
            // 如果用户想直接获取服务器返回的原始数据
            return text;
        }

        Object result;
        try {
            // A JsonSyntaxException is rethrown as DataException with the same message as a read
            // failure, so callers see one data-parse error type.
            result = LogUtil2.getGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        if (result instanceof HttpData) {
            // 接口范型自动解析成 HttpData，记录服务器时间
            HttpData data = (HttpData) result;
            // header returns null when there is no date header, and that null is what gets set on
            // the result and passed to Clock.
            String date = response.header("date");
            data.setResponseDate(date);
            Clock.saveServerDate(Utils.getApp().getApplicationContext(), date);
        }
        return result;
    }

    /**
     * 读取缓存的回调
     */
    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest,
                            @NonNull Type type, long cacheTime) {
        // The key is derived from the request; a missing value, an empty string or an empty JSON
        // object all count as no cache and yield null.
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = HttpCacheManager.getMmkv().getString(cacheKey, null);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        }
        EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
        EasyLog.printJson(httpRequest, cacheKey);
        EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        // Uses the same Gson instance as live responses, so cached and network results share one
        // JSON format.
        return LogUtil2.getGson().fromJson(cacheValue, type);
    }

    /**
     * 写入缓存的回调
     */
    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest
            , @NonNull Response response, @NonNull Object result) {
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = LogUtil2.getGson().toJson(result);
        // An empty string or an empty JSON object is not stored, and false reports that nothing
        // was written.
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }
        EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----");
        EasyLog.printJson(httpRequest, cacheKey);

        EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        // The boolean from commit() is returned as the outcome of the write.
        return HttpCacheManager.getMmkv().putString(cacheKey, cacheValue).commit();
    }

    /**
     * 下载失败的回调
     */
    @NonNull
    @Override
    public Exception downloadFail(@NonNull HttpRequest<?> httpRequest,
                                  @NonNull Exception e) {

        // Three download errors keep their identity but get localized messages; a
        // ResponseException's message is built from its response, e.g. status 404 with reason "Not
        // Found" is formatted into http_response_error. Any other exception goes through
        // requestFail's mapping.
        if (e instanceof ResponseException) {
            ResponseException responseException = (ResponseException) e;
            Response response = responseException.getResponse();
            responseException.setMessage(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()));
            return responseException;
        } else if (e instanceof NullBodyException) {
            NullBodyException nullBodyException = (NullBodyException) e;
            nullBodyException.setMessage(mApplication.getString(R.string.http_response_null_body));
            return nullBodyException;
        } else if (e instanceof FileMD5Exception) {
            FileMD5Exception fileMD5Exception = (FileMD5Exception) e;
            fileMD5Exception.setMessage(mApplication.getString(R.string.http_response_md5_error));
            return fileMD5Exception;
        } else {
            return requestFail(httpRequest, e);
        }
    }

    @Override
    public Type getType(Object o) {
        // Keeps the interface's default type resolution.
        return IRequestHandler.super.getType(o);
    }

    @Override
    public void clearCache() {
        // Drops the in-memory copy first, then every entry in the cache store.
        HttpCacheManager.getMmkv().clearMemoryCache();
        HttpCacheManager.getMmkv().clearAll();
    }


    /**
     * Builds one failure record. The url is host plus api path, the parameters are the api object
     * serialized by Gson, and info holds either the server code and message or the exception
     * message.
     */
    private void handleRequestFail(HttpRequest<?> request, Exception e) {
        String host = request.getRequestHost().getHost();
        String api = request.getRequestApi().getApi();
        String method = request.getRequestMethod();
        // Starts empty so that a serialization failure below still produces a report.
        String params = "";
        try {
            Object o = request.getRequestApi();
            params = GsonUtils.toJson(o);
        } catch (Exception e1) {
            // 参数序列化失败时以空字符串上报
        }

        String tid = "";
        String info = "";
        // Only a ResultException carries the parsed HttpData, so only it provides a trace id; for
        // other exceptions tid stays empty.
        if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            HttpData httpData = resultException.getHttpData();
            tid = httpData.getTraceId();
            info = "code: " + httpData.getCode() + ", message: " + httpData.getMsg();
        } else {
            info = "exception: " + e.getMessage();
        }

        String url = host + api;
        // The same fields go to both the local logger and the error reporter; the reporter's last
        // argument is null.
        LoganLogger.getInstance().logHttpFull("『IM-BUSINESS』", url, method, params, tid, info);
        ErrorReporter.getInstance().reportRequestFail(url, method, params, tid, info, null);
    }
}
