/*
 * Request for the group list endpoint, with the same paging fields, user uid and Long lastSyncTime
 * as ContactListApi, set through chained setters and sent as JSON. The reply is read into
 * GroupResult, a page of GroupEntity rows with a total, a page count and the current index.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.imsdk.contact.model.GroupEntity;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *  群组列表接口
 */
public class GroupListApi implements IRequestApi, IRequestType {


    /**
     * One page of groups; rows stays null until setRows runs or the reply fills it.
     */
    public static class GroupResult implements Serializable {
        /** 总数 */
        private int total;
        /** 页数 */
        private int pages;
        /** 当前页索引 */
        private int current;
        /** 群组列表*/
        private List<GroupEntity> rows;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<GroupEntity> getRows() {
            return rows;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * Prints every field, with the rows shown through the list's own toString, which calls
         * each GroupEntity's toString.
         */
        @Override
        public String toString() {
            return "GroupResult{" +
                    "total=" + total +
                    ", pages=" + pages +
                    ", current=" + current +
                    ", rows=" + rows +
                    '}';
        }

        public void setRows(List<GroupEntity> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }
    }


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

    public GroupListApi() {
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageStart() {
        return pageStart;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public GroupListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    /**
     * A boxed Long, so the value may be null, which a primitive long could not hold.
     */
    public GroupListApi setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    /**
     * 接口路径
     */
    @NonNull
    @Override
    public String getApi() {
        // Targets the group list path rather than the contact path; the paging fields are passed
        // through unchanged.
        return ApiPath.GROUP_LIST;
    }

    public String getUserUid() {
        return userUid;
    }

    /**
     * Page number and page start are independent fields, and neither setter derives the other.
     */
    public GroupListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }
}
