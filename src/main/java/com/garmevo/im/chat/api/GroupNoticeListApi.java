/*
 * Requests one page of a group's notices and holds the reply. The caller chains setUserUid,
 * setGroupId, setPageNumber and setPageSize, and the HTTP library posts the fields as JSON to the
 * groupNoticeList path. Result is a page header plus rows. The rows use GroupEntity.GroupNoticeDTO
 * from the imsdk greendao package, so parsed notices come back already in that database layer's
 * type.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.imsdk.db.greendao.GroupEntity;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 群公告列表
 */
public class GroupNoticeListApi implements IRequestType, IRequestApi {

    private String userUid;
    /**
     * pageNumber and pageSize are ints, so they are 0 when their setters are never called.
     */
    private int pageNumber;
    private int pageSize;
    private String groupId;

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupNoticeList;
    }

    public GroupNoticeListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupNoticeListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GroupNoticeListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GroupNoticeListApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Compared with GroupApplyListApi.Result, the list here is named rows rather than records and
     * there is no orders field. A name-based mapper fills rows only from a reply key of that name.
     */
    public static class Result implements Serializable {

        private int total;
        private int size;
        private int current;
        private boolean hitCount;
        private int pages;
        private boolean searchCount;
        /**
         * rows stays null unless the reply or setRows fills it, so code iterating getRows must
         * allow for null.
         */
        private List<GroupEntity.GroupNoticeDTO> rows;

        public List<GroupEntity.GroupNoticeDTO> getRows() {
            return rows;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Paging is not computed here. To tell whether another page exists, compare getCurrent
         * with getPages, e.g. current 3 with pages 3 means the last page has been read.
         */
        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getSize() {
            return size;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setRows(List<GroupEntity.GroupNoticeDTO> rows) {
            this.rows = rows;
        }

        public boolean isHitCount() {
            return hitCount;
        }

    }
}
