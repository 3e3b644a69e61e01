/*
 * Request for the friend-application sync endpoint, built like ApplyListApi with chained paging
 * setters. It adds lastSyncTime, the time of the last sync, kept as a String, unlike the Long used
 * by ContactListApi. Its result holds FriendApplyEntity records rather than RowsBean rows.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.imsdk.contact.model.FriendApplyEntity;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *  申请列表同步接口
 */
public class ApplyListSyncApi implements IRequestApi, IRequestType, Serializable {

    /**
     * Has the same page fields as ApplyListApi.ApplyListResult, but the list is named records and
     * holds FriendApplyEntity, so the two result types are not interchangeable.
     */
    public static class ApplyListResult implements Serializable {
        /** 页数 */
        private int pages;
        /** 当前页索引 */
        private int current;
        /** 申请记录*/
        private List<FriendApplyEntity> records;

        public List<FriendApplyEntity> getRecords() {
            return records;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<FriendApplyEntity> records) {
            this.records = records;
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
    private String lastSyncTime;

    public String getUserUid() {
        return userUid;
    }

    public ApplyListSyncApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    /**
     * A null lastSyncTime is stored as given; no default is applied here.
     */
    public ApplyListSyncApi setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    public ApplyListSyncApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    public ApplyListSyncApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public int getPageStart() {
        return pageStart;
    }

    /**
     * 接口路径
     */
    @NonNull
    @Override
    public String getApi() {
        // Sync path, separate from the paged FRIEND_APPLY path used by ApplyListApi.
        return ApiPath.FRIEND_SYNC_REQLIST;
    }

    /**
     * 设置类型：json
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Chained like the other setters; paging values are not validated.
     */
    public ApplyListSyncApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }


    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}
