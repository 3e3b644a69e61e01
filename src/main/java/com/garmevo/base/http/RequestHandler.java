/*
 * Converts OkHttp responses into the type each request asks for, maps low-level failures onto
 * EasyHttp exception types, and stores or loads cached results as JSON under keys built from the
 * request. For JSON that parses into HttpData, it records the server date, syncs the local clock
 * with it, and throws a ResultException for failing codes. Failures that are already
 * HttpExceptions are logged and reported with the request's host, API, body and trace id.
 */
package com.garmevo.base.http;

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
import com.hjq.http.EasyLog;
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
import com.garmevo.base.R;
import com.garmevo.base.http.exception.NoAvailableNodeException;
import com.garmevo.base.http.exception.ResultException;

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
import unnamed.LoganLogger;
import unnamed.Clock;
import unnamed.ErrorMessageHelper;
import unnamed.GsonProvider;
import com.hjq.http.config.IRequestHandler;

public final class RequestHandler implements IRequestHandler {

  private final Application mApplication;

  public RequestHandler(Application application) {
    this.mApplication = application;
  }

  @NonNull
  @Override
  public Object requestSucceed(@NonNull HttpRequest<?> rqe, @NonNull Response response, @NonNull Type type) throws DataException, NullBodyException, ResponseException, ResultException, IOException {
    // Checked before the success test, so a caller asking for Response gets it even for error
    // status codes.
    if (Response.class.equals(type)) {
      // 返回原始的 Response 对象
      return response;
    } else if (!response.isSuccessful()) {
      // 如果这个请求不是成功的状态
      throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error), response.code(), response.message()), response);
    } else if (Headers.class.equals(type)) {
      // 返回请求头对象
      return response.headers();
    } else {
      ResponseBody body = response.body();
      // Every branch after this reads the body, so a null body fails early.
      if (null == body) {
        // 返回body为空
        throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
      } else if (ResponseBody.class.equals(type)) {
        // 返回原始的 ResponseBody 对象
        return body;
      } else if (type instanceof GenericArrayType) {
        // Only byte arrays are returned directly; any other array type falls through to string and
        // JSON parsing.
        Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
        if (byte.class.equals(genericComponentType)) {
          // 返回字节数组
          return body.bytes();
        }
      } else if (InputStream.class.equals(type)) {
        // 返回字节流
        return body.byteStream();
      } else if (Bitmap.class.equals(type)) {
        // 返回位图对象
        return BitmapFactory.decodeStream(body.byteStream());
      }

      String text;
      try {
        // 返回字符串结果
        text = body.string();
      } catch (IOException e) {
        // The body can be read only once; failing to read it is reported as a data parse error.
        throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
      }

      // 记录 Json 日志
      EasyLog.printJson(rqe, text);

      try {
        if (String.class.equals(type)) {
          return text;
        } else {
          // Any type other than String, including HttpData wrappers, is parsed by Gson with the
          // requested type.
          Object result = GsonProvider.getGson().fromJson(text, type);
          if (result instanceof HttpData) {
            // 回调接口结果类封装成的状态码
            String responseDate = response.header("date");
            ((HttpData<?>) result).setResponseDate(responseDate);
            // The server's date header is used to correct the local clock whenever an HttpData is
            // parsed.
            Clock.syncTime(Utils.getApp().getApplicationContext(), responseDate);
            // 40015、40029、40030 不按失败处理，直接返回结果
            if (((HttpData<?>) result).getCode() != 40015 && ((HttpData<?>) result).getCode() != 40029 && ((HttpData<?>) result).getCode() != 40030
                && !((HttpData<?>) result).isSucceed()) {
              // 回调给请求类进行统一的 Toast 提示
              throw new ResultException(ErrorMessageHelper.getInstance().getErrorMessage(((HttpData<?>) result).getCode(), ((HttpData<?>) result).getMessage()), (HttpData<?>) result);
            }
          }
          return result;
        }
      } catch (JsonSyntaxException e) {
        throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
      }
    }
  }

  @NonNull
  @Override
  public Exception requestFail(@NonNull HttpRequest<?> rqe, @NonNull Exception e) {
    // Already-typed failures are logged and reported before being returned as they are.
    if (e instanceof HttpException) {
      // HttpException 不需要重新封装
      handleRequestFail(rqe, e);
      return e;
    }else  if (e instanceof SocketTimeoutException) {
      return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
    } else if (e instanceof UnknownHostException) {
      // An unknown host while offline means there is no network; while online it is treated as a
      // DNS or server failure.
      ConnectivityManager connectivity = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (info == null || !info.isConnected()) {
        return new NetworkException(mApplication.getString(R.string.http_network_error), e);
      }
      // DNS 错误
      return new ServerException(mApplication.getString(R.string.http_server_error), e);
    } else if (e instanceof NoAvailableNodeException){
      // 没有可用的节点，原样返回
      return e;
    }else if (e instanceof IOException) {
      // Reached only by IOExceptions not caught by the two earlier IOException subtypes, and these
      // are reported as a cancelled request.
      return new CancelException(mApplication.getString(R.string.http_request_io_fail), e);
    } else {
      // 未知的错误
      return new HttpException(e.getMessage(), e);
    }
  }

  @Nullable
  @Override
  public Object readCache(@NonNull HttpRequest<?> rqe, @NonNull Type type, long l) {
    String cacheKey = HttpCacheManager.generateCacheKey(rqe);
    String json = HttpCacheManager.getMmkv().getString(cacheKey, null);

    // Missing, empty or "{}" values count as a cache miss, so the request is not served from
    // cache.
    if (json == null || "".equals(json) || "{}".equals(json)) {
      return null;
    }

    EasyLog.printLog(rqe, "----- readCache cacheKey -----");
    EasyLog.printJson(rqe, cacheKey);
    EasyLog.printLog(rqe, "----- readCache cacheValue -----");
    EasyLog.printJson(rqe, json);

    // The cached JSON is parsed back with the same type the request expects.
    return GsonProvider.getGson().fromJson(json, type);
  }

  @Override
  public boolean writeCache(@NonNull HttpRequest<?> rqe, @NonNull Response response, @NonNull Object o) {
    String cacheKey = HttpCacheManager.generateCacheKey(rqe);
    String json = GsonProvider.getGson().toJson(o);

    // Empty results are not cached, so a later read never returns an empty object.
    if (json == null || "".equals(json) || "{}".equals(json)) {
      return false;
    }

    EasyLog.printLog(rqe, "----- writeCache cacheKey -----");
    EasyLog.printJson(rqe, cacheKey);
    EasyLog.printLog(rqe, "----- writeCache cacheValue -----");
    EasyLog.printJson(rqe, json);

    // Returns whether the commit stored the value.
    return HttpCacheManager.getMmkv().putString(cacheKey, json).commit();
  }

  private void handleRequestFail(HttpRequest<?> request, Exception e) {
    // The logged API is the host joined with the API path.
    String api = request.getRequestHost().getHost()
        + request.getRequestApi().getApi();

    String requestTag = request.getTag();

    String body = "";
    // If the request cannot be serialized, an empty body is logged.
    try {
      body = GsonUtils.toJson(request.getRequestApi());
    } catch (Exception ignored) {
    }

    String response;
    String traceId = "";
    if (e instanceof ResultException) {
      // 如果是服务端返回的异常
      ResultException ex = (ResultException) e;
      HttpData<?> httpData = ex.getHttpData();
      // Only server result errors carry a trace id; other failures log an empty one.
      traceId = httpData.getTraceId();
      response = "code: " + httpData.getCode() + ", message: " + httpData.getMessage();
    } else {
      response = "exception: " + e.getMessage();
    }

    LoganLogger.getInstance().logHttpFull(
        "『IM-BUSINESS』",
        api,
        requestTag,
        body,
        traceId,
        response
    );

    // The same fields are sent to the error reporter after the log line.
    ErrorReporter.getInstance().reportHttpError(api, requestTag, body, traceId, response, null);
  }

  public void clearCache() {
    // Clears the in-memory cache and then the stored entries.
    HttpCacheManager.getMmkv().clearMemoryCache();
    HttpCacheManager.getMmkv().clearAll();
  }

  @NonNull
  public Exception downloadFail(@NonNull HttpRequest<?> rqe, @NonNull Exception e) {
    // Response, null-body and MD5 errors keep their type but get a localized message; every other
    // error goes through requestFail.
    if (e instanceof ResponseException) {
      ResponseException ex = (ResponseException) e;
      Response response = ex.getResponse();
      ex.setMessage(String.format(mApplication.getString(R.string.http_response_error), response.code(), response.message()));
      return ex;
    } else if (e instanceof NullBodyException) {
      NullBodyException ex = (NullBodyException) e;
      ex.setMessage(mApplication.getString(R.string.http_response_null_body));
      return ex;
    } else if (e instanceof FileMD5Exception) {
      FileMD5Exception ex = (FileMD5Exception) e;
      ex.setMessage(mApplication.getString(R.string.http_response_md5_error));
      return ex;
    }
    return requestFail(rqe, e);
  }
}
