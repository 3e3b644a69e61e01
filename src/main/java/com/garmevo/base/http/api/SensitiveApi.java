/*
 * Fetches sensitive words page by page. Callers chain the page fields and an updateTime, and the
 * request is posted as JSON to the Api.sensitiveApi path. SensitiveResult models the reply by
 * pairing an updateTime with a PageBean of SensitiveWordEntity records. The reply's updateTime is
 * a String, like the request field, so it can be passed back through setUpdateTime unchanged.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.base.db.model.SensitiveWordEntity;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SensitiveApi implements IRequestApi, IRequestType {

    private int pageStart;
    private int pageNumber;
    private int pageSize;
    /**
     * Kept as a String and sent without parsing. It stays null until setUpdateTime is called.
     */
    private String updateTime;

    public SensitiveApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SensitiveApi setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public SensitiveApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.sensitiveApi;
    }

    public SensitiveApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Unlike its nested PageBean, this wrapper does not implement Serializable.
     */
    public static class SensitiveResult {

        private String updateTime;
        /**
         * This is null when the reply has no page object, so check it before reading its records.
         */
        private PageBean page;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Every page counter comes straight from the reply. For example, pages is not recomputed
         * from total and size.
         */
        public static class PageBean implements Serializable {

            private int total;
            private int size;
            private int current;
            /**
             * hitCount and searchCount are plain flags with setters and is-getters, and nothing in
             * this class reads them.
             */
            private boolean hitCount;
            private boolean searchCount;
            private int pages;
            /**
             * This is null when the reply has no records field, so check it before iterating.
             */
            private List<SensitiveWordEntity> records;

            public int getTotal() {
                return total;
            }

            public void setHitCount(boolean hitCount) {
                this.hitCount = hitCount;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setSearchCount(boolean searchCount) {
                this.searchCount = searchCount;
            }

            public void setRecords(List<SensitiveWordEntity> records) {
                this.records = records;
            }

            public int getCurrent() {
                return current;
            }

            public boolean isHitCount() {
                return hitCount;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public boolean isSearchCount() {
                return searchCount;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public List<SensitiveWordEntity> getRecords() {
                return records;
            }

            public int getPages() {
                return pages;
            }
        }
    }
}
