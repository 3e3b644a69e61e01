/*
 * Request for the ids of online friends, with paging fields, the user uid and a Long lastSyncTime,
 * set through chained setters and sent as JSON to ONLINE_FRIEND_IDS. The nested OnlineResult holds
 * one page of the reply, whose rows are plain uid strings rather than entity objects.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 获取在线好友id
 */
public class OnlineFriendIdsApi  implements IRequestApi, IRequestType{

    /** 查询起始 */
    private int pageStart;
    /** 每页数量 */
    private int pageSize;
    /** 页码 */
    private int pageNumber;
    /** 用户uid */
    private String userUid;
    /** 上次同步最新时间 */
    private Long lastSyncTime;


    /**
     * Path constant from ApiPath; the body is encoded as JSON, as in the other request types.
     */
    @NonNull
    @Override
    public String getApi() {
        return ApiPath.ONLINE_FRIEND_IDS;
    }

    public OnlineFriendIdsApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public OnlineFriendIdsApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public OnlineFriendIdsApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public OnlineFriendIdsApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * lastSyncTime is a boxed Long and may be left null.
     */
    public OnlineFriendIdsApi setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    /**
     * One page of online ids: total, the page count and the current index describe the paging, and
     * rows lists the ids on this page.
     */
    public static class OnlineResult implements Serializable {
        /** 总数 */
        private int total;
        /** 页数 */
        private int pages;
        /** 当前页索引 */
        private int current;
        /** 在线好友id列表*/
        private List<String> rows;

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public int getCurrent() {
            return current;
        }

        @Override
        public String toString() {
            return "GroupResult{" +
                    "total=" + total +
                    ", pages=" + pages +
                    ", current=" + current +
                    ", rows=" + rows +
                    '}';
        }

        /**
         * Stores the given list reference as is.
         */
        public void setRows(List<String> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the list the result holds, so changes made through it show in the result.
         */
        public List<String> getRows() {
            return rows;
        }

        public void setCurrent(int current) {
            this.current = current;
        }
    }
}
