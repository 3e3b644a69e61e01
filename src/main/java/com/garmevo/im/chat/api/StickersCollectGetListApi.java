/*
 * Requests one page of collected stickers and describes the reply. Paging values, a last-update
 * time and the user id go to the stickersCollect findList path as a form body. Response holds the
 * page counters and a list of StickersBean rows, and its toString gives a one-line summary.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.im.chat.bean.StickersBean;

import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class StickersCollectGetListApi implements IRequestApi, IRequestType {
    /**
     * The paging fields are ints that stay 0 unless set.
     */
    private int pageSize;
    private int pageNumber;
    private int pageStart;
    /**
     * lastUpdateTime is a long that stays 0 unless setLastUpdateTime is called.
     */
    private long lastUpdateTime;
    private String userUid;

    public StickersCollectGetListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public StickersCollectGetListApi setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersCollect/findList";
    }

    public StickersCollectGetListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public StickersCollectGetListApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    public StickersCollectGetListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * FORM sends the fields form-encoded rather than as JSON.
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * Reply page; its int counters read 0 and rows reads null when the server leaves them out.
     */
    public static class Response {
        private int current;
        private int pages;
        /**
         * rows holds StickersBean elements, so callers get typed items without casting.
         */
        private List<StickersBean> rows;
        private int total;

         

        public void setTotal(int total) {
            this.total = total;
        }

         

        public int getCurrent() {
            return current;
        }

         

        public void setCurrent(int current) {
            this.current = current;
        }

         

        public List<StickersBean> getRows() {
            return rows;
        }

         

        public int getPages() {
            return pages;
        }

         

        public int getTotal() {
            return total;
        }

         

        public void setRows(List<StickersBean> rows) {
            this.rows = rows;
        }

         

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Labels rows as items, total as totalCount and current as currentPage. For example,
         * current 1, pages 3, total 42 and a null rows list give Response{items=null,
         * totalCount=42, currentPage=1, pages=3}.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "items=" + rows +
                    ", totalCount=" + total +
                    ", currentPage=" + current +
                    ", pages=" + pages +
                    '}';
        }
    }
}
