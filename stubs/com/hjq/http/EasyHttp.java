/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

/** Entry point: a request bound to a lifecycle owner (its calls are cancelled when the owner is destroyed). */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    /** Cancels the running requests bound to this owner. */
    public static void cancel(LifecycleOwner lifecycleOwner) {
        HttpRequest.cancelAll(lifecycleOwner);
    }

    /** Cancels every running request. */
    public static void cancel() {
        HttpRequest.cancelAll(null);
    }
}
