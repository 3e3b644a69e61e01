/*
 * Queries, page by page, the users a groupHair task failed for, and holds the reply. The caller
 * chains setUserUid, setTaskId, setLabelId and the paging setters, and the HTTP library posts the
 * fields as JSON to the groupSendErrorMember path. Result is a page header around a list of
 * Records. Each record names a failed user id, the task, an error message, a send time and a chat
 * type.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 群发的失败用户列表
 * */
public class GroupSendErrorMemberApi implements IRequestApi, IRequestType {

    private String userUid;
    private String labelId;
    /**
     * Two paging styles sit side by side: pageNumber with pageSize, and pageStart. Nothing here
     * derives pageStart from the other two, so a caller that sets both must keep them consistent
     * itself. All three default to 0 when unset.
     */
    private int pageNumber;
    private int pageSize;
    private int pageStart;
    private String taskId;

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupSendErrorMember;
    }

    public GroupSendErrorMemberApi setLabelId(String labelId) {
        this.labelId = labelId;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupSendErrorMemberApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GroupSendErrorMemberApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GroupSendErrorMemberApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupSendErrorMemberApi setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public GroupSendErrorMemberApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    /**
     * Mirrors GroupApplyListApi.Result except that hitCount and searchCount are ints rather than
     * booleans, and orders is List<?>. So these fields are read with getHitCount and
     * getSearchCount, not is-methods.
     */
    public static class Result {

        /**
         * total, size, current and pages are neither checked nor derived here. For example,
         * current 1 with pages 1 means this reply already holds the whole list.
         */
        private int total;
        private int size;
        private int current;
        private int hitCount;
        private int pages;
        private int searchCount;
        /**
         * records and orders stay null unless the reply or a setter fills them, so iterating
         * either needs a null check.
         */
        private List<Records> records;
        private List<?> orders;

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setHitCount(int hitCount) {
            this.hitCount = hitCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSearchCount() {
            return searchCount;
        }

        public int getHitCount() {
            return hitCount;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public void setSearchCount(int searchCount) {
            this.searchCount = searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getTotal() {
            return total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Each record ties errorUserUid and errorMsg to a taskId, so records from several tasks
         * can be told apart with getTaskId.
         */
        public static class Records {

            private String id;
            private String taskId;
            private String errorUserUid;
            private String errorMsg;
            /**
             * sendTime is kept as a String, so parsing, sorting or formatting it is left to the
             * caller.
             */
            private String sendTime;
            /**
             * chatType is a plain int, and its values are not interpreted anywhere in this file.
             */
            private int chatType;

            public String getSendTime() {
                return sendTime;
            }

            public void setChatType(int chatType) {
                this.chatType = chatType;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public void setErrorUserUid(String errorUserUid) {
                this.errorUserUid = errorUserUid;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            public String getId() {
                return id;
            }

            public int getChatType() {
                return chatType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getErrorUserUid() {
                return errorUserUid;
            }

            public String getTaskId() {
                return taskId;
            }
        }
    }
}
