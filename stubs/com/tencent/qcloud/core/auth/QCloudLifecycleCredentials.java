/* Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry here serves: only the members the app calls; a simple upload is a signed PUT on OkHttp. */
package com.tencent.qcloud.core.auth;

/** Credentials valid for a time: the key time "start;end" (seconds) and the signing key. */
public interface QCloudLifecycleCredentials extends QCloudCredentials {

    String getKeyTime();

    String getSignKey();

    boolean isValid();
}
