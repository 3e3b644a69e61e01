/*
 * Pairs a JSON request for the getStatus path, keyed by a single red packet id, with Result, the
 * type its reply is read into.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 获取指定红包状态
 */
public class RedPacketStatusApi implements IRequestApi, IRequestType {

    private String redPacketId;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/redPacket/getStatus";
    }

    public RedPacketStatusApi setRedPacketId(String s) {
        this.redPacketId = s;
        return this;
    }

    /**
     * Reply holder with one field; a new instance reads 0 until setRedPacketStatus runs.
     */
    public static class Result {
        /**
         * redPacketStatus is a plain int, so a reply without it reads as 0. What each value means
         * is decided by the server and not encoded here.
         */
        private int redPacketStatus;

        public int getRedPacketStatus() {
            return redPacketStatus;
        }

        public void setRedPacketStatus(int redPacketStatus) {
            this.redPacketStatus = redPacketStatus;
        }
    }

}
