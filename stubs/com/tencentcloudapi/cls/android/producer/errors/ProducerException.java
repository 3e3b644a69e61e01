/* Stand-in for the Tencent CLS Android producer (com.tencentcloudapi.cls.android.producer), which no registry here serves: only the members the app calls; logs are posted as JSON on OkHttp. */
package com.tencentcloudapi.cls.android.producer.errors;

public class ProducerException extends Exception {

    public ProducerException(String message) {
        super(message);
    }
}
