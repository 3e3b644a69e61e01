/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.model.BodyType;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST: the parameters go into a JSON object or a form body, as the body type says. */
public final class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private RequestBody mBody;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** A body of its own, sent instead of the api object's fields. */
    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    /** A JSON text sent as the body. */
    public PostRequest json(String json) {
        return body(RequestBody.create(json, JSON));
    }

    @Override
    protected Request createRequest(Request.Builder builder, String url, Map<String, Object> params, BodyType bodyType) {
        RequestBody body = mBody;
        if (body == null) {
            if (bodyType == BodyType.JSON) {
                body = RequestBody.create(GSON.toJson(params), JSON);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
                body = form.build();
            }
        }
        return builder.url(url).post(body).build();
    }

    @NonNull
    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
