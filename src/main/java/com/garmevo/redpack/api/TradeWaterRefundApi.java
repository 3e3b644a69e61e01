/*
 * Builds the JSON request that applies for a refund of one transaction. It carries the same
 * orderId and userUid pair as TradeWaterInfoApi but goes to the refund route.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TradeWaterRefundApi implements IRequestApi, IRequestType {

    /**
     * Both values stay null unless the chained setters are called; the getters return them
     * unchanged.
     */
    private String orderId;
    private String userUid;
    @NonNull
    @Override
    public String getApi() {
        return ApiPath.tradeWaterRefund;
    }

    public TradeWaterRefundApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
    public String getOrderId() {
        return orderId;
    }

    public TradeWaterRefundApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public String getUserUid() {
        return userUid;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

}
