/*
 * Request for Api.createQrCode with an int type, userUid and content, set through chained setters
 * and sent as JSON. Result is the reply, carrying the created content with its create and expire
 * times.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CreateQrCodeApi implements IRequestApi, IRequestType {

    /**
     * Defaults to 0 if setType is skipped.
     */
    private int type;
    private String userUid;
    private String content;

    @Override
    public @NonNull String getApi() {
        return Api.createQrCode;
    }

    public CreateQrCodeApi setType(int type) {
        this.type = type;
        return this;
    }

    public CreateQrCodeApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public CreateQrCodeApi setContent(String content) {
        this.content = content;
        return this;
    }


    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * {@link CreateQrCodeApi}
     */
    public static class Result implements Serializable {

        /**
         * Both times are longs stored as received; nothing here compares them or checks expiry,
         * and their unit is not fixed by this class.
         */
        private long createTime;
        private long expireTime;
        /**
         * Result is Serializable and holds only longs and a String, so it can be placed in an
         * Intent or Bundle extra as is.
         */
        private String content;

        public long getExpireTime() {
            return expireTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
