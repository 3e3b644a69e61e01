/*
 * Describes a paged team-list request for the com.hjq.http library: getApi takes the path from the
 * Api constants, getBodyType asks for a JSON body, and the two chained setters fill the page
 * number and size the request carries. TeamListResult is the shape the reply is read into. It
 * holds paging counters alongside the list of TeamInfoModel records for the requested page.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.garmevo.base.http.model.TeamInfoModel;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamListApi implements IRequestType, IRequestApi {
    
    /**
     * Both paging fields have no getters and stay 0 until their setters are called. The request
     * library reads them from the object itself rather than through other code here.
     */
    private int pageNumber;
    private int pageSize;
    
    @NonNull
    @Override
    public String getApi() {
        return Api.teamList;
    }
    /**
     * Returns this so calls chain, e.g. new TeamListApi().setPageNumber(1).setPageSize(20).
     */
    public TeamListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    public TeamListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    /**
     * Plain bean filled from the reply. Nothing here sets defaults, so any field not filled keeps
     * its Java default (0, false or null), and getRecords can return null.
     */
    public static class TeamListResult implements Serializable {
        
        private List<?> orders;
        private boolean hitCount;
        private int size;
        private boolean searchCount;
        private int total;
        private int current;
        private int pages;
        private List<TeamInfoModel> records;
        
        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }
        
        public List<?> getOrders() {
            return orders;
        }
        
        public int getPages() {
            return pages;
        }
        
        public List<TeamInfoModel> getRecords() {
            return records;
        }
        
        public boolean isHitCount() {
            return hitCount;
        }
        
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }
        
        public int getTotal() {
            return total;
        }
        
        public void setCurrent(int current) {
            this.current = current;
        }
        
        public void setTotal(int total) {
            this.total = total;
        }
        
        public void setSize(int size) {
            this.size = size;
        }
        
        public void setRecords(List<TeamInfoModel> records) {
            this.records = records;
        }
        
        public boolean isSearchCount() {
            return searchCount;
        }
        
        public int getCurrent() {
            return current;
        }
        
        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }
        
        public void setPages(int pages) {
            this.pages = pages;
        }
        
        public int getSize() {
            return size;
        }
        
        
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
