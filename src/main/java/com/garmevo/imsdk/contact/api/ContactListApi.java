/*
 * Request for the friend list endpoint, carrying paging fields, the user uid and a lastSyncTime
 * marker, all set through chained setters and sent as JSON. The reply is read into ContactsResult,
 * which adds a total record count to the page fields and carries ContactEntity rows. Unlike the
 * application request types, the outer class is not Serializable; only its result is.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *  联系人全量列表、增量列表接口
 */
public class ContactListApi implements IRequestApi, IRequestType {


    /**
     * total is the record count reported with the page, while rows holds this page's ContactEntity
     * entries and stays null until set.
     */
    public static class ContactsResult implements Serializable {
        /** 页数 */
        private int pages;
        /** 当前页索引 */
        private int current;
        /** 记录数量 */
        private int total;
        /** 联系人列表*/
        private List<ContactEntity> rows;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setRows(List<ContactEntity> rows) {
            this.rows = rows;
        }

        public List<ContactEntity> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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


    /**
     * Fields start at 0 and null until the setters run.
     */
    public ContactListApi() {
    }


    public int getPageStart() {
        return pageStart;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getUserUid() {
        return userUid;
    }


    public ContactListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * A boxed Long, so it can hold null, unlike a primitive long whose default is 0.
     */
    public ContactListApi setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ContactListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    /**
     * 接口路径
     */
    @NonNull
    @Override
    public String getApi() {
        // The same path serves the request whether or not lastSyncTime is set.
        return ApiPath.CONTACT_LIST;
    }


    public ContactListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public ContactListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
