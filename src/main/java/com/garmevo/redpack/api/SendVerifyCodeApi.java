/*
 * Builds the request that asks the server to send a verification code to a user by uid, through
 * the v2 route, with an optional captcha payload. Unlike the other requests here, it also
 * implements IRequestClient and supplies its own OkHttpClient. That client is derived from the
 * globally configured client but has fifteen-second timeouts.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

public class SendVerifyCodeApi implements IRequestApi, IRequestType, IRequestClient {
    private String userUid;
    private int channelType;
    /**
     * Starts at 4 and has no setter, so every request built from this class sends that value.
     */
    private int type = 4;

    /**
     * Stays null unless setCaptchaParam is called.
     */
    private SendVerifyCodeApi.CaptchaParamBean captchaParam;



    public SendVerifyCodeApi setCaptchaParam(SendVerifyCodeApi.CaptchaParamBean captchaParam) {
        this.captchaParam = captchaParam;
        return this;
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient() {
        // newBuilder starts from the shared client's configuration, so only the three timeouts
        // change; 15 * 1000 ms gives 15 seconds each for read, write and connect.
        OkHttpClient.Builder build = EasyConfig.getInstance().getClient().newBuilder()
                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        // A fresh client is built on every call to this method, not cached.
        return build.build();
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    @NonNull
    @Override
    public String getApi() {
        return ApiPath.sendVerificationCodeUidV2;
    }


    public SendVerifyCodeApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


    public SendVerifyCodeApi setChannelType(int channelType) {
        this.channelType = channelType;
        return this;
    }

    /**
     * Carries the captcha results. It has only setters, so its values reach the request only
     * through the library's field serialization.
     */
    public static class CaptchaParamBean {
        private String ticket;
        private String randstr;
        private String code;
        private String captchaVerifyParam;

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCaptchaVerifyParam(String captchaVerifyParam) {
            this.captchaVerifyParam = captchaVerifyParam;
        }

        public void setRandstr(String randstr) {
            this.randstr = randstr;
        }
    }

}
