/*
 * Provides the single MMKV store used for cached HTTP responses. It also builds each entry's key
 * from the logged-in user's UID, the request host and API path, and the JSON form of the request
 * object.
 */
package com.garmevo.base.http;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.request.HttpRequest;
import com.garmevo.base.http.model.LoginModel;
import com.tencent.mmkv.MMKV;

import unnamed.AppSettings;
import unnamed.GsonProvider;

/**
 * Where RequestHandler keeps cached responses: one MMKV store, one entry per user, address and
 * request parameters.
 */
public final class HttpCacheManager {

  private static volatile MMKV sMmkv;

  private HttpCacheManager() {
  }

  public static MMKV getMmkv() {
    // Double-checked lazy initialisation; volatile on sMmkv makes the published instance visible
    // to other threads.
    if (sMmkv == null) {
      synchronized (HttpCacheManager.class) {
        if (sMmkv == null) {
          sMmkv = MMKV.mmkvWithID("http_cache_id");
        }
      }
    }
    return sMmkv;
  }

  /**
   * The key has three newline-separated parts: user UID, then host plus API path, then the Gson
   * serialisation of the request object. Any differing request field therefore yields a different
   * key.
   */
  public static String generateCacheKey(HttpRequest<?> request) {
    IRequestApi requestApi = request.getRequestApi();
    LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
    String user = loginInfo != null ? loginInfo.getUserUID() : "";
    return user + "\n" + request.getRequestHost().getHost() + requestApi.getApi() + "\n"
        + GsonProvider.getGson().toJson(requestApi);
  }
}
