/*
 * Request for Api.collectDetail, built from collectId, msgId and userUid through chained setters
 * and sent as JSON. Response is the shape of one collected message in the reply. It keeps the
 * numeric IDs as long and the two times as strings, and its toString prints every field.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CollectDetailApi implements IRequestApi, IRequestType {

    private String collectId;
    private String msgId;
    private String userUid;

    public CollectDetailApi setMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CollectDetailApi setCollectId(String collectId) {
        this.collectId = collectId;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.collectDetail;
    }

    public CollectDetailApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


    /**
     * {@link CollectDetailApi}
     */
    public static class Response {

        /**
         * id, userId and fromUid are long, whereas CollectGetListApi.Response.ItemsDTO keeps
         * fromUid and collectId as strings, so values from the two replies must be converted
         * before they are compared.
         */
        private long id;
        private long userId;
        private long fromUid;
        private String nick;
        private String icon;
        /**
         * sendTime and createTime are strings kept as received; no parsing or format check happens
         * here.
         */
        private String sendTime;
        private String createTime;
        /**
         * body is kept as one raw string; no structure is parsed from it here.
         */
        private String body;
        /**
         * ctype and mtype are plain ints that stay 0 until set.
         */
        private int ctype;
        private int mtype;

        public void setFromUid(long fromUid) {
            this.fromUid = fromUid;
        }

        public String getIcon() {
            return icon;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCtype() {
            return ctype;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMtype() {
            return mtype;
        }

        public String getNick() {
            return nick;
        }

        public String getBody() {
            return body;
        }

        /**
         * Wraps strings in single quotes and leaves numbers bare, so a null string prints as
         * 'null'.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", fromUid=" + fromUid +
                    ", nick='" + nick + '\'' +
                    ", icon='" + icon + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", body='" + body + '\'' +
                    ", ctype=" + ctype +
                    ", mtype=" + mtype +
                    '}';
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getFromUid() {
            return fromUid;
        }

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
