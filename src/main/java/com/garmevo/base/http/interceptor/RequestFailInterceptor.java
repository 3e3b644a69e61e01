package com.garmevo.base.http.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ErrorReporter;

/**
 * Reports requests that fail on the way (no answer, or an HTTP error status), then lets the
 * failure go on to the caller.
 */
public class RequestFailInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            if (!response.isSuccessful()) {
                ErrorReporter.getInstance().reportRequestFail(request.url().toString(), request.method(), "",
                        response.header("ZTID", ""), "http " + response.code() + " " + response.message(), null);
            }
            return response;
        } catch (IOException e) {
            ErrorReporter.getInstance().reportRequestFail(request.url().toString(), request.method(), "",
                    request.header("ZTID"), e.toString(), e);
            throw e;
        }
    }
}
