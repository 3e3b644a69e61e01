/*
 * Describes the paged request for the receive records of one red packet, and its reply. The caller
 * chains setPageNumber, setPageSize and setRedPacketId, and the library builds a JSON request to
 * the pageReceive route from these fields. The reply maps into Result, whose items reuse
 * RedPacketReceiveListBean.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class RedPageReceiveApi implements IRequestApi, IRequestType {
    /**
     * Unset page values stay 0 and an unset id stays null; nothing here rejects them before
     * sending.
     */
    private int pageNumber;
    private int pageSize;
    private String redPacketId;
    /**
     * Each setter returns this, so all three parameters fit in one chain.
     */
    public RedPageReceiveApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    public RedPageReceiveApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    public RedPageReceiveApi setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return ApiPath.pageReceive;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    /**
     * 已领取红包列表
     */
    public static class Result {
        /**
         * totalCount, pages and currentPage are taken as given. This class never derives pages
         * from totalCount and pageSize.
         */
        private int totalCount;
        private int pageSize;
        private int pages;
        private int currentPage;
        private List<RedPacketReceiveListBean> items;
        public int getPages() {
            return pages;
        }
        public void setItems(List<RedPacketReceiveListBean> items) {
            this.items = items;
        }
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
        /**
         * Returns the stored list, which is null until set, so callers check before iterating.
         */
        public List<RedPacketReceiveListBean> getItems() {
            return items;
        }
        public int getCurrentPage() {
            return currentPage;
        }
        public int getTotalCount() {
            return totalCount;
        }
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
        public void setPages(int pages) {
            this.pages = pages;
        }
        public int getPageSize() {
            return pageSize;
        }
    }
}
