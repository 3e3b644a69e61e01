/*
 * Builds the request that edits an existing group notice and models the notice the server sends
 * back. It carries the same fields as the create request plus noticeId, which names the notice to
 * change. getBodyType makes the library send these fields as JSON, keyed by field name. Each
 * setter stores one field and returns this, so calls chain in any order, and fields left unset
 * keep Java defaults. The nested Response is filled by the parser and has the same fields as the
 * create response.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupNoticeModifyApi implements IRequestApi, IRequestType {
    private String groupId;
    /**
     * 公告内容
     */
    private String noticeContent;
    /**
     * Identifies which notice is edited; stays null unless setNoticeId is called.
     */
    private String noticeId;
    /**
     * 置顶
     */
    private int isTop;
    private String userUid;
    /**
     * Int flag, 0 when setIsSendMsg is not called.
     */
    private int isSendMsg;

    /**
     * Optional text sent with noticeContent; null unless set.
     */
    private String translateContent;

    @NonNull
    @Override
    public String getApi() {
        // Path only, relative to the configured base URL.
        return "/biz/group/updateGroupNotice";
    }

    public GroupNoticeModifyApi setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
        return this;
    }

    public GroupNoticeModifyApi setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // JSON body: each field name is the key the server reads, so renaming a field changes the
        // request.
        return BodyType.JSON;
    }

    public GroupNoticeModifyApi setIsTop(int isTop) {
        this.isTop = isTop;
        return this;
    }

    public GroupNoticeModifyApi setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    public GroupNoticeModifyApi setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
        return this;
    }

    public GroupNoticeModifyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupNoticeModifyApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * The parser fills this by field name, so the names must match the server's keys; the fields
     * are the same as in the create response.
     */
    public static class Response {
        private String content;
        private String groupId;
        private String noticeCreateNickName;
        private String noticeId;

        /**
         * 创建时间
         */
        private long createTime;
        private int status;
        private int topStatus;

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public void setNoticeCreateNickName(String noticeCreateNickName) {
            this.noticeCreateNickName = noticeCreateNickName;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Prints every field for logging; a null string shows as the text null.
            return "Response{" +
                    "content='" + content + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", noticeCreateNickName='" + noticeCreateNickName + '\'' +
                    ", noticeId='" + noticeId + '\'' +
                    ", createTime=" + createTime +
                    ", status=" + status +
                    ", topStatus=" + topStatus +
                    '}';
        }

        public void setTopStatus(int topStatus) {
            this.topStatus = topStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getNoticeCreateNickName() {
            return noticeCreateNickName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

}
