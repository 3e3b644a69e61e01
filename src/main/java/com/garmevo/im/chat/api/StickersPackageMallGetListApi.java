/*
 * Describes the request for a paged list of sticker sets at "/biz/stickersSet/findNotUseList" and
 * the paged reply it is parsed into. Callers chain the setters to fill the paging values and
 * userUid, then pass the object to the com.hjq.http request layer. That layer takes the path from
 * getApi and sends the fields form-encoded, as getBodyType asks. Response carries one page of
 * StickersPackageBean rows together with the paging totals.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.im.chat.bean.StickersPackageBean;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class StickersPackageMallGetListApi implements IRequestApi, IRequestType {
    /**
     * pageStart, pageNumber and pageSize are set independently of each other, and any one left
     * unset keeps the int default of 0.
     */
    private int pageStart;
    private int pageNumber;
    private int pageSize;
    private String userUid;

    public StickersPackageMallGetListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public StickersPackageMallGetListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public StickersPackageMallGetListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/stickersSet/findNotUseList";
    }

    public StickersPackageMallGetListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Paging envelope: rows holds the page, total the overall count, current the page index, and
     * size and pages the page size and page count. rows stays null until setRows is called.
     */
    public static class Response {
        private int total;
        private List<StickersPackageBean> rows;
        private int current;
        private int size;
        private int pages;

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<StickersPackageBean> getRows() {
            return rows;
        }

        public int getCurrent() {
            return current;
        }

        @Override
        public String toString() {
            // The labels differ from the field names: rows prints as items, total as totalCount,
            // current as currentPage and size as pageSize. Search log output by these labels.
            return "Response{" +
                    "items=" + rows +
                    ", totalCount=" + total +
                    ", currentPage=" + current +
                    ", pageSize=" + size +
                    ", pages=" + pages +
                    '}';
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setRows(List<StickersPackageBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }


    }
}
