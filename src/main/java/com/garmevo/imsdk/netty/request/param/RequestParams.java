/*
 * Holds one request's path, parameter type, parameter map, headers, body and raw byte payload,
 * with chaining setters. Instances come from a shared static pool through obtain and go back
 * through recycle, which clears every field. obtain clears a pooled instance before filling in the
 * given path, type and params. Once recycle is called, the instance may be handed to the next
 * obtain caller, so it must not be used any further.
 */
package com.garmevo.imsdk.netty.request.param;

import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.RequestBody;

public class RequestParams implements RequestType {


    private Map<String, Object> params = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();

    private String path;

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    private ParamType type;



    @Override
    public ParamType getParamType() {
        return type;
    }

    private ByteString byteParam = null;


    // 对象池
    private static final ConcurrentLinkedQueue<RequestParams> pool =
            new ConcurrentLinkedQueue<>();
    /**
     * When the pool already holds this many instances, recycle leaves the current instance out and
     * it is simply dropped.
     */
    private static final int MAX_POOL_SIZE = 100;


    // 从对象池获取实例
    public static RequestParams obtain() {
        return obtain(null, null, null);
    }

    public RequestParams setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestParams setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * A null map is ignored, and entries whose keys already exist overwrite the earlier values.
     */
    public RequestParams addHeaders(Map<String,String> headers)
    {
        if (headers != null)
        {
            this.headers.putAll(headers);
        }


        return this;
    }

    /**
     * Returns the internal map itself, so the caller's changes persist until reset.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestParams addParam(String key, Object value){
        this.params.put(key, value);
        return this;
    }

    // 回收实例到对象池
    public void recycle() {
        // Locking on the pool makes the size check and the offer a single step, so concurrent
        // recycle calls cannot push the pool past the cap.
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                reset();  // 重置所有字段
                pool.offer(this);
            }
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }


    public void setByteParam(ByteString byteParam) {
        this.byteParam = byteParam;
    }

    public String getPath() {
        return path;
    }

    // 完整的参数初始化方法
    public static RequestParams obtain(String path, ParamType paraType,
                                       Map<String, Object> params) {
        synchronized (pool) {
            RequestParams instance = pool.poll();
            if (instance == null) {
                instance = new RequestParams();
            } else {
                // A pooled instance is cleared again before reuse, so no earlier path, headers,
                // body or bytes carry over into the new request.
                instance.reset();
            }

            // 设置路径
            if (path != null) {
                instance.setPath(path);
            }

            // 设置参数类型
            if (paraType != null) {
                instance.setParaType(paraType);
            }

            // 设置参数
            if (params != null) {
                // The entries are copied into the instance's own map. Null arguments leave the
                // corresponding fields empty or null, as reset left them.
                instance.params.putAll(params);
            }

            return instance;
        }
    }

    public RequestParams setParaType(ParamType paraType) {
        this.type = paraType;
        return this;
    }



    // 重置当前实例（清空现有数据）
    private void reset() {
        this.path = null;
        this.params.clear();
        this.headers.clear();
        this.type = null;
        this.body = null;
        this.byteParam = null;
    }

    // 添加单个header
    public RequestParams addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public ByteString getByteParam() {
        return byteParam;
    }
}
