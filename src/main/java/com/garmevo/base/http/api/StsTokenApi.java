/*
 * Requests temporary credentials from the Api.getStsToken path. The class declares no request
 * fields, so the JSON body carries no parameters. The client comes from the globally configured
 * EasyHttp client instead of a new builder. STSTokenResult and its nested CredentialsBean model
 * the reply: an access key id, a key secret, a security token and an expiration string.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import okhttp3.OkHttpClient;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

public class StsTokenApi implements IRequestType, IRequestApi, IRequestClient {

    @Override
    @NonNull
    public String getApi() {
        return Api.getStsToken;
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient() {
        // OkHttp's newBuilder copies the global client's settings and shares its connection pool
        // and dispatcher. Nothing is changed before build, so each call returns a separate
        // instance that behaves like the global client.
        OkHttpClient.Builder builder = EasyConfig.getInstance().getClient().newBuilder();
        return builder.build();
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Serializable together with CredentialsBean, so the whole result can be stored or passed on
     * as one object.
     */
    public static class STSTokenResult implements Serializable {

        private CredentialsBean credentials;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public void setCredentials(CredentialsBean credentials) {
            this.credentials = credentials;
        }

        /**
         * Each credential is a String taken from the reply as is, and stays null when the reply
         * omits it.
         */
        public static class CredentialsBean implements Serializable {

            private String accessKeyId;
            private String accessKeySecret;
            private String securityToken;
            /**
             * Kept as the raw reply string; nothing here parses it or compares it with the current
             * time.
             */
            private String expiration;

            public void setSecurityToken(String securityToken) {
                this.securityToken = securityToken;
            }

            public void setAccessKeySecret(String accessKeySecret) {
                this.accessKeySecret = accessKeySecret;
            }

            public String getExpiration() {
                return expiration;
            }

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }

            public void setAccessKeyId(String accessKeyId) {
                this.accessKeyId = accessKeyId;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }
        }
    }
}
