/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.config;

import androidx.annotation.NonNull;

/** The path of one request, appended to the host; the implementing object's fields are the parameters. */
public interface IRequestApi {

    @NonNull
    String getApi();
}
