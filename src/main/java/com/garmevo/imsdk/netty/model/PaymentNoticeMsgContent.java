/*
 * Holds a payment notice and converts it to and from JSON with Gson, which maps the private fields
 * by name. toJson turns null into an empty string and fromJson turns null or empty input back into
 * null, so that pair round-trips a missing notice.
 */
package com.garmevo.imsdk.netty.model;

import com.google.gson.Gson;

import io.netty.util.internal.StringUtil;

public class PaymentNoticeMsgContent {

    /**
     * The field names are the JSON keys, so renaming one changes the format that is read and
     * written.
     */
    private int bizType;
    private String orderId;
    /**
     * Amount is kept as text, so no numeric rounding happens here.
     */
    private String amount;
    private long tradeTime;
    private String remarks;
    private int status;
    private String extra;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public static String toJson(PaymentNoticeMsgContent paymentNoticeMsgContent) {
        if (null == paymentNoticeMsgContent) {
            return "";
        } else {
            return new Gson().toJson(paymentNoticeMsgContent);
        }
    }

    @Override
    public String toString() {
        return "PaymentNoticeMsgContent{" +
                "bizType=" + bizType +
                ", orderId='" + orderId + '\'' +
                ", amount='" + amount + '\'' +
                ", tradeTime=" + tradeTime +
                ", remarks='" + remarks + '\'' +
                ", status=" + status +
                ", extra='" + extra + '\'' +
                '}';
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public static PaymentNoticeMsgContent fromJson(String jsonString) {
        if (StringUtil.isNullOrEmpty(jsonString)) {
            return null;
        }
        // Keys absent from the JSON leave their fields at 0 or null; malformed JSON makes Gson
        // throw JsonSyntaxException instead of returning null.
        return new Gson().fromJson(jsonString, PaymentNoticeMsgContent.class);
    }

    public String getExtra() {
        return extra;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getBizType() {
        return bizType;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
