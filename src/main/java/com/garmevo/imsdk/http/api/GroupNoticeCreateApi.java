/*
 * Builds the request that creates a group notice and models the notice the server returns. getApi
 * supplies the path and getBodyType asks for a JSON body, which the HTTP library fills from this
 * object's fields. Each chainable setter stores one field and returns this, so calls can be strung
 * together in any order before the request is sent. Fields never set keep Java defaults: null for
 * strings and 0 for ints. The nested Response is a plain holder that the parser fills by field
 * name.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupNoticeCreateApi implements IRequestApi, IRequestType {

    private String groupId;
    private String noticeContent;
    /**
     * 置顶状态
     */
    private int isTop;
    private String userUid;
    /**
     * 是否立即同步到群聊
     */
    private int isSendMsg;

    /**
     * Optional text sent next to noticeContent; stays null unless its setter is called.
     */
    private String translateContent;

    public GroupNoticeCreateApi setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // A JSON body means each field name becomes a key in the request, so renaming a field
        // changes what the server receives.
        return BodyType.JSON;
    }

    public GroupNoticeCreateApi setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Path only, relative to the base URL the library is configured with.
        return "/biz/group/createGroupNotice";
    }

    public GroupNoticeCreateApi setIsTop(int isTop) {
        this.isTop = isTop;
        return this;
    }

    public GroupNoticeCreateApi setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
        return this;
    }

    public GroupNoticeCreateApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupNoticeCreateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Field names here must match the server's JSON keys, since the parser maps values by name.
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


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setTopStatus(int topStatus) {
            this.topStatus = topStatus;
        }

        /**
         * Prints every field for logging; a null string shows as the text null.
         */
        @Override
        public String toString() {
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

        public int getStatus() {
            return status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeCreateNickName(String noticeCreateNickName) {
            this.noticeCreateNickName = noticeCreateNickName;
        }

        public String getNoticeCreateNickName() {
            return noticeCreateNickName;
        }
    }
}
