package com.garmevo.imsdk.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;


/**
 * 描述：配置域名
 */
public class RequestServer implements IRequestServer {

    private String host;

    public RequestServer(String serverName) {
        host = serverName.startsWith("http") ? serverName : "https://" + serverName;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return IRequestServer.super.getOkHttpClient();
    }

    @Override
    @NonNull
    public String getHost() {
        return host;
    }

    /**
     * @return 返回缓存策略
     */
    @Override
    public CacheMode getCacheMode() {
        return IRequestServer.super.getCacheMode();
    }

    /**
     * @return 返回缓存过期时间
     */
    @Override
    public long getCacheTime() {
        return IRequestServer.super.getCacheTime();
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // Post 请求的数据类型使用 JSON
        return BodyType.JSON;
    }
}
