/*
 * Builds the paged query for a user's transaction records and models its reply. The caller chains
 * setters for the user, year, month, income filter and paging values. The library sends these
 * fields as JSON to the tradeWater route. The reply maps into Result, a page wrapper holding
 * RecordsDTO entries, and only RecordsDTO is Serializable.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TradeWaterApi implements IRequestApi , IRequestType{
    /**
     * pageSize, pageNumber and pageStart are three separate paging values with no link between
     * them here. Any that are never set keep their default of 0.
     */
    private int pageSize;
    private String userUid;

    /**
     * Has no getter and defaults to false when its setter is never called.
     */
    private boolean searchCount;

    /**
     * year and month default to 0, so an unset month looks like month 0. No check here keeps month
     * within 1 to 12.
     */
    private int month;
    /**
     * A String, not a boolean, so the caller chooses its textual value.
     */
    private String isIncoming;
    private int pageNumber;
    private int year;
    private int pageStart;

    /**
     * Every setter returns this, so a full query can be built in one chain before it is sent.
     */
    public TradeWaterApi setYear(int year) {
        this.year = year;
        return this;
    }

    public TradeWaterApi setMonth(int month) {
        this.month = month;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.tradeWater;
    }

    public TradeWaterApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TradeWaterApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public TradeWaterApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public TradeWaterApi setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
        return this;
    }

    public TradeWaterApi setIsIncoming(String isIncoming) {
        this.isIncoming = isIncoming;
        return this;
    }

    public TradeWaterApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * Mirrors a paging reply: the total row count, current page, page size and page count, the
     * searchCount and hitCount flags, an orders list and the records of this page.
     */
    public static class Result {
        private int total;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * Typed List<?>, so its elements carry no declared type and callers can read them only as
         * Object.
         */
        private List<?> orders;
        private boolean hitCount;
        private int size;
        /**
         * Holds this page's entries and stays null until set.
         */
        private List<RecordsDTO> records;
        public void setSize(int size) {
            this.size = size;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable, unlike Result, so a single record can be written into a Bundle or Intent
         * extra. Its fields are all Strings, ints or a long, which serialize without extra
         * handling.
         */
        public static class RecordsDTO implements Serializable {
            private int targetType;
            /**
             * status, bizType and targetType are bare int codes; no constants for their values are
             * defined here.
             */
            private int status;
            private String orderId;
            private int bizType;
            /**
             * money and newBalance are text, so sums or comparisons need parsing. newBalance is
             * stored as received, not computed from money here.
             */
            private String money;
            /**
             * Held beside orderId, but nothing in this class links the two ids.
             */
            private String sourceOrderId;
            private String targetId;
            private String newBalance;
            private String bizId;
            private String targetNick;
            /**
             * A long that defaults to 0; this class does not state its unit or convert it.
             */
            private long tradeTime;
            private String targetAvatar;

            public void setTargetNick(String targetNick) {
                this.targetNick = targetNick;
            }

            public void setBizType(int bizType) {
                this.bizType = bizType;
            }

            public void setNewBalance(String newBalance) {
                this.newBalance = newBalance;
            }

            public String getBizId() {
                return bizId;
            }

            public int getTargetType() {
                return targetType;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public int getStatus() {
                return status;
            }

            public int getBizType() {
                return bizType;
            }

            public String getSourceOrderId() {
                return sourceOrderId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setSourceOrderId(String sourceOrderId) {
                this.sourceOrderId = sourceOrderId;
            }

            public String getTargetId() {
                return targetId;
            }

            public String getNewBalance() {
                return newBalance;
            }

            public String getMoney() {
                return money;
            }

            public String getTargetNick() {
                return targetNick;
            }

            public void setTradeTime(long tradeTime) {
                this.tradeTime = tradeTime;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTargetAvatar() {
                return targetAvatar;
            }

            public void setTargetAvatar(String targetAvatar) {
                this.targetAvatar = targetAvatar;
            }

            public long getTradeTime() {
                return tradeTime;
            }
        }
    }
}
