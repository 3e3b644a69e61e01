/*
 * Pages through the user's conversation list. A caller sets the page number, size, start, last
 * sync time and user id; these go out as JSON to the paged-dialogs route, and the reply is parsed
 * into Response. Response carries paging counters, a total unread count and the page's
 * conversations, typed as the database layer's ConversationEntity. ItemsDTO describes one
 * conversation: its unread count, pin time, do-not-disturb flag and last message.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class ConversationListApi implements IRequestApi, IRequestType {

    /**
     * pageNumber, pageSize and pageStart are plain ints, so any one left unset is sent as 0.
     * Nothing here checks that they agree with each other.
     */
    private int pageNumber;
    private int pageSize;
    private int pageStart;
    /**
     * A boxed Long, so unlike the int paging fields it can hold null.
     */
    private Long lastSyncTime;
    private String userUid;
    /**
     * This unboxes lastSyncTime into a long. Calling it before setLastSyncTime, or after setting
     * null, throws NullPointerException.
     */
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public ConversationListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.conversationList;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ConversationListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public ConversationListApi setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    public ConversationListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ConversationListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Paging summary plus one page of rows. items stays null unless the parsed reply fills it, and
     * each counter is 0 when the reply omits it.
     */
    public static final class Response {
        private int pages;
        private int totalCount;
        /**
         * A value taken from the server, not summed here from the rows in items.
         */
        private int unReadTotalCount;
        private int currentPage;
        private int pageSize;
        private List<ConversationEntity> items;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<ConversationEntity> getItems() {
            return items;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPages() {
            return pages;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setUnReadTotalCount(int unReadTotalCount) {
            this.unReadTotalCount = unReadTotalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setItems(List<ConversationEntity> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getUnReadTotalCount() {
            return unReadTotalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * One conversation row as the server describes it. messageDialogHistory reuses
         * FindSingleMessageApi's RowsBean, so the last message has the same shape as rows from the
         * message queries.
         */
        public static class ItemsDTO {

            private String lastMsgId;
            private String roleNameEn;
            /**
             * pinnedTime and dialogTime are longs and read 0 when absent from the reply.
             */
            private long pinnedTime;
            private String peerUid;

            private long dialogTime;
            private int dialogType;
            /**
             * Here dnd is a boolean, while the do-not-disturb requests send an int status, so any
             * conversion between the two happens outside this class.
             */
            private boolean dnd;
            /**
             * An int already defaults to 0, so this value only changes when the reply or
             * setDelFlag supplies another.
             */
            private int delFlag = 0;
            private int unReadCount;
            private String userName;
            private String roleName;
            private String avatar;
            private String headWearUrl;
            private FindSingleMessageApi.Response.RowsBean messageDialogHistory;

            public void setRoleNameEn(String roleNameEn) {
                this.roleNameEn = roleNameEn;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }

            public void setHeadWearUrl(String headWearUrl) {
                this.headWearUrl = headWearUrl;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setDnd(boolean dnd) {
                this.dnd = dnd;
            }

            public void setDialogTime(long dialogTime) {
                this.dialogTime = dialogTime;
            }

            public long getDialogTime() {
                return dialogTime;
            }

            public String getPeerUid() {
                return peerUid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public String getLastMsgId() {
                return lastMsgId;
            }

            public String getRoleNameEn() {
                return roleNameEn;
            }

            public void setMessageDialogHistory(FindSingleMessageApi.Response.RowsBean messageDialogHistory) {
                this.messageDialogHistory = messageDialogHistory;
            }

            public int getDialogType() {
                return dialogType;
            }

            public void setPinnedTime(long pinnedTime) {
                this.pinnedTime = pinnedTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setPeerUid(String peerUid) {
                this.peerUid = peerUid;
            }

            public String getRoleName() {
                return roleName;
            }

            /**
             * Returns null when the parsed row carried no last message; check before reading it.
             */
            public FindSingleMessageApi.Response.RowsBean getMessageDialogHistory() {
                return messageDialogHistory;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setLastMsgId(String lastMsgId) {
                this.lastMsgId = lastMsgId;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public boolean isDnd() {
                return dnd;
            }

            public String getHeadWearUrl() {
                return headWearUrl;
            }

            public void setDialogType(int dialogType) {
                this.dialogType = dialogType;
            }

            public long getPinnedTime() {
                return pinnedTime;
            }
        }
    }
}
