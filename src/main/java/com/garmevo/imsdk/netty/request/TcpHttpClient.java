/*
 * Sends HTTP-style GET and POST calls as protobuf RequestMessage frames over the IM client's TCP
 * link, and matches each ResponseMessage to its caller by a random UUID request ID. While a
 * request is in flight, the caller's ResponseFuture sits in pendingRequests; while the link is
 * down, it sits in waitingRequests. handleHttpResponse resolves the future after the response
 * interceptors run, and then getResponse or the blocking send collects the result. Async calls run
 * the same send-and-wait on a worker pool and report through a Callback. sendHttpRequest and
 * sendHttpRequestAsync also start two daemon threads: one resends parked requests once connected,
 * the other sweeps stale entries every 30 s. All state, configuration and executors are static and
 * shared across the process.
 */
package com.garmevo.imsdk.netty.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.request.exception.FailHttpCodeException;
import com.garmevo.imsdk.netty.request.exception.FailHttpRequestException;
import com.garmevo.imsdk.netty.request.param.ParamType;
import com.garmevo.imsdk.netty.request.param.RequestParams;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.RequestMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Clock;
import unnamed.ImLogger;
import unnamed.LogUtil2;
import unnamed.MessageRepository;
import unnamed.NetTypeResolver;

/**
 * Every member is static, so all callers in the process share one set of request maps, executors,
 * headers, interceptors and timeout settings; nothing here is per instance.
 */
public class TcpHttpClient {
    private static final String TAG = "TcpHttpClient";
    private static String mBaseUrl;
    /**
     * Shared Gson taken from LogUtil2. It serializes request params into JSON bodies and parses
     * response bodies, the extension map and the code/message/data envelope.
     */
    private final static Gson gson = LogUtil2.getGson();

    /**
     * Futures of requests already handed to the IM client, keyed by request ID. The entry is put
     * in before sendMsg, so processHttpResponse finds it however quickly the answer arrives.
     * getResponse, the blocking send's finally block, cancellation and the two sweeps remove it.
     */
    private static final ConcurrentHashMap<String, ResponseFuture> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Requests parked while the TCP link is down, keyed by request ID. Each entry keeps the
     * method, URL, body and headers needed for a resend, together with the caller's original
     * ResponseFuture. A thread already blocked on that future therefore receives the resend's
     * answer or a synthesized 408, 444 or 499 response.
     */
    private static final ConcurrentHashMap<String, PendingRequest> waitingRequests = new ConcurrentHashMap<>();

    /**
     * Request copies used by response interceptors. Entries go when a response is processed, on
     * cancel, on a pending sweep, or when the blocking call ends.
     */
    private static final ConcurrentHashMap<String, RequestMessage> requestInfoCache = new ConcurrentHashMap<>();

    /**
     * Poll thread created by startConnectionCheckThread. The field is volatile so the isAlive
     * guard and stopConnectionCheckThread see the latest thread from any caller.
     */
    private static volatile Thread connectionCheckThread = null;

    /**
     * Loop condition of the poll thread; stopConnectionCheckThread sets it and interrupts the
     * sleep, so the loop exits at its next check.
     */
    private static volatile boolean shouldStopConnectionCheck = false;

    /**
     * Pause between connection polls in milliseconds, so a parked request is picked up about one
     * second after the link returns, plus the time taken by resends queued ahead of it.
     */
    private static final long CONNECTION_CHECK_INTERVAL = 1000;

    /**
     * Worker pool for the async GET/POST send-and-wait tasks and for the sleeping timeout tasks
     * from startTimeoutTask. reinitializeExecutorService replaces it after a shutdown.
     */
    private static ExecutorService executorService = createSafeThreadPool();

