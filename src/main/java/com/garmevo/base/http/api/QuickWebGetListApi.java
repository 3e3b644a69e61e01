/*
 * Builds a paged list request for quick-web entries and models the shape of its reply. The three
 * page fields are set through chained setters and sent as a JSON body to the Api.quickWebGetList
 * path. The nested Response class holds the parsed reply. The class also implements the cache
 * interface, so caching for this request follows getCacheMode and getCacheTime.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.garmevo.base.quickweb.QuickWebEntity;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;

public class QuickWebGetListApi implements IRequestApi, IRequestType, IRequestCache {

    /**
     * The paging inputs stay 0 until set. Nothing here checks them against each other or against
     * the page count the server returns.
     */
    private int pageStart;
    private int pageNumber;
    private int pageSize;

    public QuickWebGetListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    @NonNull
    @Override
    public CacheMode getCacheMode() {
        // The cached reply is read only when the network request fails, so a successful network
        // reply is used in preference to the cache.
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

    public QuickWebGetListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.quickWebGetList;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public long getCacheTime() {
        return 0;
    }

    public QuickWebGetListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Every counter is taken as the server sent it. For example, pages is never recomputed here
     * from totalCount and pageSize.
     */
    public static class Response {

        private int totalCount;
        private int pageSize;
        private int pages;
        private int currentPage;
        /**
         * This is null when the reply has no items field, so check it before iterating.
         */
        private List<QuickWebEntity> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<QuickWebEntity> getItems() {
            return items;
        }

        @Override
        public String toString() {
            // Includes items through List.toString, so the output grows with the page size.
            return "Response{" +
                    "items=" + items +
                    ", totalCount=" + totalCount +
                    ", currentPage=" + currentPage +
                    ", pageSize=" + pageSize +
                    ", pages=" + pages +
                    '}';
        }

        public int getPages() {
            return pages;
        }

        public void setItems(List<QuickWebEntity> items) {
            this.items = items;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }
    }
}
