/*
 * Builds the JSON request for the details of one transaction, identified by orderId and userUid.
 * The setters chain and the getters read the values back.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TradeWaterInfoApi implements IRequestApi, IRequestType {

    /**
     * Both values stay null until set, and nothing here checks them before the request is sent.
     */
    private String orderId;
    private String userUid;
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public TradeWaterInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    public String getUserUid() {
        return userUid;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.tradeWaterInfo;
    }



    public String getOrderId() {
        return orderId;
    }

    public TradeWaterInfoApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }


}
