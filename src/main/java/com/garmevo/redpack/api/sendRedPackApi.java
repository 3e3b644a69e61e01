/*
 * Describes a JSON request to the red-packet send endpoint. Each chained setter stores one value
 * and returns this; unset strings stay null and unset ints stay 0. EnvelopeGroupPrivateFragment
 * fills every field, passing the encrypt key it fetched and the pay password encoded with that
 * key.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 红包发送接口 API 接口定义
 */
public class sendRedPackApi implements IRequestApi, IRequestType {

    @Override
    @NonNull
    public String getApi() {
        return "/biz/redPacket/send";
    }

    /**
     * 加密串
     */
    private String encryptKey;

    public sendRedPackApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * 红包金额
     */
    private String totalAmount;

    /**
     * The amount is kept as the typed string, for example "12.50", with no parsing or range check
     * here.
     */
    public sendRedPackApi setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    /**
     * 支付密码
     */
    private String payPassword;

    /**
     * Receives the encoded value built in BaseEnvelopeFragment.verifyAndSend, not the digits the
     * user typed.
     */
    public sendRedPackApi setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    /**
     * Receiver UID for a packet meant for one member; the private fragment sets it from the
     * selected member.
     */
    private  String exclusiveUserId;

    public sendRedPackApi setExclusiveUserId(String exclusiveUserId) {
        this.exclusiveUserId = exclusiveUserId;
        return this;
    }

    /**
     * 目标类型
     */
    private int targetType;

    /**
     * The private fragment passes 1 for a single chat and 2 for any other chat type.
     */
    public sendRedPackApi setTargetType(int targetType) {
        this.targetType = targetType;
        return this;
    }

    /**
     * 红包类型
     */
    private int packetType;

    /**
     * The private fragment always passes 1 here and 1 to setPacketType.
     */
    public sendRedPackApi setPacketCount(int packetCount) {
        this.packetCount = packetCount;
        return this;
    }

    /**
     * 红包个数
     */
    private int packetCount;


    public sendRedPackApi setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    /**
     * 目标ID
     */
    private String targetId;

    /**
     * 红包寄语
     */
    private String packetDesc;
    public sendRedPackApi setPacketDesc(String packetDesc) {
        this.packetDesc = packetDesc;
        return this;
    }

    public sendRedPackApi setPacketType(int packetType) {
        this.packetType = packetType;
        return this;
    }


}
