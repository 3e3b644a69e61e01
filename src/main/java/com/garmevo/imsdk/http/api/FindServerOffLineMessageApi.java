/*
 * Pairs the JSON request for "/biz/message/findServerOffLineMessage" with the shape of its reply.
 * The request holds the user id and paging values set through chained setters. The nested Response
 * holds a total and a list of RowsBean rows; both are plain beans that neither validate nor
 * normalise anything, so missing values stay null for strings and 0 for numbers.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * 获取离线消息
 */
public class FindServerOffLineMessageApi implements IRequestApi, IRequestType {
    /** 当前用户id */
    private String userUid;
    /** 页码 */
    private int pageNumber;
    /** 页码大小 */
    private int pageSize;
    /**
     * Has no note; it is set separately from pageNumber, and nothing here computes one from the
     * other.
     */
    private int pageStart;

    public FindServerOffLineMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public FindServerOffLineMessageApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public FindServerOffLineMessageApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/message/findServerOffLineMessage";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public FindServerOffLineMessageApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }


    /**
     * Static nesting lets a deserializer create Response without an outer request object; total
     * and rows are stored independently, and nothing checks one against the other.
     */
    public final static class Response {

        private int total;
        private List<RowsBean> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, with no copy and no null guard, so a reply without rows
         * gives null here and callers must check before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "total=" + total +
                    ", rows=" + rows +
                    '}';
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One row of the reply. Unlike the single-chat RowsBean, its getters return null for
         * missing strings rather than "", and its text field is named messageBody instead of body.
         */
        public static class RowsBean {

            private String id;
            private String fromUid;
            private String nick;
            private String icon;
            private String toUid;
            private String messageBody;
            /**
             * sendTime is a long, so timestamps beyond the int range fit; smsgType is an int that
             * reads as 0 when absent.
             */
            private long sendTime;
            private int smsgType;
            private String smsgId;

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSmsgId(String smsgId) {
                this.smsgId = smsgId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setSmsgType(int smsgType) {
                this.smsgType = smsgType;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public void setMessageBody(String messageBody) {
                this.messageBody = messageBody;
            }

            public String getFromUid() {
                return fromUid;
            }

            public void setToUid(String toUid) {
                this.toUid = toUid;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public long getSendTime() {
                return sendTime;
            }

            public int getSmsgType() {
                return smsgType;
            }

            public String getMessageBody() {
                return messageBody;
            }

            public String getNick() {
                return nick;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Quotes the string fields and leaves numbers bare, e.g. sendTime=5, smsgType=1, so a
             * null string prints as 'null' inside quotes.
             */
            @Override
            public String toString() {
                return "RowsBean{" +
                        "id='" + id + '\'' +
                        ", fromUid='" + fromUid + '\'' +
                        ", nick='" + nick + '\'' +
                        ", icon='" + icon + '\'' +
                        ", toUid='" + toUid + '\'' +
                        ", messageBody='" + messageBody + '\'' +
                        ", sendTime=" + sendTime +
                        ", smsgType=" + smsgType +
                        ", smsgId='" + smsgId + '\'' +
                        '}';
            }

            public String getToUid() {
                return toUid;
            }

            public String getSmsgId() {
                return smsgId;
            }
        }
    }
}
