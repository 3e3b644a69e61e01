/* Stand-in for the Tencent CLS Android producer (com.tencentcloudapi.cls.android.producer), which no registry here serves: only the members the app calls; logs are posted as JSON on OkHttp. */
package com.tencentcloudapi.cls.android.producer;

import android.content.Context;

/** Where logs go (the endpoint host) and the credentials they are sent with. */
public class AsyncProducerConfig {

    private final String endpoint;
    private volatile String secretId;
    private volatile String secretKey;
    private volatile String securityToken;

    public AsyncProducerConfig(Context context, String endpoint, String secretId, String secretKey,
            String securityToken, String sourceIp) {
        this.endpoint = endpoint;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
    }

    public void resetSecurityToken(String secretId, String secretKey, String securityToken) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