    /**
     * Runs processHttpResponse off the thread that delivers responses. The size is max(4, 2 ×
     * cores): 8 cores give 16 threads, a single core gives 4. Threads are daemons running one step
     * above normal priority.
     */
    private static ExecutorService responseProcessorExecutor = java.util.concurrent.Executors.newFixedThreadPool(
        Math.max(4, Runtime.getRuntime().availableProcessors() * 2),
        new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "HttpResponseProcessor-" + counter.getAndIncrement());
                thread.setDaemon(true);
                thread.setPriority(Thread.NORM_PRIORITY + 1);
                return thread;
            }
        }
    );

    /**
     * Single-thread executor made by getBackupExecutor the first time a rejected task comes from
     * the UI thread or from a thread whose name contains "main". It stays null until then, and
     * reinitializeExecutorService resets it to null after a shutdown.
     */
    private static volatile ExecutorService backupExecutor = null;

    /**
     * Wait limit in milliseconds for every future get and for the timeout task's sleep, and the
     * base of the sweep thresholds. With 15000, pending entries are swept after 30 s and waiting
     * entries after 45 s.
     */
    private static long DEFAULT_TIMEOUT = 15000;

    /**
     * Attempt count used by sendHttpRequestWithRetry; with 3 attempts there are three sends and at
     * most two pauses between them.
     */
    private static int DEFAULT_RETRY_COUNT = 3;
    /**
     * Pause in milliseconds between retry attempts; none follows the last attempt.
     */
    private static long DEFAULT_RETRY_DELAY = 1000;

    /**
     * Headers added to every request by mergeHeaders. A request's own header with the same name
     * replaces the global value for that request only.
     */
    private final static Map<String, String> globalHeaders = new HashMap<>();

    /**
     * Keyed, so adding an interceptor under an existing key replaces the previous one.
     * applyInterceptors walks the values in HashMap order, which is not the order in which they
     * were added.
     */
    private final static Map<String, TcpHttpInterceptor> requestInterceptors = new HashMap<>();
    /**
     * Response interceptors in the order added. processResponseInterceptors hands the whole list
     * to a TcpResponseChain that starts at index 0.
     */
    private final static List<TcpHttpResponseInterceptor> responseInterceptors = new ArrayList<>();

    /**
     * Sweep thread created by startRequestCleanupThread. stopRequestCleanupThread does not clear
     * this field, so a later start relies on the isAlive check to see that the old thread has
     * ended.
     */
    private static volatile Thread requestCleanupThread = null;
    private static volatile boolean shouldStopRequestCleanup = false;
    /**
     * Pause between sweeps in milliseconds. The loop sleeps before sweeping, so the first sweep
     * runs one full interval after the thread starts.
     */
    private static final long REQUEST_CLEANUP_INTERVAL = 30000;

    /**
     * Request ID to LifecycleBinding for async calls made with a LifecycleOwner. The async task
     * removes its entry once getResponse returns or throws. cancelAllRequestsForLifecycle scans
     * these entries to find the requests of one owner.
     */
    private static final ConcurrentHashMap<String, LifecycleBinding> requestLifecycleBindings = new ConcurrentHashMap<>();

    /**
     * Used only to log request params in an indented, readable form.
     */
    static Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    public static void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * Applies to every wait that starts after the call, including waits on requests that are
     * already parked, and to the next sweep, whose thresholds are multiples of it.
     */
    public static void setTimeout(long timeoutMs) {
        DEFAULT_TIMEOUT = timeoutMs;
    }

    public static void setRetryCount(int retryCount) {
        DEFAULT_RETRY_COUNT = retryCount;
    }

    public static void setRetryDelay(long retryDelayMs) {
        DEFAULT_RETRY_DELAY = retryDelayMs;
    }

    /**
     * 路径直接作为完整URL使用
     */
    private static String getFullUrl(String path) {
        // The path is sent unchanged, so RequestParams must already carry the complete URL;
        // mBaseUrl is not combined with it here.
        return path;
    }

    /**
     * Unwraps the code/data envelope (parseHttpData true), takes the result type from the
     * callback's generic argument, and binds no lifecycle.
     */
    public static <T> void getAsync(RequestParams requestParams, Callback<T> callback) {
        getAsync(requestParams, callback, true, null, null);
    }

    public static <T> void getAsync(RequestParams requestParams, Callback<T> callback, boolean parseHttpData, Type type) {
        getAsync(requestParams, callback, parseHttpData, type, null);
    }

    /**
     * Params become the query string, and the send-and-wait runs on executorService. The callback
     * is invoked on that worker thread, never on the calling thread, except for the missing-client
     * check below.
     */
    public static <T> void getAsync(RequestParams requestParams, Callback<T> callback, boolean parseHttpData, Type type, LifecycleOwner lifecycleOwner) {
        // Without an IM client, the failure is reported at once on the calling thread, before
        // anything is queued or sent.
        if (ImClientBootstrap.getInstance().getImClient() == null) {
            if (null != callback) {
                callback.onFailure(
                    TcpHttpExceptionHandler.wrapException(new IllegalArgumentException("使用前先进行长链接"), requestParams.getPath())
                );
            }
            return;
        }
        String url = requestParams.getPath();
        url = getFullUrl(url);
        ImLogger.i(TAG, String.format("request url: %s\nrequest params: %s", url, prettyGson.toJson(requestParams.getParams())));
        // Params go only into the URL, so a GET always sends a null string body; a byte param, if
        // set, still travels as the bytes body.
        url = buildUrlWithParams(url, requestParams.getParams());
        ByteString byteRequest = null;
        if (requestParams.getByteParam() != null) {
            byteRequest = requestParams.getByteParam();
        }
        final ByteString finalByteRequest = byteRequest;
        final String finalUrl = url;

        // Headers are merged and every value the task needs is copied into finals before recycle,
        // so the task never reads requestParams afterwards.
        Map<String, String> headers = mergeHeaders(requestParams.getHeaders());
        requestParams.recycle();

        // If the pool rejects this task, the handler from createSafeThreadPool decides what
        // happens to it. It drops the task when the pool is shut down. On the UI thread or a
        // "main"-named thread it moves the task to the backup executor. On any other calling
        // thread it runs the task inline.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Returns once the frame is handed to the IM client or parked for a down link.
                    // The worker then blocks in getResponse for up to DEFAULT_TIMEOUT.
                    String requestId = sendHttpRequestAsync("GET", finalUrl, null, finalByteRequest, headers);

                    // The binding is made after sending, when the request ID exists. From then on,
                    // cancelAllRequestsForLifecycle can answer the blocked getResponse with status
                    // 499.
                    if (lifecycleOwner != null) {
                        bindToLifecycle(requestId, lifecycleOwner, () -> {
                            ImLogger.d(TAG, "请求已因生命周期销毁而取消: " + requestId);
                        });
                    }

                    ResponseMessage resp;
                    try {
                        resp = getResponse(requestId);
                    } finally {
                        // Runs whether the response arrives, times out or throws, so bindings of
                        // finished requests do not pile up in requestLifecycleBindings.
                        requestLifecycleBindings.remove(requestId);
                    }

                    // Only exactly 200 passes. A 204, the 408 from the timeout task, the 444 or
                    // 499 from cancellation, and the 400 from a failed write all reach onFailure
                    // as a FailHttpRequestException carrying the response.
                    if (200 != resp.getStatus()) {
                        Exception exception = TcpHttpExceptionHandler.wrapException(
                            new FailHttpRequestException("Unexpected code " + resp.getStatus(), resp), finalUrl
                        );
                        if (null != callback) {
                            callback.onFailure(exception);
                        }
                        return;
                    }
                    try {
                        // With a null type, the target comes from the callback class's generic
                        // argument. A caller passing null should therefore use an anonymous or
                        // concrete parameterized Callback, otherwise the type falls back to
                        // Void.class or the cast fails.
                        T response = type == null ? parseResponse(resp, getCallbackResponseType(callback), parseHttpData) : parseResponse(resp, type, parseHttpData);
                        if (null != callback) {
                            callback.onSuccess(response);
                        }
                    } catch (Exception e) {
                        // Parse errors land here, including an envelope code other than 10000 and
                        // malformed JSON, and go to onFailure; the blocking calls return null
                        // instead.
                        Exception wrappedException = TcpHttpExceptionHandler.wrapException(e, finalUrl);
                        if (null != callback) {
                            callback.onFailure(wrappedException);
                        }
                    }
                } catch (Exception e) {
                    // Catches send failures and getResponse errors: timeouts, ConnectException
                    // while no network is available, and "not found" for an ID that was cancelled
                    // before getResponse ran.
                    ImLogger.e(TAG, "Async GET request failed, e= " + e);
                    Exception wrappedException = TcpHttpExceptionHandler.wrapException(e, finalUrl);
                    if (null != callback) {
                        callback.onFailure(wrappedException);
                    }
                }
            }
        });
    }

    public static <T> void postAsync(final RequestParams requestParams, final Callback<T> callback) {
        postAsync(requestParams, callback, true, null, null);
    }

    /**
     * Same defaults as the two-argument form, but the request is cancelled with 499 when
     * cancelAllRequestsForLifecycle is called for this owner.
     */
    public static <T> void postAsync(final RequestParams requestParams, final Callback<T> callback, LifecycleOwner lifecycleOwner) {
        postAsync(requestParams, callback, true, null, lifecycleOwner);
    }

    public static <T> void postAsync(final RequestParams requestParams, final Callback<T> callback, boolean parseHttpData, Type type) {
        postAsync(requestParams, callback, parseHttpData, type, null);
    }

    /**
     * Same flow as getAsync, except that params go into a body string instead of the URL.
     */
    public static <T> void postAsync(final RequestParams requestParams, final Callback<T> callback, boolean parseHttpData, Type type, LifecycleOwner lifecycleOwner) {

        // Without an IM client, the failure goes to the callback at once on the calling thread.
        if (ImClientBootstrap.getInstance().getImClient() == null) {
            if (null != callback) {
                callback.onFailure(
                    TcpHttpExceptionHandler.wrapException(new IllegalArgumentException("使用前先进行长链接"), requestParams.getPath())
                );
            }
            return;
        }

        String url = getFullUrl(requestParams.getPath());
        ImLogger.i(TAG, String.format("request url: %s\nrequest params: %s", url, prettyGson.toJson(requestParams.getParams())));
        // The body is chosen in this order. FORM type joins params as key=value pairs with & (a=1,
        // b=2 gives "a=1&b=2"). Otherwise an explicit RequestBody is read as UTF-8 text. Otherwise
        // empty params give "{}" and non-empty params give their JSON, e.g. {"a":1,"b":2}. An
        // unreadable RequestBody throws here, on the caller's thread, rather than reaching the
        // callback.
        final String body = requestParams.getParamType() == ParamType.FORM ? buildFormBodyString(requestParams.getParams()) : (requestParams.getBody() != null ? bodyToString(requestParams.getBody()) : (requestParams.getParams().isEmpty() ? "{}" : gson.toJson(requestParams.getParams())));
        ByteString byteRequest = null;
        if (requestParams.getByteParam() != null) {
            byteRequest = requestParams.getByteParam();
        }
        final ByteString finalByteRequest = byteRequest;
        final String finalUrl = url;

        // Merged into a fresh map before recycle, so request interceptors can modify it later
        // without touching the global headers.
        Map<String, String> headers = mergeHeaders(requestParams.getHeaders());
        requestParams.recycle();

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same send path as GET; the body string and the optional bytes body are both
                    // placed on the RequestMessage.
                    String requestId = sendHttpRequestAsync("POST", finalUrl, body, finalByteRequest, headers);

                    if (lifecycleOwner != null) {
                        bindToLifecycle(requestId, lifecycleOwner, () -> {
                            ImLogger.d(TAG, "请求已因生命周期销毁而取消: " + requestId);
                        });
                    }

                    ResponseMessage responseMessage;
                    try {
                        responseMessage = getResponse(requestId);
                    } finally {
                        requestLifecycleBindings.remove(requestId);
                    }

                    // Same exact-200 rule as getAsync; any synthesized status from timeout or
                    // cancellation ends in onFailure.
                    if (200 != responseMessage.getStatus()) {
                        Exception exception = TcpHttpExceptionHandler.wrapException(
                            new FailHttpRequestException("Unexpected code " + responseMessage.getStatus(), responseMessage), finalUrl
                        );
                        if (null != callback) {
                            callback.onFailure(exception);
                        }
                        return;
                    }
                    try {
                        // Explicit type first, otherwise the callback's generic argument, as in
                        // getAsync.
                        T response = type == null ? parseResponse(responseMessage, getCallbackResponseType(callback), parseHttpData) : parseResponse(responseMessage, type, parseHttpData);
                        if (null != callback) {
                            callback.onSuccess(response);
                        }
                    } catch (Exception e) {
                        Exception wrappedException = TcpHttpExceptionHandler.wrapException(e, finalUrl);
                        if (null != callback) {
                            callback.onFailure(wrappedException);
                        }
                    }
                } catch (Exception e) {
                    ImLogger.e(TAG, "Async POST request failed, e= " + e);
                    Exception wrappedException = TcpHttpExceptionHandler.wrapException(e, finalUrl);
                    if (null != callback) {
                        callback.onFailure(wrappedException);
                    }
                }
            }
        });
    }



    public static <T> T getSync(RequestParams requestParams, TypeToken<T> type) throws Exception {
        return getSync(requestParams, type, true);
    }
    /**
     * Blocks the calling thread. While connected, it can wait up to DEFAULT_TIMEOUT, and up to
     * twice that if the first wait times out after the link has dropped, because the request is
     * then parked and waited on again. While disconnected, it waits once for the parked request.
     */
    public static <T> T getSync(RequestParams requestParams, TypeToken<T> type, boolean parseHttpData) throws Exception {

        // Unlike the async calls, a missing IM client is thrown to the caller.
        if (ImClientBootstrap.getInstance().getImClient() == null) {
            throw TcpHttpExceptionHandler.wrapException(
                new IllegalArgumentException("使用前先进行长链接"), requestParams.getPath()
            );
        }
        String url = requestParams.getPath();
        String baseUrl = getFullUrl(url);
        ImLogger.i(TAG, String.format("request url: %s\nrequest params: %s", baseUrl, prettyGson.toJson(requestParams.getParams())));
        // Params are appended after logging, so the log shows the bare URL and the params
        // separately.
        url = buildUrlWithParams(baseUrl, requestParams.getParams());
        ByteString byteRequest = null;
        if (requestParams.getByteParam() != null) {
            byteRequest = requestParams.getByteParam();
        }

        Map<String, String> headers = mergeHeaders(requestParams.getHeaders());
        requestParams.recycle();
        // On the connected path, sendHttpRequest already throws for statuses outside 200–299, so
        // the check below catches other 2xx codes and the synthesized responses returned from
        // parked waits.
        ResponseMessage resp = sendHttpRequest("GET", url, null, byteRequest, headers);

        if (200 != resp.getStatus()) {
            throw TcpHttpExceptionHandler.wrapException(
                new FailHttpRequestException("Unexpected code " + resp.getStatus(), resp), url
            );
        }

        // Any parse failure yields null, including an envelope code other than 10000, a missing
        // field or bad JSON. A caller sees the same null for these failures as for a data field
        // that is JSON null.
        try {
            T t = parseResponse(resp, type.getType(), parseHttpData);
            return t;
        }catch (Exception e){
            return null;
        }
    }


    /**
     * Reads the first type argument of the callback's first generic interface: for new
     * Callback<User>() {...} that is User. If the first interface is not parameterized, the cast
     * throws ClassCastException, which the async task reports through onFailure. A class with no
     * interfaces falls back to its generic superclass, so a subclass of Base<User> gives User;
     * anything else gives Void.class.
     */
    private static Type getCallbackResponseType(Callback<?> cb) {
        // A null callback still has its response parsed, into Void.class, and the result is then
        // dropped.
        if (cb == null) return Void.class;
        Type[] interfaces = cb.getClass().getGenericInterfaces();
        if (interfaces.length > 0) {
            return ((ParameterizedType)interfaces[0]).getActualTypeArguments()[0];
        }
        Type superclass = cb.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return Void.class;
        }
        Type[] paramTypes = ((ParameterizedType) superclass).getActualTypeArguments();
        if (paramTypes.length == 0) {
            return Void.class;
        }
        return paramTypes[0];
    }

    /**
     * Waits up to the current DEFAULT_TIMEOUT.
     */
    public static ResponseMessage getResponse(String requestId) throws Exception {
        return getResponse(requestId, DEFAULT_TIMEOUT);
    }

    /**
     * Collects the result of a request started by sendHttpRequestAsync. The async wrappers call it
     * right after sending; a direct caller must call it once per ID to release the entry.
     */
    public static ResponseMessage getResponse(String requestId, long timeout) throws Exception {

        if (requestId == null) {
            throw TcpHttpExceptionHandler.wrapException(
                new IllegalArgumentException("Request ID cannot be null"), "unknown"
            );
        }

        // Checked first because a parked request's future lives in waitingRequests and is not in
        // pendingRequests.
        PendingRequest waitingRequest = waitingRequests.get(requestId);
        if (waitingRequest != null) {
            try {
                // On success the waiting entry is left in place; processWaitingRequests or the
                // timeout task removes it when setting the future. A 408 from the timeout task
                // comes back as an ordinary response, not as an exception.
                ResponseMessage responseMessage = waitingRequest.future.get(timeout, TimeUnit.MILLISECONDS);
                return responseMessage;
            } catch (TimeoutException e) {
                waitingRequests.remove(requestId);
                throw TcpHttpExceptionHandler.wrapException(
                    new FailHttpRequestException("Request timeout while waiting for response", e), "unknown"
                );
            }
        }

        ResponseFuture future = pendingRequests.get(requestId);
        // An ID in neither map ends here, whether unknown or already handed to an earlier
        // getResponse.
        if (future == null) {
            throw TcpHttpExceptionHandler.wrapException(
                new IllegalArgumentException("Request ID not found: " + requestId), "unknown"
            );
        }

        try {
            // A ConnectException from a missing network propagates without removing the entry,
            // which then remains until the sweep after twice DEFAULT_TIMEOUT.
            ResponseMessage responseMessage = future.get(timeout, TimeUnit.MILLISECONDS);
            // Removed after a successful get, so a second getResponse for the same ID fails with
            // "not found".
            pendingRequests.remove(requestId);
            return responseMessage;
        } catch (TimeoutException e) {
            pendingRequests.remove(requestId);
            throw TcpHttpExceptionHandler.wrapException(
                new FailHttpRequestException("Request timeout while waiting for response", e), "unknown"
            );
        }
    }

    /**
     * Turns a ResponseMessage into T. A null response or null body gives null. If an extension is
     * present, it is parsed as a JSON object of strings; its "date" value is saved as the server
     * date and later copied onto HttpData results.
     */
    private static <T> T parseResponse(ResponseMessage responseMessage, Type type, boolean parseHttpData) throws Exception {
        if (responseMessage == null || responseMessage.getBody() == null) return null;

        String date = null;
        String extension = responseMessage.getExtension();
        if(!TextUtils.isEmpty(extension)){
            // A malformed extension makes fromJson throw, which fails the whole parse even when
            // the body is fine.
            Map<String, String> ext = gson.fromJson(extension, new TypeToken<Map<String, String>>(){}.getType());
            date = ext.get("date");
            if (!TextUtils.isEmpty(date)) {
                Clock.saveServerDate(Utils.getApp().getApplicationContext(), date);
            }
        }
        String body = responseMessage.getBody();
        // String targets get the raw body before any envelope check, so parseHttpData has no
        // effect for them.
        if (String.class.equals(type)) {
            return (T) body;
        }

        // Without envelope handling, the whole body is mapped onto the target type.
        if (!parseHttpData) {
            T response = gson.fromJson(body, type);
            setResponseDateIfHttpData(response, date);
            return response;
        }

        // The body is read as {"code":..., "message":..., "data":...}. A body without "code" makes
        // get return null, and getAsInt then throws NullPointerException.
        JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
        int code = jsonObject.get("code").getAsInt();
        // Any code other than 10000 is thrown as FailHttpCodeException with the server's code and
        // message; for {"code":500,"message":"x"} the exception carries 500 and "x".
        if (code != 10000) {
            String message = jsonObject.get("message").getAsString();
            throw TcpHttpExceptionHandler.wrapException(new FailHttpCodeException(code, message), "unknown");
        }

        if (jsonObject.has("data")) {
            JsonElement data = jsonObject.get("data");
            // JSON null data returns null without setting the response date.
            if (data.isJsonNull()) {
                return null;
            }
            T response = gson.fromJson(data, type);
            setResponseDateIfHttpData(response, date);
            return response;
        }

        // With no "data" key, the literal true is parsed as the result. For
        // {"code":10000,"message":"ok"} a Boolean target gets TRUE; other targets get whatever
        // Gson makes of true.
        T response = gson.fromJson("true", type);
        setResponseDateIfHttpData(response, date);
        return response;
    }

    public static <T> T postSync(RequestParams requestParams, TypeToken<T> type) throws Exception {
        return postSync(requestParams, type, true);
    }

    /**
     * Blocking POST. The body follows the same three rules as postAsync, and the status and parse
     * rules match getSync.
     */
    public static <T> T postSync(RequestParams requestParams, TypeToken<T> type, boolean parseHttpData) throws Exception {


        if (ImClientBootstrap.getInstance().getImClient() == null) {
            throw TcpHttpExceptionHandler.wrapException(
                new IllegalArgumentException("使用前请先调用setIMCore方法"), requestParams.getPath()
            );
        }

        String url = getFullUrl(requestParams.getPath());
        ImLogger.i(TAG, String.format("request url: %s\nrequest params: %s", url, prettyGson.toJson(requestParams.getParams())));
        // Same precedence as postAsync: FORM string, then the RequestBody's text, then "{}" for no
        // params, then params as JSON.
        final String body = requestParams.getParamType() == ParamType.FORM ? buildFormBodyString(requestParams.getParams()) : (requestParams.getBody() != null ? bodyToString(requestParams.getBody()) : (requestParams.getParams().isEmpty() ? "{}" : gson.toJson(requestParams.getParams())));
        ByteString byteRequest = null;
        if (requestParams.getByteParam() != null) {
            byteRequest = requestParams.getByteParam();
        }
        final ByteString finalByteRequest = byteRequest;

        Map<String, String> headers = mergeHeaders(requestParams.getHeaders());
        requestParams.recycle();
        ResponseMessage responseMessage = sendHttpRequest("POST", url, body, finalByteRequest, headers);
        if (200 != responseMessage.getStatus()) {
            throw TcpHttpExceptionHandler.wrapException(
                new FailHttpRequestException("Unexpected code " + responseMessage.getStatus(), responseMessage), url
            );
        }
        // Parse failures are swallowed and null is returned, as in getSync.
        try {
            T t = parseResponse(responseMessage, type.getType(), parseHttpData);
            return t;
        } catch (Exception ignoreException) {
        }
        return null;
    }

    /**
     * handleHttpResponse - 接收HTTP响应并交给响应处理线程池
     */
    public static void handleHttpResponse(ResponseMessage responseMessage) {
        // Entry point for incoming responses. It only logs and hands the work to
        // responseProcessorExecutor, so interceptors never run on the delivering thread. After
        // that pool is shut down, submit throws RejectedExecutionException here until
        // reinitializeExecutorService replaces it.
        ImLogger.i(TAG, "🎯 TcpHttpClient.handleHttpResponse - RequestId: " + responseMessage.getRequestId() + ", Status: " + responseMessage.getStatus());
        
        // 异步处理HTTP响应
        responseProcessorExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown while matching or intercepting are logged and not rethrown, so
                // one bad response does not kill a pool thread.
                try {
                    processHttpResponse(responseMessage);
                } catch (Exception e) {
                    ImLogger.e(TAG, "处理HTTP响应异常: " + e);
                }
            }
        });
    }

    /**
     * handleHttpRequestSendFailed - HTTP请求发送失败
     */
    public static void handleHttpRequestSendFailed(IMMessage imMessage, Throwable cause) {
        // Called when writing a request frame failed, and only for IM messages of RequestMessage
        // type. Requests no longer in pendingRequests, for example already answered or swept, are
        // ignored.
        if (imMessage == null || imMessage.getDataType() != IMMessage.DataType.RequestMessage) {
            ImLogger.w(TAG, "无效的HTTP请求消息");
            return;
        }
        
        String requestId = imMessage.getRequestMessage().getRequestId();
        ImLogger.w(TAG, "处理HTTP请求发送失败: " + requestId + ", 失败原因: " + cause.getMessage());
        
        // 获取对应的ResponseFuture
        ResponseFuture responseFuture = pendingRequests.get(requestId);
        if (responseFuture == null) {
            ImLogger.w(TAG, "未找到对应的ResponseFuture: " + requestId);
            return;
        }
        
        // 检查TCP连接状态
        MessageRepository repository = MessageRepository.getInstance();
        // The link state decides the outcome: if disconnected, the request is parked for a resend;
        // if connected, the waiter is told at once that the send failed.
        boolean isConnected = repository.isConnected();
        
        if (!isConnected) {
            // TCP连接已断开，将HTTP请求转移到等待队列
            ImLogger.w(TAG, "HTTP请求发送失败且TCP连接已断开，将请求转移到等待队列: " + requestId);
            
            // 从执行队列中移除
            pendingRequests.remove(requestId);
            
            // 获取请求信息
            RequestMessage requestMessage = imMessage.getRequestMessage();
            String method = requestMessage.getMethod();
            String url = requestMessage.getPath();
            String body = requestMessage.getBody();
            ByteString byteBody = requestMessage.getBytesBody();
            // Copied because protobuf's getHeadersMap is unmodifiable, and a resend passes the
            // headers to request interceptors, which may change them.
            Map<String, String> headers = new HashMap<>(requestMessage.getHeadersMap());
            
            // 创建等待请求并添加到等待队列
            PendingRequest waitingRequest = new PendingRequest(requestId, method, url, body, byteBody, headers, responseFuture);
            // Parked under the same ID with the same future, so whoever waits on it gets the
            // resend's answer. No timeout task is started here; only a resend, a cancel, or the
            // waiting sweep after three times DEFAULT_TIMEOUT resolves it.
            waitingRequests.put(requestId, waitingRequest);
            
            ImLogger.i(TAG, "HTTP请求已转移到等待队列，等待TCP连接建立: " + requestId);
        } else {
            // TCP连接仍然正常，标记为请求发送失败
            ImLogger.e(TAG, "HTTP请求发送失败但TCP连接正常，可能是其他原因导致的失败: " + requestId);
            // Synthesized status 400 carrying the cause message. Async callers receive it as a
            // non-200 failure; blocking callers see it as a non-2xx FailHttpCodeException.
            ResponseMessage responseMessage = ResponseMessage.newBuilder()
                .setRequestId(requestId)
                .setStatus(400) // Bad Request
                .setBody("HTTP request send failed: " + cause.getMessage())
                .build();
            responseFuture.setResponse(responseMessage);
        }
    }

    /**
     * 处理HTTP响应逻辑
     */
    private static void processHttpResponse(ResponseMessage responseMessage) {
        // Interceptors are applied before the future is resolved; if they throw, the raw response
        // is delivered. The entry is left for the waiter to remove; the cached request is dropped
        // after setResponse. An unmatched ID, such as one
        // that already timed out or moved to the waiting queue, is only logged.
        String requestId = responseMessage.getRequestId();
        
        // 查找对应的ResponseFuture
        ResponseFuture responseFuture = pendingRequests.get(requestId);
        // A future already answered by cancellation or a sweep is set again here, and the later
        // value overwrites the earlier one for any thread that has not read it yet.
        if (responseFuture != null) {
            ImLogger.i(TAG, "🎯 找到对应的ResponseFuture，设置响应结果");

            try {
                // 对服务器响应应用拦截器
                ResponseMessage interceptedResponse = applyResponseInterceptorsIfNeeded(responseMessage, requestId);
                responseFuture.setResponse(interceptedResponse);
            } catch (Exception interceptorException) {
                ImLogger.e(TAG, "应用响应拦截器失败: " + requestId + ", e= " + interceptorException);
                // 拦截器失败时使用原始响应
                responseFuture.setResponse(responseMessage);
            }

            requestInfoCache.remove(requestId);
            ImLogger.i(TAG, "🎯 HTTP响应处理完成，剩余pending请求: " + pendingRequests.size());
        } else {
            ImLogger.e(TAG, "🚨 未找到对应的ResponseFuture！RequestId: " + requestId + ", 当前pending请求数量: " + pendingRequests.size());
            // Logs every pending ID so that an unmatched response ID can be compared against them;
            // the response itself is discarded.
            if (!pendingRequests.isEmpty()) {
                StringBuilder pendingIds = new StringBuilder("当前pending请求列表: ");
                for (String id : pendingRequests.keySet()) {
                    pendingIds.append(id).append(", ");
                }
                ImLogger.e(TAG, pendingIds.toString());
            }
        }
    }

    /**
     * sendHttpRequest - 通过TCP客户端发送HTTP请求
     */
    public static ResponseMessage sendHttpRequest(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        // Blocking send used by getSync and postSync. Each call makes sure the poll and sweep
        // threads are running. It then parks the request if the link is down, or sends it and
        // waits. Failures are logged with the ID "unknown", because the real ID is created further
        // down, and rethrown unchanged.
        long startTime = System.currentTimeMillis();

        try {
            // 启动连接检查线程
            startConnectionCheckThread();

            // 启动请求清理线程（防止资源泄漏）
            startRequestCleanupThread();

            // 检查TCP连接是否建立，如果未建立则加入等待队列
            MessageRepository repository = MessageRepository.getInstance();
            boolean isConnected = repository.isConnected();

            // The check happens once, before sending. A link that drops after this point is
            // handled by the timeout branch of sendHttpRequestInternal.
            if (!isConnected) {
                ImLogger.w(TAG, "TCP连接未建立，请求将加入等待队列");
                // 将请求加入等待队列并等待响应
                return sendHttpRequestWhenDisconnected(method, url, body, byteBody, headers);
            }

            return sendHttpRequestInternal(method, url, body, byteBody, headers, startTime);
        } catch (Exception e) {
            logRequestFailure("unknown", method, url, startTime, e);
            throw e;
        }
    }

    /**
     * sendHttpRequestAsync - 通过TCP客户端发送HTTP请求，立即返回请求ID
     */
    public static String sendHttpRequestAsync(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        // Non-blocking counterpart that returns the request ID. The caller must pass that ID to
        // getResponse, which waits and removes the entry. An ID that is never collected stays in
        // pendingRequests until the sweep after twice DEFAULT_TIMEOUT.
        long startTime = System.currentTimeMillis();

        try {
            startConnectionCheckThread();

            startRequestCleanupThread();

            MessageRepository repository = MessageRepository.getInstance();
            boolean isConnected = repository.isConnected();

            if (!isConnected) {
                ImLogger.w(TAG, "TCP连接未建立，请求将加入等待队列");
                return sendHttpRequestWhenDisconnectedAsync(method, url, body, byteBody, headers);
            }

            return sendHttpRequestInternalAsync(method, url, body, byteBody, headers, startTime);
        } catch (Exception e) {
            logRequestFailure("unknown", method, url, startTime, e);
            throw e;
        }
    }

    /**
     * sendHttpRequestWithRetry - 失败时重试发送HTTP请求
     */
    private static ResponseMessage sendHttpRequestWithRetry(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        // Makes DEFAULT_RETRY_COUNT attempts, pausing DEFAULT_RETRY_DELAY between them but not
        // after the last. With 3 attempts and 1000 ms, the worst case is three full waits plus two
        // seconds. A count of 0 skips the loop and throws "failed after 0 attempts". An interrupt
        // during a pause restores the interrupt flag and stops retrying.
        Exception lastException = null;
        
        for (int i = 0; i < DEFAULT_RETRY_COUNT; i++) {
            try {
                return sendHttpRequest(method, url, body, byteBody, headers);
            } catch (Exception e) {
                lastException = e;
                ImLogger.w(TAG, String.format("HTTP request failed, url is %s, attempt %d/%d: %s",
                        url, i + 1, DEFAULT_RETRY_COUNT, e.getMessage()));
                
                if (i < DEFAULT_RETRY_COUNT - 1) {
                    try {
                        Thread.sleep(DEFAULT_RETRY_DELAY);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        throw TcpHttpExceptionHandler.wrapException(
                            new FailHttpRequestException("Request interrupted", ie), url
                        );
                    }
                }
            }
        }
        
        if (lastException != null) {
            throw TcpHttpExceptionHandler.wrapException(lastException, url);
        }
        throw TcpHttpExceptionHandler.wrapException(
            new FailHttpRequestException("HTTP request failed after " + DEFAULT_RETRY_COUNT + " attempts", (Exception) null), url
        );
    }

    /**
     * Used by processWaitingRequests for resends, with timing measured from the resend rather than
     * from the original request.
     */
    private static ResponseMessage sendHttpRequestInternal(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        return sendHttpRequestInternal(method, url, body, byteBody, headers, System.currentTimeMillis());
    }

    /**
     * 发送请求并同步等待响应；超时且连接断开时转入等待队列继续等待
     */
    private static ResponseMessage sendHttpRequestInternal(String method, String url, String body, ByteString byteBody, Map<String, String> headers, long startTime) throws Exception {
        // Each send, including every resend of a parked request, gets a fresh ID, so the server's
        // answer always matches the future created below.
        String requestId = UUID.randomUUID().toString();

        logRequestStart(requestId, method, url, startTime);

        // Interceptors run before the message is built, so header changes they make are sent. URL
        // and body are passed as immutable strings, so interceptors cannot replace those.
        applyInterceptors(method, url, body, headers);

        RequestMessage requestMessage = createRequestMessage(method, url, body, byteBody, headers, requestId);

        IMMessage imMessage = IMMessage.newBuilder()
                .setDataType(IMMessage.DataType.RequestMessage)
                .setRequestMessage(requestMessage)
                .build();

        ResponseFuture responseFuture = new ResponseFuture();
        // Registered before sendMsg so a response that arrives immediately finds both the future
        // and the cached request.
        pendingRequests.put(requestId, responseFuture);
        requestInfoCache.put(requestId, requestMessage); 
        try {
            ImClientBootstrap.getInstance().getImClient().sendMsg(imMessage, false);
            ResponseMessage responseMessage = responseFuture.get(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

            // Statuses outside 200–299 are thrown as a wrapped FailHttpCodeException.
            // processWaitingRequests checks for that cause to tell a server answer from a
            // transport failure.
            if (responseMessage.getStatus() < 200 || responseMessage.getStatus() > 299 ) {
                logRequestFailure(requestId, method, url, startTime, new FailHttpCodeException(responseMessage.getStatus(), responseMessage.getBody()));
                throw TcpHttpExceptionHandler.wrapException(
                    new FailHttpCodeException(responseMessage.getStatus(), responseMessage.getBody()), url
                );
            }

            logRequestSuccess(requestId, method, url, startTime);
            return responseMessage;
        } catch (TimeoutException e) {
            // On a timeout the future leaves pendingRequests. A late answer then finds no entry
            // and is only logged, unless the request is parked below, in which case the same
            // future can still be completed by a resend.
            ImLogger.w(TAG, "HTTP请求超时: " + requestId + ", URL: " + url + ", 超时时间: " + DEFAULT_TIMEOUT + "ms");
            logRequestFailure(requestId, method, url, startTime, e);
            pendingRequests.remove(requestId);
            
            // 强制清理过多的pending请求（防止累积）
            if (pendingRequests.size() > 5) {
                // More than five remaining entries triggers cleanupOldPendingRequests, which
                // answers up to three entries older than 10 s with 408.
                ImLogger.w(TAG, "检测到pending请求过多(" + pendingRequests.size() + ")，可能存在响应消息处理问题，强制清理部分请求");
                cleanupOldPendingRequests();
            }
            MessageRepository repository = MessageRepository.getInstance();
            boolean isConnected = repository.isConnected();
            
            // While connected, a timeout is final. If the link dropped, the request is parked
            // under the same ID and future and waited on once more, so this method can block for
            // twice DEFAULT_TIMEOUT.
            if (isConnected) {
                logRequestFailure(requestId, method, url, startTime, e);
                throw TcpHttpExceptionHandler.wrapException(
                    new FailHttpRequestException("Request timeout after " + DEFAULT_TIMEOUT + "ms", e), url
                );
            }

            // TCP连接已断开，转入等待队列，连接恢复后重新发送
            ImLogger.w(TAG, "请求超时且TCP连接已断开，将请求转移到等待队列: " + requestId);
            PendingRequest waitingRequest = new PendingRequest(requestId, method, url, body, byteBody, headers, responseFuture);
            waitingRequests.put(requestId, waitingRequest);
            // The timeout task and the wait below both use DEFAULT_TIMEOUT. Whichever fires first
            // ends the wait: a 408 response from the task, which is returned without a status
            // check, or a TimeoutException here.
            startTimeoutTask(requestId, waitingRequest);
            try {
                ResponseMessage responseMessage = responseFuture.get(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
                logRequestSuccess(requestId, method, url, startTime);
                return responseMessage;
            } catch (TimeoutException waitTimeout) {
                waitingRequests.remove(requestId);
                ImLogger.e(TAG, "请求在等待队列中超时: " + requestId);
                logRequestFailure(requestId, method, url, startTime, waitTimeout);
                throw TcpHttpExceptionHandler.wrapException(
                    new FailHttpRequestException("Request timeout while waiting for TCP connection", waitTimeout), url
                );
            }
        } finally {
            // Runs on every exit, including a ConnectException from get and a failing sendMsg, so
            // no entry for this ID is left in pendingRequests or requestInfoCache.
            if (pendingRequests.containsKey(requestId)) {
                pendingRequests.remove(requestId);
                ImLogger.d(TAG, "清理超时请求资源: " + requestId);
            }
            // 清理requestInfoCache中的条目
            requestInfoCache.remove(requestId);
        }
    }

    /**
     * 构建请求消息
     * @param requestId 请求ID
     * @return RequestMessage
     */
    private static RequestMessage createRequestMessage(String method, String url, String body, ByteString byteBody, Map<String, String> headers, String requestId) {
        // Optional fields are set only when non-null, because protobuf builder setters throw
        // NullPointerException on null.
        RequestMessage.Builder builder = RequestMessage.newBuilder()
            .setPath(url)
            .setMethod(method)
            .setRequestId(requestId);

        if (body != null) {
            builder.setBody(body);
        }

        if (headers != null) {
            builder.putAllHeaders(headers);
        }

        if (byteBody != null) {
            builder.setBytesBody(byteBody);
        }

        return builder.build();
    }

    /**
     * TCP未连接时将请求加入等待队列并同步等待响应
     */
    private static ResponseMessage sendHttpRequestWhenDisconnected(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        // The request is parked before anything is sent and never enters requestInfoCache. Once
        // the link returns, processWaitingRequests resends it under a new ID and copies the answer
        // onto this future.
        String requestId = UUID.randomUUID().toString();
        
        // 创建等待请求
        ResponseFuture responseFuture = new ResponseFuture();
        PendingRequest waitingRequest = new PendingRequest(requestId, method, url, body, byteBody, headers, responseFuture);
        waitingRequests.put(requestId, waitingRequest);
        
        ImLogger.i(TAG, "请求已加入等待队列，等待TCP连接建立: " + requestId);
        
        // Guarantees an answer after DEFAULT_TIMEOUT even if the link never returns. The wait
        // below uses the same limit, so the caller sees either a 408 response or a
        // TimeoutException.
        startTimeoutTask(requestId, waitingRequest);
        
        // 等待响应
        try {
            ResponseMessage responseMessage = responseFuture.get(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
            return responseMessage;
        } catch (TimeoutException e) {
            waitingRequests.remove(requestId);
            throw TcpHttpExceptionHandler.wrapException(
                new FailHttpRequestException("Request timeout while waiting for TCP connection", e), url
            );
        }
    }

    /**
     * startTimeoutTask - 等待队列中的请求超时后返回408
     */
    private static void startTimeoutTask(String requestId, PendingRequest waitingRequest) {
        // 使用executorService执行超时检查
        executorService.submit(() -> {
            // Holds a worker thread asleep for the full DEFAULT_TIMEOUT. If the entry is still
            // parked afterwards, it is removed and answered with 408; if it was already resent or
            // cancelled, nothing happens. When the pool shuts down with shutdownNow, the sleep is
            // interrupted and no 408 is sent.
            try {
                Thread.sleep(DEFAULT_TIMEOUT);

                if (waitingRequests.containsKey(requestId)) {
                    ImLogger.w(TAG, "HTTP请求等待超时，连接仍未恢复: " + requestId);
                    waitingRequests.remove(requestId);

                    ResponseMessage timeoutResponse = ResponseMessage.newBuilder()
                        .setRequestId(requestId)
                        .setStatus(408)
                        .setBody("Request timeout while waiting for TCP connection")
                        .build();

                    waitingRequest.future.setResponse(timeoutResponse);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                ImLogger.w(TAG, "超时任务被中断: " + requestId);
            }
        });
    }

    /**
     * startConnectionCheckThread - 连接恢复后处理等待队列中的请求
     */
    private static synchronized void startConnectionCheckThread() {
        // Synchronized, so concurrent senders cannot start two poll threads. A thread that is
        // still alive is reused; one that was stopped or has died is replaced.
        if (connectionCheckThread != null && connectionCheckThread.isAlive()) {
            return;
        }
        
        shouldStopConnectionCheck = false;
        connectionCheckThread = new Thread(() -> {
            // The loop keeps running while the queue is empty and stops only through the flag or
            // an interrupt. Errors other than an interrupt are logged, and polling continues.
            while (!shouldStopConnectionCheck) {
                try {
                    MessageRepository repository = MessageRepository.getInstance();
                    boolean isConnected = repository.isConnected();

                    if (isConnected) {
                        processWaitingRequests();
                    }

                    // Runs after processWaitingRequests, so a long drain of resends delays the
                    // next poll by that much.
                    Thread.sleep(CONNECTION_CHECK_INTERVAL);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                } catch (Exception e) {
                    ImLogger.e(TAG, "Connection check thread error, e= " + e);
                }
            }
        }, "TcpHttpClient-ConnectionCheck");
        
        connectionCheckThread.setDaemon(true);
        connectionCheckThread.start();
    }

    /**
     * Clears the field so the next send creates a fresh poll thread through
     * startConnectionCheckThread.
     */
    private static void stopConnectionCheckThread() {
        shouldStopConnectionCheck = true;
        if (connectionCheckThread != null) {
            connectionCheckThread.interrupt();
            connectionCheckThread = null;
        }
    }

    /**
     * processWaitingRequests - 重新发送等待队列中的请求
     */
    private static void processWaitingRequests() {
        // Called from the poll thread only while MessageRepository reports a live link.
        if (waitingRequests.isEmpty()) {
            return;
        }

        ImLogger.i(TAG, "处理等待中的请求，数量: " + waitingRequests.size());
        
        // 创建等待请求的副本，避免并发修改异常
        List<PendingRequest> requestsToProcess = new ArrayList<>(waitingRequests.values());
        
        // Iterates a snapshot, so entries added during the drain wait for the next poll, and
        // entries removed meanwhile, by cancel or timeout, may still be resent once.
        for (PendingRequest waitingRequest : requestsToProcess) {
            // Each resend blocks the connection-check thread for up to DEFAULT_TIMEOUT (15 s by
            // default), so the queue drains one request at a time. A resend the server answers
            // with a status outside 2xx leaves the queue with that answer; any other failed resend
            // stays queued and is retried on a later poll until the timeout task or a cleanup
            // sweep removes it.
            try {
                // The resend runs under a new ID; the server's answer completes that internal
                // future, and this loop then copies the answer onto the original future the caller
                // waits on.
                ResponseMessage responseMessage = sendHttpRequestInternal(
                    waitingRequest.method,
                    waitingRequest.url,
                    waitingRequest.body,
                    waitingRequest.byteBody,
                    waitingRequest.headers
                );
                
                waitingRequest.future.setResponse(responseMessage);
                
                // Removed only after the future is set, so a concurrent getResponse that already
                // holds the future still sees the answer.
                waitingRequests.remove(waitingRequest.requestId);
                
                ImLogger.i(TAG, "等待中的请求处理成功: " + waitingRequest.requestId);
            } catch (Exception e) {
                ImLogger.e(TAG, "处理等待中的请求失败: " + waitingRequest.requestId + ", e= " + e);
                if (e.getCause() instanceof FailHttpCodeException) {
                    FailHttpCodeException failure = (FailHttpCodeException) e.getCause();
                    waitingRequest.future.setResponse(ResponseMessage.newBuilder()
                        .setRequestId(waitingRequest.requestId)
                        .setStatus(failure.getCode())
                        .setBody(failure.getMsg())
                        .build());
                    waitingRequests.remove(waitingRequest.requestId);
                }
            }
        }
    }

    /**
     * cleanupTimeoutRequests - 清理长时间未完成的请求
     */
    private static void cleanupTimeoutRequests() {
        // Sweeps by age, measured from when each future was created. For a request moved from
        // pending to waiting, that is its original creation time, not the moment it was parked.
        long currentTime = System.currentTimeMillis();
        int cleanedCount = 0;
        
        // 清理超时的pendingRequests
        Iterator<Map.Entry<String, ResponseFuture>> pendingIterator = pendingRequests.entrySet().iterator();
        // With DEFAULT_TIMEOUT 15000, a pending entry created 31 s ago passes the 30 s threshold:
        // it is answered with 408 and dropped from both maps.
        while (pendingIterator.hasNext()) {
            Map.Entry<String, ResponseFuture> entry = pendingIterator.next();
            ResponseFuture future = entry.getValue();
            
            // 超过两倍超时时间
            if (future.getCreateTime() + DEFAULT_TIMEOUT * 2 < currentTime) {
                ImLogger.w(TAG, "清理超时的pending请求: " + entry.getKey());

                ResponseMessage timeoutResponse = ResponseMessage.newBuilder()
                    .setRequestId(entry.getKey())
                    .setStatus(408)
                    .setBody("Request cleanup timeout")
                    .build();

                try {
                    future.setResponse(timeoutResponse);
                } catch (Exception e) {
                    ImLogger.w(TAG, "设置超时响应失败: " + entry.getKey() + ", e= " + e);
                }
                // Removal goes through the iterator, so the sweep does not skip entries while the
                // map changes under it.
                pendingIterator.remove();
                // 同时清理requestInfoCache中的条目
                requestInfoCache.remove(entry.getKey());
                cleanedCount++;
            }
        }
        
        // 清理超时的waitingRequests
        Iterator<Map.Entry<String, PendingRequest>> waitingIterator = waitingRequests.entrySet().iterator();
        // Waiting entries get a longer threshold of three times DEFAULT_TIMEOUT (45 s by default)
        // and are answered with 408 as well.
        while (waitingIterator.hasNext()) {
            Map.Entry<String, PendingRequest> entry = waitingIterator.next();
            PendingRequest waitingRequest = entry.getValue();
            
            // 超过三倍超时时间
            if (waitingRequest.future.getCreateTime() + DEFAULT_TIMEOUT * 3 < currentTime) {
                ImLogger.w(TAG, "清理超时的waiting请求: " + entry.getKey());

                ResponseMessage timeoutResponse = ResponseMessage.newBuilder()
                    .setRequestId(entry.getKey())
                    .setStatus(408)
                    .setBody("Waiting request cleanup timeout")
                    .build();

                try {
                    waitingRequest.future.setResponse(timeoutResponse);
                } catch (Exception e) {
                    ImLogger.w(TAG, "设置等待请求超时响应失败: " + entry.getKey() + ", e= " + e);
                }
                waitingIterator.remove();
                cleanedCount++;
            }
        }
        
        if (cleanedCount > 0) {
            ImLogger.i(TAG, "请求清理完成，清理了 " + cleanedCount + " 个超时请求。剩余pending: " + pendingRequests.size() + ", 剩余waiting: " + waitingRequests.size());
        }
    }

    /**
     * startRequestCleanupThread - 定期清理超时请求
     */
    public static void startRequestCleanupThread() {
        // Public and also called from each send and from reinitializeExecutorService; a live
        // thread is reused. Only InterruptedException is caught, so any other exception from a
        // sweep ends the thread, and the next start creates a new one.
        if (requestCleanupThread != null && requestCleanupThread.isAlive()) {
            return;
        }
        
        shouldStopRequestCleanup = false;
        requestCleanupThread = new Thread(() -> {
            ImLogger.i(TAG, "请求清理线程启动");
            
            while (!shouldStopRequestCleanup) {
                try {
                    Thread.sleep(REQUEST_CLEANUP_INTERVAL);
                    
                    // 执行请求清理
                    cleanupTimeoutRequests();
                    
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    ImLogger.i(TAG, "请求清理线程被中断");
                    break;
                }
            }
            
            ImLogger.i(TAG, "请求清理线程停止");
        }, "TcpHttpClient-RequestCleanup");
        
        requestCleanupThread.setDaemon(true);
        requestCleanupThread.start();
        ImLogger.d(TAG, "请求清理线程已启动，状态: " + requestCleanupThread.isAlive());
    }

    /**
     * Sets the flag and interrupts the sleep; the thread logs and exits, and isAlive turns false,
     * allowing a later restart.
     */
    public static void stopRequestCleanupThread() {
        shouldStopRequestCleanup = true;
        if (requestCleanupThread != null) {
            requestCleanupThread.interrupt();
        }
    }

    /**
     * stopAllConnections - 停止线程、取消所有请求并关闭线程池
     */
    public static void stopAllConnections() {
        // The order matters. The threads stop first, so nothing resends while the queues are
        // emptied. Cancellation then wakes blocked waiters with 499 and 444 responses. Only then
        // are the pools shut down. After this, async calls are dropped by the rejection handler
        // without a callback, and handleHttpResponse throws, until reinitializeExecutorService
        // runs.
        ImLogger.i(TAG, "停止所有正在请求的连接...");

        // 1. 停止线程
        stopConnectionCheckThread();
        // Stops the sweep thread, but the next send starts it again.
        stopRequestCleanupThread();

        // 2. 取消所有正在执行和等待的请求
        cancelAllPendingRequests();
        // Parked requests are answered with 444, which async callers receive as a non-200 failure.
        cancelAllWaitingRequests();

        // 3. 清理生命周期绑定
        cleanupLifecycleBindings();

        // 4. 关闭线程池
        shutdownExecutorService();

        ImLogger.i(TAG, "所有连接已停止");
    }

    /**
     * onApplicationExit - 应用退出时直接清空所有请求并关闭线程池
     */
    public static void onApplicationExit() {
        // Empties every map without completing any future, so a thread still blocked in a get
        // keeps waiting until its own timeout, rechecking at least once a second.
        ImLogger.i(TAG, "应用退出，执行完全清理...");
        stopConnectionCheckThread();
        stopRequestCleanupThread();
        pendingRequests.clear();
        waitingRequests.clear();
        requestInfoCache.clear();
        requestLifecycleBindings.clear();
        shutdownExecutorService();
        ImLogger.i(TAG, "应用退出清理完成");
    }

    /**
     * clearAllRequests - 清理所有请求，但保留线程池和清理线程
     */
    public static void clearAllRequests() {
        // Pools and the sweep thread stay up; the poll thread comes back with the next send.
        // Waiters receive 499 (pending) or 444 (waiting) responses.
        ImLogger.i(TAG, "清理所有请求（保持线程池和清理线程运行）...");

        // 1. 停止连接检查线程，但不停止请求清理线程
        stopConnectionCheckThread();

        // 2. 取消所有正在执行的请求
        cancelAllPendingRequests();
        
        // 3. 取消所有等待中的请求
        cancelAllWaitingRequests();
        
        // 4. 清理生命周期绑定
        cleanupLifecycleBindings();
        
        // 注意：不停止线程池和请求清理线程，保持应用可以继续正常使用网络请求
        ImLogger.i(TAG, "所有请求已清理，线程池和清理线程保持运行");
    }

    /**
     * shutdownExecutorService - 关闭所有线程池
     */
    private static void shutdownExecutorService() {
        // 关闭主线程池
        if (executorService != null && !executorService.isShutdown()) {
            // Each pool gets a graceful shutdown with a short grace period: 2 s for the worker
            // pool, 2 s for the response pool, 1 s for the backup executor. Anything still running
            // is then interrupted with shutdownNow, so this call can block for about five seconds.
            try {
                ImLogger.i(TAG, "关闭主线程池...");
                executorService.shutdown();
                if (!executorService.awaitTermination(2, TimeUnit.SECONDS)) {
                    ImLogger.w(TAG, "主线程池未能在2秒内关闭，强制关闭");
                    executorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                ImLogger.w(TAG, "关闭主线程池时被中断, e= " + e);
                executorService.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        // 关闭响应处理线程池
        if (responseProcessorExecutor != null && !responseProcessorExecutor.isShutdown()) {
            try {
                ImLogger.i(TAG, "关闭响应处理线程池...");
                responseProcessorExecutor.shutdown();
                if (!responseProcessorExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    ImLogger.w(TAG, "响应处理线程池未能在2秒内关闭，强制关闭");
                    responseProcessorExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                ImLogger.w(TAG, "关闭响应处理线程池时被中断, e= " + e);
                responseProcessorExecutor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        // 关闭备用执行器
        if (backupExecutor != null && !backupExecutor.isShutdown()) {
            try {
                ImLogger.i(TAG, "关闭备用执行器...");
                backupExecutor.shutdown();
                if (!backupExecutor.awaitTermination(1, TimeUnit.SECONDS)) {
                    ImLogger.w(TAG, "备用执行器未能在1秒内关闭，强制关闭");
                    backupExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                ImLogger.w(TAG, "关闭备用执行器时被中断, e= " + e);
                backupExecutor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * cancelAllPendingRequests - 取消所有正在执行的请求
     */
    private static void cancelAllPendingRequests() {
        // Cancels everything in flight at once. Waiters get a 499 response with no request ID set.
        // Blocking sends then throw it as a non-2xx code, and async tasks pass it to onFailure.
        int canceledCount = pendingRequests.size();
        ImLogger.i(TAG, "取消所有正在执行中的请求，数量: " + canceledCount);
        
        for (ResponseFuture future : pendingRequests.values()) {
            try {
                ResponseMessage cancelResponse = ResponseMessage.newBuilder()
                    .setStatus(499)
                    .setBody("Request cancelled due to lifecycle destruction")
                    .build();
                future.setResponse(cancelResponse);
            } catch (Exception e) {
                ImLogger.e(TAG, "Failed to cancel pending request, e= " + e);
            }
        }
        // Cleared after setting every future, so entries added during the loop are dropped without
        // an answer.
        pendingRequests.clear();
        // 同时清理requestInfoCache
        requestInfoCache.clear();
    }

    /**
     * cancelAllWaitingRequests - 取消所有等待中的请求
     */
    public static void cancelAllWaitingRequests() {
        // Parked requests are answered with 444 and removed. Their resends never happen, because
        // the poll thread works from waitingRequests.
        int canceledCount = waitingRequests.size();
        ImLogger.i(TAG, "取消所有等待中的请求，数量: " + canceledCount);
        
        for (PendingRequest waitingRequest : waitingRequests.values()) {
            try {
                ResponseMessage cancelResponse = ResponseMessage.newBuilder()
                    .setRequestId(waitingRequest.requestId)
                    .setStatus(444)  // 444 (No Response)
                    .setBody("TCP connection disconnected")
                    .build();
                waitingRequest.future.setResponse(cancelResponse);
                // 同时清理requestInfoCache中的条目
                requestInfoCache.remove(waitingRequest.requestId);
            } catch (Exception e) {
                ImLogger.e(TAG, "取消等待中的请求失败: " + waitingRequest.requestId + ", e= " + e);
            }
        }
        waitingRequests.clear();
    }

    /**
     * 获取请求与线程池的统计信息
     */
    public static String getConnectionStats() {
        // Builds a point-in-time report. The counts are read one after another and can change
        // while the text is assembled.
        StringBuilder stats = new StringBuilder();
        stats.append("=== TCP请求统计信息 ===\n");
        stats.append("待处理请求数量: ").append(pendingRequests.size()).append("\n");
        stats.append("等待连接请求数量: ").append(waitingRequests.size()).append("\n");
        stats.append("请求信息缓存数量: ").append(requestInfoCache.size()).append("\n");
        
        MessageRepository repository = MessageRepository.getInstance();
        boolean isConnected = repository.isConnected();
        stats.append("TCP连接状态: ").append(isConnected ? "已连接" : "未连接").append("\n");
        
        // 添加线程池状态
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executorService;
            stats.append("工作线程池状态:\n");
            stats.append("  - 活跃线程: ").append(executor.getActiveCount()).append("\n");
            stats.append("  - 核心线程: ").append(executor.getCorePoolSize()).append("\n");
            stats.append("  - 最大线程: ").append(executor.getMaximumPoolSize()).append("\n");
            stats.append("  - 当前线程: ").append(executor.getPoolSize()).append("\n");
            stats.append("  - 队列大小: ").append(executor.getQueue().size()).append("\n");
            stats.append("  - 队列剩余容量: ").append(executor.getQueue().remainingCapacity()).append("\n");
            stats.append("  - 已完成任务: ").append(executor.getCompletedTaskCount()).append("\n");
            stats.append("  - 总任务数: ").append(executor.getTaskCount()).append("\n");
        }
        
        if (responseProcessorExecutor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) responseProcessorExecutor;
            stats.append("响应处理线程池 - 活跃: ").append(executor.getActiveCount())
                 .append(", 核心: ").append(executor.getCorePoolSize())
                 .append(", 最大: ").append(executor.getMaximumPoolSize())
                 .append(", 队列: ").append(executor.getQueue().size()).append("\n");
        }
        
        if (backupExecutor != null) {
            if (backupExecutor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor executor = (ThreadPoolExecutor) backupExecutor;
                stats.append("备用执行器 - 活跃: ").append(executor.getActiveCount())
                     .append(", 队列: ").append(executor.getQueue().size())
                     .append(", 已完成: ").append(executor.getCompletedTaskCount()).append("\n");
            } else {
                stats.append("备用执行器: 已创建\n");
            }
        } else {
            stats.append("备用执行器: 未创建\n");
        }
        
        stats.append("线程状态:\n");
        stats.append("  - 连接检查线程: ").append(connectionCheckThread != null && connectionCheckThread.isAlive() ? "运行中" : "已停止").append("\n");
        stats.append("  - 请求清理线程: ").append((requestCleanupThread != null && requestCleanupThread.isAlive()) ? "运行中" : "已停止").append("\n");
        
        return stats.toString();
    }

    /**
     * 将参数拼接到URL查询串
     */
    private static String buildUrlWithParams(String path, Map<String, Object> params) {
        // Appends params as a query string without URL-encoding, in the map's iteration order.
        // "/a" with {x=1, y=2} gives "/a?x=1&y=2", "/a?k=v" gives "/a?k=v&x=1&y=2", and "/a?" gets
        // no extra separator. A null value throws inside the try, and the bare path is returned
        // without any params.
        if (params == null || params.isEmpty()) return path;

        try {
            StringBuilder paramBuilder = new StringBuilder(path);

            // 添加参数
            if (!path.contains("?")) {
                paramBuilder.append("?");
            } else if (!path.endsWith("&") && !path.endsWith("?")) {
                paramBuilder.append("&");
            }
            
            boolean first = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!first) {
                    paramBuilder.append("&");
                }
                paramBuilder.append(entry.getKey()).append("=").append(entry.getValue().toString());
                first = false;
            }
            
            return paramBuilder.toString();
        } catch (Exception e) {
            ImLogger.w(TAG, "Failed to build URL with params, e= " + e);
            return path;
        }
    }

    /**
     * @return form格式的请求体
     */
    private static String buildFormBodyString(Map<String, Object> params) {
        // Joins params as key=value pairs with &, without URL-encoding. A null value is written as
        // the text "null", and an empty or null map gives an empty body.
        if (params == null || params.isEmpty()) return "";

        StringBuilder bodyBuilder = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!first) {
                bodyBuilder.append("&");
            }
            bodyBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            first = false;
        }

        return bodyBuilder.toString();
    }

    /**
     * 合并全局请求头与本次请求头，后者优先
     */
    private static Map<String, String> mergeHeaders(Map<String, String> requestHeaders) {
        // Returns a new map on every call, so per-request interceptor changes never leak into the
        // globals. Globals {A=1, B=2} with request {B=3} give {A=1, B=3}.
        Map<String, String> mergedHeaders = new HashMap<>(globalHeaders);
        if (requestHeaders != null) {
            mergedHeaders.putAll(requestHeaders);
        }
        return mergedHeaders;
    }

    /**
     * Null keys or values are ignored rather than stored.
     */
    public static void addGlobalHeader(String key, String value) {
        if (key != null && value != null) {
            globalHeaders.put(key, value);
        }
    }

    public static void addGlobalHeaders(Map<String, String> headers) {
        if (headers != null) {
            globalHeaders.putAll(headers);
        }
    }

    public static void removeGlobalHeader(String key) {
        if (key != null) {
            globalHeaders.remove(key);
        }
    }

    public static void clearGlobalHeaders() {
        globalHeaders.clear();
    }

    /**
     * Returns the live map itself, so changes made through it affect every later request.
     */
    public static Map<String, String> getGlobalHeader() {
        return globalHeaders;
    }

    /**
     * Null keys or interceptors are ignored, and a second interceptor under the same key replaces
     * the first.
     */
    public static void addRequestInterceptor(String key, TcpHttpInterceptor interceptor) {
        if (key != null && interceptor != null) {
            requestInterceptors.put(key, interceptor);
        }
    }

    public static void clearRequestInterceptors() {
        requestInterceptors.clear();
    }

    /**
     * Interceptors run in the order they were added.
     */
    public static void addResponseInterceptor(TcpHttpResponseInterceptor interceptor) {
        if (interceptor != null) {
            responseInterceptors.add(interceptor);
        }
    }

    public static void clearResponseInterceptors() {
        responseInterceptors.clear();
    }

    /**
     * @param requestId 请求ID
     * @param lifecycleOwner 生命周期所有者（弱引用持有）
     * @param onDestroyCallback 解绑时执行的回调
     */
    public static void bindToLifecycle(String requestId, Object lifecycleOwner, Runnable onDestroyCallback) {
        // The owner is held through a WeakReference, so a binding never keeps it alive. A second
        // bind for the same ID replaces the first without running its callback.
        if (requestId == null || lifecycleOwner == null) return;
        
        LifecycleBinding binding = new LifecycleBinding(requestId, lifecycleOwner, onDestroyCallback);
        requestLifecycleBindings.put(requestId, binding);
        ImLogger.d(TAG, "请求已绑定到生命周期: " + requestId);
    }

    /**
     * @param requestId 请求ID
     */
    public static void unbindFromLifecycle(String requestId) {
        // Runs the callback given at bind time but does not cancel the request, which goes on as
        // if it had never been bound.
        if (requestId == null) return;
        
        LifecycleBinding binding = requestLifecycleBindings.remove(requestId);
        if (binding != null) {
            binding.cleanup();
            ImLogger.d(TAG, "请求已解绑生命周期: " + requestId);
        }
    }

    /**
     * @param lifecycleOwner 生命周期所有者
     */
    public static void cancelAllRequestsForLifecycle(Object lifecycleOwner) {
        // Owners are compared by identity. A binding whose owner has been garbage-collected never
        // matches, and the callbacks of matched bindings are not run.
        if (lifecycleOwner == null) return;
        
        // 找到所有绑定到指定生命周期所有者的请求
        requestLifecycleBindings.entrySet().removeIf(entry -> {
            // cancelRequest removes the same key from the map; ConcurrentHashMap tolerates that
            // removal during removeIf.
            LifecycleBinding binding = entry.getValue();
            if (binding.lifecycleOwner.get() == lifecycleOwner) {
                cancelRequest(entry.getKey());
                return true;
            }
            return false;
        });
    }

    /**
     * 取消指定请求
     * @param requestId 请求ID
     */
    public static void cancelRequest(String requestId) {
        // Checks both maps because an ID can be in either. An entry in pendingRequests or
        // waitingRequests is answered with 499, which async callers receive through onFailure.
        // Nothing is sent to the server, so a later response for the ID finds no future and is
        // only logged.
        if (requestId == null) return;

        ImLogger.d(TAG, "取消请求: " + requestId);

        // 从生命周期绑定中移除
        requestLifecycleBindings.remove(requestId);

        // 取消正在执行的请求
        ResponseFuture future = pendingRequests.remove(requestId);
        // If no getResponse holds the future yet, that later call throws "not found" instead of
        // returning the 499.
        if (future != null) {
            ResponseMessage cancelResponse = ResponseMessage.newBuilder()
                .setRequestId(requestId)
                .setStatus(499)
                .setBody("Request cancelled due to lifecycle destruction")
                .build();
            future.setResponse(cancelResponse);
            ImLogger.d(TAG, "请求已从执行队列中取消: " + requestId);
        }
        // 清理requestInfoCache
        requestInfoCache.remove(requestId);

        // 从等待队列中移除
        PendingRequest waitingRequest = waitingRequests.remove(requestId);
        // A parked request answered here is never resent, because it has left waitingRequests.
        if (waitingRequest != null) {
            ResponseMessage cancelResponse = ResponseMessage.newBuilder()
                .setRequestId(requestId)
                .setStatus(499)
                .setBody("Request cancelled due to lifecycle destruction")
                .build();
            waitingRequest.future.setResponse(cancelResponse);
            ImLogger.d(TAG, "请求已从等待队列中取消: " + requestId);
        }
    }

    /**
     * cleanupLifecycleBindings - 移除所有者已被回收的绑定
     */
    public static void cleanupLifecycleBindings() {
        // Removes only bindings whose owner has been collected; live bindings stay, and no
        // callbacks run.
        requestLifecycleBindings.entrySet().removeIf(entry -> {
            LifecycleBinding binding = entry.getValue();
            if (binding.lifecycleOwner.get() == null) {
                ImLogger.d(TAG, "清理无效的生命周期绑定: " + entry.getKey());
                return true;
            }
            return false;
        });
    }

    /**
     * cleanupOldPendingRequests - 紧急清理存在超过10秒的pending请求
     */
    private static void cleanupOldPendingRequests() {
        // Answers at most three pending entries older than 10 s with 408, in the map's iteration
        // order, which is not necessarily oldest first. With eight entries, five of them older
        // than 10 s, three are answered and removed and two remain.
        long currentTime = System.currentTimeMillis();
        Iterator<Map.Entry<String, ResponseFuture>> iterator = pendingRequests.entrySet().iterator();
        int cleanedCount = 0;
        
        // 每次最多清理3个
        while (iterator.hasNext() && cleanedCount < 3) {
            Map.Entry<String, ResponseFuture> entry = iterator.next();
            ResponseFuture future = entry.getValue();
            
            // 超过10秒
            if (currentTime - future.getCreateTime() > 10000) {
                ImLogger.w(TAG, "紧急清理旧的pending请求: " + entry.getKey());

                ResponseMessage timeoutResponse = ResponseMessage.newBuilder()
                    .setRequestId(entry.getKey())
                    .setStatus(408)
                    .setBody("Emergency cleanup - old request")
                    .build();

                try {
                    future.setResponse(timeoutResponse);
                } catch (Exception e) {
                    ImLogger.w(TAG, "设置紧急清理响应失败: " + entry.getKey() + ", e= " + e);
                }
                iterator.remove();
                cleanedCount++;
            }
        }
        
        if (cleanedCount > 0) {
            ImLogger.i(TAG, "紧急清理完成，清理了 " + cleanedCount + " 个旧请求，剩余: " + pendingRequests.size());
        }
    }

    /**
     * handleRejectedTask - HTTP任务被线程池拒绝的处理方案
     * 
     * 拒绝原因可能是：
     * 1. 线程池已关闭
     * 2. 线程池已满（队列已满且线程数达到最大值）
     * 
     * 处理方案（类似CallerRunsPolicy）：
     * 1. 如果是UI线程，使用备用线程池执行，避免在UI线程执行网络请求
     * 2. 如果是工作线程，直接在当前线程执行任务
     * 3. 如果备用方案失败，创建临时线程执行
     */
    private static void handleRejectedTask(Runnable task) {
        // Chooses where a rejected task runs, based on the thread that called submit.
        String currentThreadName = Thread.currentThread().getName();
        boolean isOnUIThread = isUIThread();
        
        if (isOnUIThread) {
            ImLogger.w(TAG, "检测到UI线程调用，使用备用线程池执行任务，避免ANR");
            try {
                ExecutorService backup = getBackupExecutor();
                backup.execute(task);
            } catch (Exception e) {
                ImLogger.e(TAG, "备用执行器也无法执行任务: " + e.getMessage());
                // 最后的备用方案：创建新线程
                createTemporaryThread(task, "UI线程拒绝任务");
            }
        } else if (currentThreadName.contains("main") || currentThreadName.contains("Main")) {
            // 线程名中含main的线程也交给备用线程池
            ImLogger.w(TAG, "检测到可能的主线程变种: " + currentThreadName + "，使用备用线程池");
            
            // Threads whose name contains "main" are treated like the UI thread; their task moves
            // to the backup executor, or to a temporary thread if that fails.
            try {
                ExecutorService backup = getBackupExecutor();
                backup.execute(task);
            } catch (Exception e) {
                ImLogger.e(TAG, "备用执行器执行失败，创建临时线程: " + e.getMessage());
                createTemporaryThread(task, "主线程变种拒绝任务");
            }
        } else {
            ImLogger.w(TAG, "在当前非UI线程中执行被拒绝的任务: " + currentThreadName);
            // Runs the task on the submitting thread, which then blocks for the whole task. For a
            // timeout task, that means sleeping DEFAULT_TIMEOUT before the submitter continues, so
            // the parked request is already answered with 408 when its wait begins.
            try {
                // 直接在当前工作线程中执行任务，不阻塞UI线程
                task.run();
            } catch (Exception e) {
                ImLogger.e(TAG, "执行被拒绝的任务时发生异常, e= " + e);
            }
        }
    }

    /**
     * getBackupExecutor - 延迟创建单线程备用执行器
     */
    private static ExecutorService getBackupExecutor() {
        // Double-checked creation: the volatile field and the class lock ensure that only one
        // backup executor is created even under concurrent rejections.
        if (backupExecutor == null) {
            synchronized (TcpHttpClient.class) {
                if (backupExecutor == null) {
                    backupExecutor = java.util.concurrent.Executors.newSingleThreadExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread backupThread = new Thread(r, "TcpHttpClient-Backup");
                            backupThread.setDaemon(true);
                            backupThread.setPriority(Thread.NORM_PRIORITY - 1);
                            return backupThread;
                        }
                    });
                    ImLogger.i(TAG, "创建备用执行器用于处理被拒绝的任务");
                }
            }
        }
        return backupExecutor;
    }

    /**
     * isUIThread - 当前是否为UI线程
     */
    private static boolean isUIThread() {
        // True only on the thread of Android's main Looper.
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * createTemporaryThread - 在新建的守护线程中执行任务
     */
    private static void createTemporaryThread(Runnable task, String reason) {
        // Last resort when the backup executor refuses the task; each call starts a new daemon
        // thread named with the current millisecond time.
        ImLogger.w(TAG, "创建临时线程执行任务，原因: " + reason);
        Thread tempThread = new Thread(task, "TcpHttpClient-Emergency-" + System.currentTimeMillis());
        tempThread.setDaemon(true);
        tempThread.setPriority(Thread.NORM_PRIORITY - 1);
        tempThread.start();
    }

    /**
     * @param requestId 请求ID
     * @param method 请求方法
     * @param url 请求URL
     * @param startTime 请求开始时间
     * @param e 失败原因
     */
    private static void logRequestFailure(String requestId, String method, String url, long startTime, Exception e) {
        // Duration is measured from the request's start time, so it includes any time spent
        // parked. A TimeoutException additionally logs the configured limit and the current thread
        // name.
        long duration = System.currentTimeMillis() - startTime;
        ImLogger.e(TAG, String.format("❌ 请求失败 [%s] %s %s - 耗时: %dms, 错误: %s", 
            requestId, method, url, duration, e.getMessage()));
        
        // 如果是超时异常，记录更详细的信息
        if (e instanceof TimeoutException) {
            ImLogger.w(TAG, String.format("超时详情 [%s] - 预期超时: %dms, 实际耗时: %dms, 线程: %s", 
                requestId, DEFAULT_TIMEOUT, duration, Thread.currentThread().getName()));
        }
    }

    /**
     * Starts timing at the moment of the call.
     */
    private static String sendHttpRequestInternalAsync(String method, String url, String body, ByteString byteBody, Map<String, String> headers) throws Exception {
        return sendHttpRequestInternalAsync(method, url, body, byteBody, headers, System.currentTimeMillis());
    }

    /**
     * sendHttpRequestWhenDisconnectedAsync - TCP未连接时将请求加入等待队列并返回请求ID
     */
    private static String sendHttpRequestWhenDisconnectedAsync(String method, String url, String body, ByteString byteBody, Map<String, String> headers) {
        // Returns at once with an ID that getResponse will find in waitingRequests. The timeout
        // task answers it with 408 if the link has not returned within DEFAULT_TIMEOUT.
        String requestId = UUID.randomUUID().toString();
        
        // 创建等待请求
        ResponseFuture responseFuture = new ResponseFuture();
        PendingRequest waitingRequest = new PendingRequest(requestId, method, url, body, byteBody, headers, responseFuture);
        waitingRequests.put(requestId, waitingRequest);
        
        ImLogger.i(TAG, "请求已加入等待队列，等待TCP连接建立: " + requestId);
        
        startTimeoutTask(requestId, waitingRequest);
        
        return requestId;
    }

    /**
     * 发送请求后立即返回请求ID，不等待响应
     */
    private static String sendHttpRequestInternalAsync(String method, String url, String body, ByteString byteBody, 
            Map<String, String> headers, long startTime) throws Exception {
        // Sends without waiting; the ID returned is the one getResponse must be given.
        String requestId = UUID.randomUUID().toString();

        logRequestStart(requestId, method, url, startTime);
        
        applyInterceptors(method, url, body, headers);
        
        RequestMessage requestMessage = createRequestMessage(method, url, body, byteBody, headers, requestId);
        
        IMMessage imMessage = IMMessage.newBuilder()
            .setDataType(IMMessage.DataType.RequestMessage)
            .setRequestMessage(requestMessage)
            .build();
        
        ResponseFuture responseFuture = new ResponseFuture();
        // Registered before sendMsg, as in the blocking send, so an early answer is not lost.
        pendingRequests.put(requestId, responseFuture);
        requestInfoCache.put(requestId, requestMessage);
        try {
            ImClientBootstrap.getInstance().getImClient().sendMsg(imMessage, false);
            
            // 返回请求ID，调用方可以通过getResponse方法获取响应
            ImLogger.i(TAG, String.format("🚀 异步请求已提交 [%s] %s %s - 提交耗时: %dms", 
                requestId, method, url, System.currentTimeMillis() - startTime));
            return requestId;
        } catch (Exception e) {
            // On a send failure, the future and cached request leave pendingRequests before the
            // link state decides what happens next.
            pendingRequests.remove(requestId);
            // 清理requestInfoCache中的条目
            requestInfoCache.remove(requestId);

            MessageRepository repository = MessageRepository.getInstance();
            boolean isConnected = repository.isConnected();

            // With the link down, the exception is swallowed: the request is parked under the same
            // ID with the same future and a timeout task, and the same ID is returned, so the
            // caller's getResponse still works.
            if (!isConnected) {
                ImLogger.w(TAG, "请求发送失败且TCP连接已断开，将请求转移到等待队列: " + requestId);
                
                PendingRequest waitingRequest = new PendingRequest(requestId, method, url, body, byteBody, headers, responseFuture);
                waitingRequests.put(requestId, waitingRequest);

                startTimeoutTask(requestId, waitingRequest);
                ImLogger.i(TAG, String.format("🔄 异步请求已转移到等待队列 [%s] %s %s", 
                    requestId, method, url));
                return requestId;
            } else {
                // With the link up, the failure is final and is thrown to the caller.
                logRequestFailure(requestId, method, url, startTime, e);
                throw TcpHttpExceptionHandler.wrapException(
                    new FailHttpRequestException("Failed to send HTTP request", e), url
                );
            }
        }
    }

    /**
     * @param requestId 请求ID
     * @param method 请求方法
     * @param url 请求URL
     * @param startTime 请求开始时间
     */
    private static void logRequestStart(String requestId, String method, String url, long startTime) {
        // Runs for every internal send, and runs the pool health check each time as well.
        ImLogger.i(TAG, String.format("🚀 请求开始 [%s] %s %s - 开始时间: %d, 线程: %s, pending数量: %d", 
            requestId, method, url, startTime, Thread.currentThread().getName(), pendingRequests.size()));
        
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executorService;
            ImLogger.d(TAG, String.format("线程池状态 - 活跃线程: %d, 池大小: %d, 队列大小: %d", 
                executor.getActiveCount(), executor.getPoolSize(), executor.getQueue().size()));
        }
        
        checkThreadPoolHealth();
    }

    /**
     * checkThreadPoolHealth - 线程池使用率过高时输出告警
     */
    public static void checkThreadPoolHealth() {
        // Warns when the worker pool is more than 80 % used and logs its status above 50 %. The
        // queue capacity is the current size plus the remaining room, which is 200 for the pool
        // from createSafeThreadPool: 170 queued gives 85 %, a warning and a status line. Thread
        // use is active threads over maximum pool size: 26 of 32 is about 81 %.
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executorService;
            int queueSize = executor.getQueue().size();
            int queueCapacity = queueSize + executor.getQueue().remainingCapacity();
            double queueUsageRate = (double) queueSize / queueCapacity;
            
            int activeThreads = executor.getActiveCount();
            int poolSize = executor.getMaximumPoolSize();
            double threadUsageRate = (double) activeThreads / poolSize;
            
            // 使用率超过80%时告警
            if (queueUsageRate > 0.8) {
                ImLogger.w(TAG, String.format("⚠️ 线程池队列使用率过高: %.1f%% (%d/%d)", 
                    queueUsageRate * 100, queueSize, queueCapacity));
            }
            
            if (threadUsageRate > 0.8) {
                ImLogger.w(TAG, String.format("⚠️ 线程池线程使用率过高: %.1f%% (%d/%d)", 
                    threadUsageRate * 100, activeThreads, poolSize));
            }
            
            // 使用率超过50%时输出状态
            if (queueUsageRate > 0.5 || threadUsageRate > 0.5) {
                ImLogger.i(TAG, String.format("线程池状态 - 队列: %d/%d (%.1f%%), 线程: %d/%d (%.1f%%)", 
                    queueSize, queueCapacity, queueUsageRate * 100, 
                    activeThreads, poolSize, threadUsageRate * 100));
            }
        }
    }

    /**
     * Duration is measured from the start time passed in, which for a parked request includes its
     * time in the waiting queue.
     */
    private static void logRequestSuccess(String requestId, String method, String url, long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        ImLogger.i(TAG, String.format("✅ 请求成功 [%s] %s %s - 耗时: %dms", 
            requestId, method, url, duration));
    }

    /**
     * 处理服务器响应拦截器
     * @param requestId 请求ID
     * @param responseMessage 响应消息
     * @return 拦截器处理后的响应消息
     */
    private static ResponseMessage applyResponseInterceptorsIfNeeded(ResponseMessage responseMessage, String requestId) {
        // With no response interceptors, the response passes through untouched and the cached
        // request stays until processHttpResponse removes it.
        if (responseInterceptors.isEmpty()) {
            // 没有拦截器，直接返回
            return responseMessage;
        }

        // 获取存储的原始请求信息
        RequestMessage originalRequest = requestInfoCache.get(requestId);
        // The cached request gives interceptors the real method and path. Without it, they receive
        // a stub with the ID and "UNKNOWN" for both. That happens when the cache entry is already
        // gone: after a timeout, a cancel, a sweep, or for a request that was never cached.
        if (originalRequest != null) {
            ImLogger.d(TAG, "对服务器响应应用拦截器: " + requestId + " " +
                originalRequest.getMethod() + " " + originalRequest.getPath());

            // 直接调用响应拦截器处理，不再重复检查
            ResponseMessage interceptedResponse = processResponseInterceptors(originalRequest, responseMessage);

            // 清理缓存的请求信息
            requestInfoCache.remove(requestId);

            return interceptedResponse;
        } else {
            ImLogger.w(TAG, "未找到原始请求信息，使用简化请求信息应用拦截器: " + requestId);
            // 创建一个简化的RequestMessage用于拦截器
            RequestMessage simpleRequest = RequestMessage.newBuilder()
                .setRequestId(requestId)
                .setMethod("UNKNOWN")
                .setPath("UNKNOWN")
                .build();

            return processResponseInterceptors(simpleRequest, responseMessage);
        }
    }

    /**
     * 执行请求拦截器链
     * @param method HTTP方法
     * @param url 请求URL
     * @param body 请求体
     * @param headers 请求头
     */
    private static void applyInterceptors(String method, String url, String body, Map<String, String> headers) {
        // Each interceptor receives the live header map and may add or change headers. An
        // interceptor that throws is logged and skipped, and the rest still run.
        for (TcpHttpInterceptor interceptor : requestInterceptors.values()) {
            try {
                interceptor.onRequest(method, url, body, headers);
            } catch (Exception e) {
                ImLogger.w(TAG, "Interceptor failed: " + e.getMessage());
            }
        }
    }

    /**
     * 处理响应拦截器
     * @param requestMessage 原始请求消息
     * @param responseMessage 响应消息
     * @return 经过响应拦截器处理后的响应消息
     */
    private static ResponseMessage processResponseInterceptors(RequestMessage requestMessage, ResponseMessage responseMessage) {
        // TcpResponseChain receives the whole list and starts at index 0; what each interceptor
        // returns becomes the response the waiting caller sees.
        if (responseInterceptors.isEmpty()) {
            return responseMessage;
        }

        // 创建响应拦截器链
        TcpResponseChain chain = new TcpResponseChain(0, requestMessage, responseMessage, responseInterceptors);

        // 启动拦截器链
        return chain.proceed(responseMessage);
    }

    // ==================== 响应处理方法 ====================

    /**
     * 为HttpData设置responseDate - 兼容不同包名下的HttpData类
     * @param data 响应数据对象
     * @param date 响应日期
     * @param <T> 数据类型
     */
    private static <T> void setResponseDateIfHttpData(T data, String date) {
        // Sets the response date only on results whose class simple name is HttpData and whose
        // package is one of two fixed names, by calling setResponseDate(String) through
        // reflection. Other classes are left unchanged. Any failure, including a missing method or
        // a class without a package, is logged and ignored.
        if (data != null && !TextUtils.isEmpty(date)) {
            try {
                Class<?> clazz = data.getClass();
                String className = clazz.getSimpleName();
                String packageName = clazz.getPackage().getName();
                
                // 检查是否为HttpData类（支持不同包名）
                if ("HttpData".equals(className) && 
                    (packageName.equals("com.garmevo.imsdk.http") || 
                     packageName.equals("com.garmevo.base.http"))) {
                     
                    Method setResponseDate = clazz.getMethod("setResponseDate", String.class);
                    setResponseDate.invoke(data, date);
                    ImLogger.d(TAG, "成功设置HttpData的responseDate: " + date + " (package: " + packageName + ")");
                }
            } catch (Exception e) {
                ImLogger.w(TAG, "设置responseDate失败: " + e.getMessage());
            }
        }
    }

    // ==================== 稳定性增强方法 ====================

    /**
     * 创建带拒绝处理的工作线程池
     */
    private static ExecutorService createSafeThreadPool() {
        // Core size is max(4, cores) and maximum size is min(32, 4 × cores): 2 cores give 4 and 8,
        // 8 cores give 8 and 32. ThreadPoolExecutor adds threads beyond the core only after its
        // 200-slot queue is full. So with 8 cores, 8 tasks run and 200 wait before up to 24 more
        // threads start, and only then are tasks rejected.
        int corePoolSize = Math.max(4, Runtime.getRuntime().availableProcessors());
        int maximumPoolSize = Math.min(32, Runtime.getRuntime().availableProcessors() * 4);
        // Threads beyond the core size stop after 60 idle seconds.
        long keepAliveTime = 60L;
        // 增加队列容量，避免任务被拒绝
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(200);

        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TcpHttpClient-Worker-" + counter.getAndIncrement());
                thread.setDaemon(true);
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        };

        RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Runs on the thread that called submit.
                ImLogger.w(TAG, "线程池已满，当前线程: " + Thread.currentThread().getName());

                // 如果线程池已关闭，直接丢弃任务
                if (executor.isShutdown()) {
                    // A task rejected because the pool is shut down is dropped silently. Its
                    // submit still returns normally, so an async caller never hears back.
                    ImLogger.w(TAG, "线程池已关闭，任务被丢弃");
                    return;
                }

                // 使用备用方案处理被拒绝的任务
                handleRejectedTask(r);
            }
        };

        return new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                rejectionHandler
        );
    }

    /**
     * 重新创建已关闭的线程池并启动清理线程
     */
    public static void reinitializeExecutorService() {
        // Replaces shut-down pools with fresh ones of the same configuration. The backup executor
        // is reset to null so it is created again on demand, and the sweep thread is restarted.
        // The poll thread comes back with the next send.
        ImLogger.i(TAG, "重新初始化服务组件...");
        
        if (executorService == null || executorService.isShutdown()) {
            ImLogger.i(TAG, "重新创建主线程池");
            executorService = createSafeThreadPool();
        }

        if (responseProcessorExecutor == null || responseProcessorExecutor.isShutdown()) {
            ImLogger.i(TAG, "重新创建响应处理线程池");
            responseProcessorExecutor = java.util.concurrent.Executors.newFixedThreadPool(
                Math.max(4, Runtime.getRuntime().availableProcessors() * 2),
                new ThreadFactory() {
                    private final AtomicInteger counter = new AtomicInteger(1);
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "HttpResponseProcessor-" + counter.getAndIncrement());
                        thread.setDaemon(true);
                        thread.setPriority(Thread.NORM_PRIORITY + 1);
                        return thread;
                    }
                }
            );
        }

        if (backupExecutor != null && backupExecutor.isShutdown()) {
            ImLogger.i(TAG, "重置备用执行器");
            backupExecutor = null;
        }

        startRequestCleanupThread();
        ImLogger.i(TAG, "服务组件重新初始化完成");

        verifyServiceComponents();
    }

    /**
     * 输出各服务组件的运行状态
     */
    private static void verifyServiceComponents() {
        // Only logs; a stopped poll thread is reported as not running here, even though the next
        // send restarts it.
        ImLogger.i(TAG, "验证服务组件状态:");
        ImLogger.i(TAG, "  - 主线程池: " + (executorService != null && !executorService.isShutdown() ? "正常" : "异常"));
        ImLogger.i(TAG, "  - 响应处理线程池: " + (responseProcessorExecutor != null && !responseProcessorExecutor.isShutdown() ? "正常" : "异常"));
        ImLogger.i(TAG, "  - 请求清理线程: " + (requestCleanupThread != null && requestCleanupThread.isAlive() ? "正常" : "异常"));
        ImLogger.i(TAG, "  - 连接检查线程: " + (connectionCheckThread != null && connectionCheckThread.isAlive() ? "正常" : "异常"));
    }

    /**
     * Async result listener. When a call passes no explicit type, the result type is read from the
     * implementing class's generic argument, so implementations should name T concretely.
     */
    public interface Callback<T> {
        void onFailure(Exception e);

        /**
         * May receive null: for a null body, for envelope data that is JSON null, and for a null
         * callback type.
         */
        void onSuccess(@Nullable T data);
    }

    /**
     * Everything needed to resend a request later, plus the future the original caller waits on.
     * The resend uses the stored fields, but the answer is delivered through this future.
     */
    public static class PendingRequest {
        final String requestId;
        final String method;
        final String url;
        final String body;
        final ByteString byteBody;
        final Map<String, String> headers;
        final ResponseFuture future;

        public PendingRequest(String requestId, String method, String url, String body, ByteString byteBody,
                Map<String, String> headers, ResponseFuture future) {
            this.requestId = requestId;
            this.method = method;
            this.url = url;
            this.body = body;
            this.byteBody = byteBody;
            this.headers = headers;
            this.future = future;
        }
    }

    /**
     * The content of a request body (its JSON), not the body object's identity string.
     */
    private static String bodyToString(okhttp3.RequestBody requestBody) {
        // Writes the body into an in-memory okio Buffer and reads it back as UTF-8. An IOException
        // becomes an IllegalArgumentException, which in the POST methods reaches the caller
        // directly.
        try {
            okio.Buffer buffer = new okio.Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("request body unreadable", e);
        }
    }

    /**
     * Completion holder shared by a sender, a waiter and whoever answers the request. It can be
     * set more than once; each set overwrites the previous response and wakes all waiters.
     */
    public static class ResponseFuture {
        private volatile ResponseMessage response;
        private volatile boolean done = false;
        private final Object lock = new Object();
        /**
         * Creation time in milliseconds; the sweeps measure each request's age from it.
         */
        private final long createTime = System.currentTimeMillis();

        /**
         * When no response has arrived and NetTypeResolver reports no network, throws
         * ConnectException at once. Otherwise it waits in slices of at most one second, rechecking
         * the elapsed time after each. With a 15000 ms limit, that is up to fifteen waits unless
         * setResponse wakes it sooner.
         */
        public ResponseMessage get(long timeout, TimeUnit unit) throws InterruptedException, ConnectException,
                TimeoutException {
            long timeoutMs = unit.toMillis(timeout);
            long startTime = System.currentTimeMillis();
            // A response that has already arrived is returned even when the network is down now.
            if (!done && !NetTypeResolver.isNetworkAvailable()) {
                throw new ConnectException();
            }
            synchronized (lock) {
                while (!done) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    // Elapsed time is measured from this call, not from the future's creation, so
                    // each get gets its full timeout.
                    if (elapsed >= timeoutMs) {
                        ImLogger.w(TAG, "请求超时 - 预期超时: " + timeoutMs + "ms, 实际耗时: " + elapsed + "ms");
                        throw new TimeoutException();
                    }
                    long remaining = timeoutMs - elapsed;
                    if (remaining <= 0L) {
                        ImLogger.w(TAG, "请求超时 - 剩余时间不足: " + remaining + "ms");
                        throw new TimeoutException();
                    }
                    // 分段等待，每次最多1秒
                    lock.wait(Math.min(remaining, 1000L));
                }
                return response;
            }
        }

        /**
         * Sets the response and done under the lock, so a woken waiter always reads the matching
         * response.
         */
        public void setResponse(ResponseMessage response) {
            synchronized (lock) {
                this.response = response;
                done = true;
                lock.notifyAll();
            }
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    /**
     * Links a request ID to an owner that is held only weakly, plus an optional callback.
     * unbindFromLifecycle runs that callback through cleanup; cancelRequest and
     * cancelAllRequestsForLifecycle remove bindings without running it.
     */
    public static class LifecycleBinding {
        final String requestId;
        final WeakReference<Object> lifecycleOwner;
        final Runnable onDestroyCallback;

        public LifecycleBinding(String requestId, Object lifecycleOwner, Runnable onDestroyCallback) {
            this.requestId = requestId;
            this.lifecycleOwner = new WeakReference<>(lifecycleOwner);
            this.onDestroyCallback = onDestroyCallback;
        }

        /**
         * A null callback makes this a no-op.
         */
        public void cleanup() {
            Runnable callback = this.onDestroyCallback;
            if (callback != null) {
                callback.run();
            }
        }
    }

}
