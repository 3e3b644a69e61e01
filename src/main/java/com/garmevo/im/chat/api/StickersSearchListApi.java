/*
 * Describes a paged sticker search filtered by name at "/biz/stickers/findList", sent
 * form-encoded, and the page it is parsed into. Callers set name and the paging values through
 * chained setters that return this, then pass the object to the com.hjq.http layer. That layer
 * takes the path from getApi and the encoding from getBodyType. Response holds the StickersBean
 * records of one page plus the paging totals.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.im.chat.bean.StickersBean;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 获取贴文表情列表
 */
public class StickersSearchListApi implements IRequestApi, IRequestType {
    /**
     * name is the search text and stays null if setName is never called; the three paging ints
     * default to 0.
     */
    private String name;
    private int pageStart;
    private int pageNumber;
    private int pageSize;
    private String userUid;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public StickersSearchListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public StickersSearchListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickers/findList";
    }

    public StickersSearchListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public StickersSearchListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public StickersSearchListApi setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Has the same paging shape as the mall list reply, but the items are in records rather than
     * rows, so code that moves between the two must call getRecords here.
     */
    public static class Response {
        private List<StickersBean> records;
        private int total;
        private int size;
        private int current;
        private int pages;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public int getPages() {
            return pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setRecords(List<StickersBean> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            // The printed labels differ from the field names: records prints as items, total as
            // totalCount, current as currentPage and size as pageSize.
            return "Response{" +
                    "items=" + records +
                    ", totalCount=" + total +
                    ", currentPage=" + current +
                    ", pageSize=" + size +
                    ", pages=" + pages +
                    '}';
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public List<StickersBean> getRecords() {
            return records;
        }


    }
}
