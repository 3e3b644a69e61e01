/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.model;

import okhttp3.MediaType;

/** Media types of request bodies. */
public final class ContentType {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ContentType() {
    }
}
