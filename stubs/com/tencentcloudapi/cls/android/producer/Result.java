/* Stand-in for the Tencent CLS Android producer (com.tencentcloudapi.cls.android.producer), which no registry here serves: only the members the app calls; logs are posted as JSON on OkHttp. */
package com.tencentcloudapi.cls.android.producer;

/** How a batch of logs went. */
public class Result {

    private final boolean successful;
    private final String errorCode;
    private final String errorMessage;

    public Result(boolean successful, String errorCode, String errorMessage) {
        this.successful = successful;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
