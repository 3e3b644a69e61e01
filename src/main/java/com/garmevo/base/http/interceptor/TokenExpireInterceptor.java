package com.garmevo.base.http.interceptor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.AccountRouter;

/**
 * A response envelope saying the token is no longer valid (401) or the user was logged out (410)
 * ends the session: the stored login is dropped and the login screen opens.
 */
public class TokenExpireInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        int code = envelopeCode(response);
        if (code == 401 || code == 410) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    AccountRouter.getInstance().getLoginService().logout(top);
                }
            });
        }
        return response;
    }

    private static int envelopeCode(Response response) {
        try {
            JsonObject envelope = JsonParser.parseString(response.peekBody(1024 * 1024).string()).getAsJsonObject();
            return envelope.has("code") ? envelope.get("code").getAsInt() : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
