/*
 * Builds the request that asks the server to send a verification code and picks which endpoint it
 * goes to. The constructor fixes the path once, from a type string and a flag, and getApi returns
 * it unchanged. The setters fill the request values and, except setCaptchaVerifyParam, return this
 * so calls can be chained. The body is sent as JSON, and getOkHttpClient gives this one request
 * longer timeouts than the shared client.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestClient;

public class SendVerifyCodeApi implements IRequestApi, IRequestType, IRequestClient {
    private String ticket;
    private String randstr;
    private String loginInfo;
    private int type;
    private int loginType;
    private String code;
    private String areaCode;
    private String captchaVerifyParam;

    private String url;

    public SendVerifyCodeApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public void setCaptchaVerifyParam(String captchaVerifyParam) {
        this.captchaVerifyParam = captchaVerifyParam;
    }

    public SendVerifyCodeApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    /**
     * Only the flag plus type "1", "3" or "4" selects the V3 path; every other mix falls back to
     * V2. For example ("4", true) gives V3, ("2", true) gives V2, and ("1", false) gives V2.
     */
    public SendVerifyCodeApi(String type, boolean sendVerificationCodeV3) {
        if (sendVerificationCodeV3) {
            if ("1".equals(type)) {
                url = ApiPath.sendVerificationCodeV3;
            } else if ("4".equals(type) || "3".equals(type)) {
                url = ApiPath.sendVerificationCodeV3;
            } else {
                url = ApiPath.sendVerificationCodeV2;
            }
        } else {
            url = ApiPath.sendVerificationCodeV2;
        }
    }

    public SendVerifyCodeApi setType(int type) {
        this.type = type;
        return this;
    }

    public SendVerifyCodeApi setRandstr(String randstr) {
        this.randstr = randstr;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return url;
    }

    public SendVerifyCodeApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    public SendVerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient() {
        // newBuilder copies the globally configured client, so its settings are kept while the
        // three 15-second timeouts apply to this request only and leave the shared client
        // unchanged.
        OkHttpClient.Builder builder = EasyConfig.getInstance().getClient().newBuilder();
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        return builder.build();
    }


    public SendVerifyCodeApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }
}
