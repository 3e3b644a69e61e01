package com.garmevo.base.http.interceptor;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.Clock;

/**
 * Keeps the app's clock on the server's time from each response's date header.
 */
public class ResponseInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String date = response.header("date");
        if (date != null) {
            Clock.syncTime(Utils.getApp(), date);
        }
        return response;
    }
}
