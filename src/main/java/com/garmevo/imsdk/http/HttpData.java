/*
 * Holds one server reply: a numeric code, a message, a payload of type T, a trace id and the
 * server date. Predicates compare the code to fixed values. RequestHandler fills in the date after
 * parsing, from the response's date header.
 */
package com.garmevo.imsdk.http;

public class HttpData<T> {
    //状态码
    private int code;
    //状态信息
    private String message;
    //返回数据
    private T data;
    //服务器时间
    private String responseDate;
    //追踪ID
    private String traceId;

    public boolean isNotAgree() {
        return code == 420;
    }

    public T getData() {
        return data;
    }

    public boolean isLogout() {
        return code == 410;
    }

    public boolean keyInvalid() {
        return code == 403;
    }

    public boolean rateLimit() {
        return code == 429;
    }

    public int getCode() {
        return code;
    }

    public boolean isSucceed() {
        // Success is the business code 10000, not HTTP 200; the other predicates test codes
        // numbered like HTTP statuses.
        return code == 10000;
    }

    public boolean isTokenFailure() {
        // 用户身份令牌已过期
        return code == 401;
    }

    public boolean error() {
        return code == 500;
    }

    public String getMsg() {
        return message;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getResponseTime() {
        return responseDate;
    }

    public String getTraceId() {
        return traceId;
    }

}
