/*
 * Complaint request that, unlike SystemComplainApi, supplies its own OkHttp client and host and
 * sends a path with /biz removed. Each getOkHttpClient call builds a fresh client from the
 * interceptors the provider returns, creating new ones where the provider gives none. The new
 * client also honours NetworkConfig.noProxy. The fields, including a fixed productCode, form the
 * JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.garmevo.base.http.TimingEventListener;
import com.garmevo.base.http.interceptor.RequestFailInterceptor;
import com.garmevo.base.http.interceptor.ResponseInterceptor;
import com.garmevo.base.http.interceptor.TokenExpireInterceptor;

import java.net.Proxy;

import okhttp3.OkHttpClient;

import unnamed.NetworkConfig;
import unnamed.InterceptorProvider;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class ServerComplainApi implements IRequestApi, IRequestType, IRequestServer {

    private String nickname;
    private String ufbTo;
    private String ufbToType;
    private String ufbToGroupId;
    private String ufbToUserId;
    private String ufbUserEmail;
    private String ufbComment;
    private int ufbContentGroup;
    private String ufbImages;
    private String userUid;
    /**
     * Preset and with no setter, so every request carries the same productCode.
     */
    private String productCode = "alex";

    public ServerComplainApi setUfbTo(String ufbTo) {
        this.ufbTo = ufbTo;
        return this;
    }

    public ServerComplainApi setUfbToUserId(String ufbToUserId) {
        this.ufbToUserId = ufbToUserId;
        return this;
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient() {
        // Any of these provider getters may return null. The ternaries below then create a new
        // interceptor, so the chain always holds all three.
        RequestFailInterceptor requestFailInterceptor = InterceptorProvider.getRequestFailInterceptor();
        TokenExpireInterceptor tokenExpireInterceptor = InterceptorProvider.getTokenExpireInterceptor();
        ResponseInterceptor responseInterceptor = InterceptorProvider.getResponseInterceptor();

        // OkHttp runs application interceptors in the order they are added: token expiry first,
        // then the response interceptor, then request failure. Reordering these calls changes
        // which interceptor sees the request first and the response last. TimingEventListener::new
        // gives each call its own listener.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .eventListenerFactory(TimingEventListener::new)
                .addInterceptor(tokenExpireInterceptor != null ? tokenExpireInterceptor : new TokenExpireInterceptor())
                .addInterceptor(responseInterceptor != null ? responseInterceptor : new ResponseInterceptor())
                .addInterceptor(requestFailInterceptor != null ? requestFailInterceptor : new RequestFailInterceptor());
        // When the flag is set, the client bypasses any system proxy. Otherwise OkHttp's default
        // proxy selection applies.
        if (NetworkConfig.noProxy) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Every call builds a separate client with its own connection pool, starting from a new
        // builder rather than the global EasyHttp client.
        return builder.build();

    }

    @NonNull
    @Override
    public String getHost() {
        return "";
    }

    public ServerComplainApi setUfbContentGroup(int ufbContentGroup) {
        this.ufbContentGroup = ufbContentGroup;
        return this;
    }

    public ServerComplainApi setUfbImages(String ufbImages) {
        this.ufbImages = ufbImages;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        // String.replace removes every occurrence of /biz, not only a leading one. For example, a
        // path such as /biz/a/b becomes /a/b.
        return Api.systemComplain.replace("/biz", "");
    }

    public ServerComplainApi setUfbToGroupId(String ufbToGroupId) {
        this.ufbToGroupId = ufbToGroupId;
        return this;
    }

    /**
     * Cache mode and cache time are the EasyHttp defaults.
     */
    @NonNull
    @Override
    public CacheMode getCacheMode() {
        return CacheMode.DEFAULT;
    }

    public ServerComplainApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ServerComplainApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ServerComplainApi setUfbUserEmail(String ufbUserEmail) {
        this.ufbUserEmail = ufbUserEmail;
        return this;
    }

    public ServerComplainApi setUfbComment(String ufbComment) {
        this.ufbComment = ufbComment;
        return this;
    }

    @Override
    public long getCacheTime() {
        return Long.MAX_VALUE;
    }

    public ServerComplainApi setUfbToType(String ufbToType) {
        this.ufbToType = ufbToType;
        return this;
    }

}
