/*
 * Posts one red packet id as JSON to the redPacket receive path. setRedPacketId stores it and
 * returns this, so the call can be chained into the request.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class RedPacketReceiveApi implements IRequestApi, IRequestType {
    private String redPacketId;

    @NonNull
    @Override
    public String getApi() {
        return "/biz/redPacket/receive";
    }

    public RedPacketReceiveApi setRedPacketId(String s) {
        this.redPacketId = s;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
