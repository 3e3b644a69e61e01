/*
 * Describes the request that fetches one red packet by id, and the shape of its reply. The caller
 * sets redPacketId through the chained setter. The HTTP library takes the route from getApi and
 * the JSON encoding from getBodyType, and builds the request from this object's fields. The reply
 * is modeled by the nested Result, whose receiver list reuses RedPacketReceiveListBean.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class RedPackInfoApi implements IRequestApi, IRequestType {
    /**
     * The only request parameter; it stays null until setRedPacketId is called.
     */
    private String redPacketId;
    /**
     * Returns this so the id can be set inline while the request is being built.
     */
    public RedPackInfoApi setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    @NonNull
    @Override
    public String getApi() {
        return ApiPath.RedPackInfo;
    }
    /**
     * 红包信息
     */
    public static class Result {
        /**
         * Sender ids are Strings here but ints in RedPackReturnRecordBean, so ids from the two
         * types need conversion before they are compared.
         */
        private String senderUserName;
        private String senderUserId;
        private String packetDesc;
        private String senderUserAvatar;
        private int packetType;
        /**
         * Amount is kept as text, so any arithmetic or ordering on it needs parsing first; the
         * same holds for currentUserReceiveAmount.
         */
        private String amount;
        private int packetCount;
        private int receiveCount;
        /**
         * No default list is assigned, so this stays null until it is set or filled from a reply.
         */
        private List<RedPacketReceiveListBean> redPacketReceiveVOList;
        /**
         * Independent of the request's own redPacketId field; setting one never changes the other.
         */
        private String redPacketId;
        /**
         * The current user's own share, held apart from the per-receiver amounts in
         * redPacketReceiveVOList.
         */
        private String currentUserReceiveAmount;
        public int getReceiveCount() {
            return receiveCount;
        }
        public int getPacketType() {
            return packetType;
        }
        public int getPacketCount() {
            return packetCount;
        }
        public String getAmount() {
            return amount;
        }

        public void setPacketType(int packetType) {
            this.packetType = packetType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPacketDesc() {
            return packetDesc;
        }

        public String getCurrentUserReceiveAmount() {
            return currentUserReceiveAmount;
        }

        public String getSenderUserName() {
            return senderUserName;
        }

        public void setCurrentUserReceiveAmount(String currentUserReceiveAmount) {
            this.currentUserReceiveAmount = currentUserReceiveAmount;
        }

        public String getSenderUserAvatar() {
            return senderUserAvatar;
        }

        public void setPacketCount(int packetCount) {
            this.packetCount = packetCount;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show in this Result.
         */
        public List<RedPacketReceiveListBean> getRedPacketReceiveVOList() {
            return redPacketReceiveVOList;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public void setSenderUserAvatar(String senderUserAvatar) {
            this.senderUserAvatar = senderUserAvatar;
        }

        public void setRedPacketReceiveVOList(List<RedPacketReceiveListBean> redPacketReceiveVOList) {
            this.redPacketReceiveVOList = redPacketReceiveVOList;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        public void setRedPacketId(String redPacketId) {
            this.redPacketId = redPacketId;
        }

        public void setPacketDesc(String packetDesc) {
            this.packetDesc = packetDesc;
        }

        public void setSenderUserName(String senderUserName) {
            this.senderUserName = senderUserName;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public void setSenderUserId(String senderUserId) {
            this.senderUserId = senderUserId;
        }
    }
}
