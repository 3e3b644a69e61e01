/*
 * Builds the request that deletes chat messages and models what the server reports back. A single
 * message is named by msgId or sMsgId and several by msgIdList, together with chatType, receiveId,
 * the acting userUid and operationStatus. getBodyType makes the library send these fields as JSON,
 * keyed by field name. Each setter stores one value and returns this for chaining. The nested
 * Response lists what was removed, both as a single id and as a list.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class MessageDeleteApi implements IRequestApi, IRequestType {

    private String msgId;
    private String chatType;
    private String sMsgId;
    private String userUid;
    private String receiveId;
    /**
     * Filled by setsMsgIdList despite that method's name, so it is sent under the key msgIdList.
     */
    private List<String> msgIdList;
    /**
     * Int, so 0 unless setOperationStatus is called.
     */
    private int operationStatus;


    /**
     * Stores the caller's list by reference; later edits to it change the request.
     */
    public MessageDeleteApi setsMsgIdList(List<String> msgIdList) {
        this.msgIdList = msgIdList;
        return this;
    }

    public MessageDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/message/deleteMsg";
    }

    public MessageDeleteApi setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public MessageDeleteApi setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
        return this;
    }

    public MessageDeleteApi setChatType(String chatType) {
        this.chatType = chatType;
        return this;
    }

    public MessageDeleteApi setMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    public MessageDeleteApi setReceiveId(String receiveId) {
        this.receiveId = receiveId;
        return this;
    }


    /**
     * Final, and filled by the parser by field name, so the names must match the server's keys;
     * delMsgTime is kept as text, not parsed.
     */
    public final static class Response {

        private String delMsgId;
        private String delUserUid;
        private String friendUserUid;
        private String delMsgTime;
        private List<String> delMsgIdList;

        public void setDelMsgIdList(List<String> delMsgIdList) {
            this.delMsgIdList = delMsgIdList;
        }

        public String getDelMsgId() {
            return delMsgId;
        }


        public List<String> getDelMsgIdList() {
            return delMsgIdList;
        }

        public String getFriendUserUid() {
            return friendUserUid;
        }

        public void setFriendUserUid(String friendUserUid) {
            this.friendUserUid = friendUserUid;
        }

        public void setDelMsgTime(String delMsgTime) {
            this.delMsgTime = delMsgTime;
        }

        public String getDelUserUid() {
            return delUserUid;
        }

        public void setDelUserUid(String delUserUid) {
            this.delUserUid = delUserUid;
        }

        public void setDelMsgId(String delMsgId) {
            this.delMsgId = delMsgId;
        }

        public String getDelMsgTime() {
            return delMsgTime;
        }

        @Override
        public String toString() {
            // Prints every field for logging; the list prints through its own toString.
            return "Response{" +
                    "delMsgId='" + delMsgId + '\'' +
                    ", delUserUid='" + delUserUid + '\'' +
                    ", friendUserUid='" + friendUserUid + '\'' +
                    ", delMsgTime='" + delMsgTime + '\'' +
                    ", delMsgIdList=" + delMsgIdList +
                    '}';
        }
    }

}
