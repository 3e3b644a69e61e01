/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.EasyUtils;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.hjq.http.model.ResponseClass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: its api object (path and fields), host, client, body type, cache and handler
 * (taken from the api object where it implements those settings, else from EasyConfig), run on
 * OkHttp and delivered on the main thread while its lifecycle owner is alive.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Running calls by their lifecycle owner, for lifecycle and explicit cancel. */
    private static final Map<LifecycleOwner, List<Call>> RUNNING = new LinkedHashMap<>();

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private IRequestHost mRequestHost;
    private IRequestClient mRequestClient;
    private IRequestType mRequestType;
    private IRequestCache mRequestCache;
    private IRequestHandler mRequestHandler;
    private String mTag;
    private Call mCall;
    private int mRetried;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        mRequestHost = server;
        mRequestClient = server;
        mRequestType = server;
        mRequestCache = server;
        mRequestHandler = config.getHandler();
    }

    public T api(Class<? extends IRequestApi> api) {
        try {
            return api(api.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public T api(String api) {
        return api(new IRequestApi() {
            @NonNull
            @Override
            public String getApi() {
                return api;
            }
        });
    }

    /** The api object; each setting it implements (host, client, body type, cache, handler) replaces the global one. */
    public T api(IRequestApi api) {
        mRequestApi = api;
        if (api instanceof IRequestHost) {
            mRequestHost = (IRequestHost) api;
        }
        if (api instanceof IRequestClient) {
            mRequestClient = (IRequestClient) api;
        }
        if (api instanceof IRequestType) {
            mRequestType = (IRequestType) api;
        }
        if (api instanceof IRequestCache) {
            mRequestCache = (IRequestCache) api;
        }
        if (api instanceof IRequestHandler) {
            mRequestHandler = (IRequestHandler) api;
        }
        return (T) this;
    }

    public T server(IRequestServer server) {
        mRequestHost = server;
        mRequestClient = server;
        mRequestType = server;
        mRequestCache = server;
        return (T) this;
    }

    public T handler(IRequestHandler handler) {
        mRequestHandler = handler;
        return (T) this;
    }

    public T tag(Object tag) {
        mTag = tag != null ? String.valueOf(tag) : null;
        return (T) this;
    }

    /** Runs the request in the background; the listener hears of it on the main thread. */
    public void request(OnHttpListener<?> listener) {
        Type type = mRequestHandler.getType(listener);
        CacheMode cacheMode = mRequestCache.getCacheMode();
        if (cacheMode == CacheMode.USE_CACHE_ONLY || cacheMode == CacheMode.USE_CACHE_FIRST) {
            Object cached = readCache(type);
            if (cached != null) {
                post(() -> {
                    listener.onStart(null);
                    ((OnHttpListener) listener).onSucceed(cached, true);
                    listener.onEnd(null);
                });
                if (cacheMode == CacheMode.USE_CACHE_FIRST) {
                    // the network only refreshes the cache
                    enqueue(null, type, cacheMode, true);
                }
                return;
            }
        }
        enqueue(listener, type, cacheMode, true);
    }

    private void enqueue(OnHttpListener<?> listener, Type type, CacheMode cacheMode, boolean first) {
        Call call;
        try {
            call = createCall();
        } catch (RuntimeException e) {
            // e.g. a host and path that make no URL
            fail(listener, null, e, type, cacheMode);
            return;
        }
        mCall = call;
        if (first && listener != null) {
            post(() -> listener.onStart(call));
        }
        track(call);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                Object result;
                try {
                    result = mRequestHandler.requestSucceed(HttpRequest.this, response, type);
                    if (cacheMode != CacheMode.DEFAULT) {
                        mRequestHandler.writeCache(HttpRequest.this, response, result);
                    }
                } catch (Exception e) {
                    fail(listener, c, e, type, cacheMode);
                    return;
                } finally {
                    response.close();
                }
                untrack(c);
                if (listener != null) {
                    post(() -> {
                        ((OnHttpListener) listener).onSucceed(result, false);
                        listener.onEnd(c);
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                if (!c.isCanceled() && mRetried < EasyConfig.getInstance().getRetryCount()) {
                    mRetried++;
                    untrack(c);
                    EasyLog.printLog(HttpRequest.this, "retry " + mRetried);
                    MAIN.postDelayed(() -> {
                        if (isAlive()) {
                            enqueue(listener, type, cacheMode, false);
                        }
                    }, EasyConfig.getInstance().getRetryTime());
                    return;
                }
                fail(listener, c, e, type, cacheMode);
            }
        });
    }

    private void fail(OnHttpListener<?> listener, Call call, Exception e, Type type, CacheMode cacheMode) {
        untrack(call);
        EasyLog.printThrowable(this, e);
        if (cacheMode == CacheMode.USE_CACHE_AFTER_FAILURE) {
            Object cached = readCache(type);
            if (cached != null && listener != null) {
                post(() -> {
                    ((OnHttpListener) listener).onSucceed(cached, true);
                    listener.onEnd(call);
                });
                return;
            }
        }
        Exception error = mRequestHandler.requestFail(this, e);
        if (listener != null) {
            post(() -> {
                listener.onFail(error);
                listener.onEnd(call);
            });
        }
    }

    private Object readCache(Type type) {
        try {
            return mRequestHandler.readCache(this, type, mRequestCache.getCacheTime());
        } catch (RuntimeException e) {
            EasyLog.printThrowable(this, e);
            return null;
        }
    }

    /** Runs the request on this thread and returns its result in the type the ResponseClass carries. */
    public <Bean> Bean execute(ResponseClass<Bean> responseClass) throws Exception {
        Type type = mRequestHandler.getType(responseClass);
        CacheMode cacheMode = mRequestCache.getCacheMode();
        if (cacheMode == CacheMode.USE_CACHE_ONLY || cacheMode == CacheMode.USE_CACHE_FIRST) {
            Object cached = readCache(type);
            if (cached != null) {
                return (Bean) cached;
            }
        }
        Call call = createCall();
        mCall = call;
        track(call);
        try (Response response = call.execute()) {
            Object result = mRequestHandler.requestSucceed(this, response, type);
            if (cacheMode != CacheMode.DEFAULT) {
                mRequestHandler.writeCache(this, response, result);
            }
            return (Bean) result;
        } catch (Exception e) {
            EasyLog.printThrowable(this, e);
            if (cacheMode == CacheMode.USE_CACHE_AFTER_FAILURE) {
                Object cached = readCache(type);
                if (cached != null) {
                    return (Bean) cached;
                }
            }
            throw mRequestHandler.requestFail(this, e);
        } finally {
            untrack(call);
        }
    }

    /** Cancels this request's call. */
    public T cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
        return (T) this;
    }

    private Call createCall() {
        String url = mRequestHost.getHost() + mRequestApi.getApi();
        Map<String, Object> params = new LinkedHashMap<>(EasyConfig.getInstance().getParams());
        Map<String, String> headers = new LinkedHashMap<>(EasyConfig.getInstance().getHeaders());
        readFields(params, headers);
        Request.Builder builder = new Request.Builder().tag(String.class, getTag());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Request request = createRequest(builder, url, params, mRequestType.getBodyType());
        EasyLog.printLog(this, getRequestMethod() + " " + request.url());
        return mRequestClient.getOkHttpClient().newCall(request);
    }

    /** The api object's fields: parameters, or headers where marked, renamed and ignored as annotated; null values left out. */
    private void readFields(Map<String, Object> params, Map<String, String> headers) {
        for (Field field : EasyUtils.getAllFields(mRequestApi.getClass())) {
            if (EasyUtils.isConstantField(field) || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            HttpRename rename = field.getAnnotation(HttpRename.class);
            String name = rename != null ? rename.value() : field.getName();
            boolean header = field.isAnnotationPresent(HttpHeader.class);
            if (field.isAnnotationPresent(HttpIgnore.class)) {
                if (header) {
                    headers.remove(name);
                } else {
                    params.remove(name);
                }
                continue;
            }
            Object value;
            try {
                value = field.get(mRequestApi);
            } catch (IllegalAccessException e) {
                EasyLog.printThrowable(this, e);
                continue;
            }
            if (value == null) {
                continue;
            }
            if (header) {
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            headers.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                        }
                    }
                } else {
                    headers.put(name, String.valueOf(value));
                }
            } else {
                params.put(name, value);
            }
        }
    }

    protected abstract Request createRequest(Request.Builder builder, String url, Map<String, Object> params, BodyType bodyType);

    @NonNull
    public abstract String getRequestMethod();

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public IRequestHost getRequestHost() {
        return mRequestHost;
    }

    public IRequestClient getRequestClient() {
        return mRequestClient;
    }

    public IRequestType getRequestType() {
        return mRequestType;
    }

    public IRequestCache getRequestCache() {
        return mRequestCache;
    }

    public IRequestHandler getRequestHandler() {
        return mRequestHandler;
    }

    public String getTag() {
        return mTag != null ? mTag : String.valueOf(mLifecycleOwner);
    }

    private boolean isAlive() {
        return mLifecycleOwner != null
                && mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Delivers on the main thread, and only while the owner is alive. */
    private void post(Runnable runnable) {
        MAIN.post(() -> {
            if (isAlive()) {
                runnable.run();
            }
        });
    }

    private void track(Call call) {
        LifecycleOwner owner = mLifecycleOwner;
        boolean first;
        synchronized (RUNNING) {
            List<Call> calls = RUNNING.get(owner);
            first = calls == null;
            if (first) {
                calls = new ArrayList<>();
                RUNNING.put(owner, calls);
            }
            calls.add(call);
        }
        if (first && owner != null) {
            MAIN.post(() -> owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        cancelAll(source);
                    }
                }
            }));
        }
    }

    private void untrack(Call call) {
        synchronized (RUNNING) {
            List<Call> calls = RUNNING.get(mLifecycleOwner);
            if (calls != null) {
                calls.remove(call);
            }
        }
    }

    /** Cancels the running calls of one owner, or of all owners when it is null. */
    public static void cancelAll(LifecycleOwner owner) {
        List<Call> calls = new ArrayList<>();
        synchronized (RUNNING) {
            if (owner == null) {
                for (List<Call> list : RUNNING.values()) {
                    calls.addAll(list);
                }
                for (List<Call> list : RUNNING.values()) {
                    list.clear();
                }
            } else {
                List<Call> list = RUNNING.remove(owner);
                if (list != null) {
                    calls.addAll(list);
                }
            }
        }
        for (Call call : calls) {
            call.cancel();
        }
    }
}
