/*
 * Builds a paged request for the members of one team: the chained setters fill a team id plus page
 * number and size, getApi takes its path from the Api constants, and getBodyType asks for a JSON
 * body. The reply is read into TeamMemberListResult. Its paging counters describe the page, and
 * its records are RecordsBean entries, one per member, with uid, role, avatar, nickname and timing
 * values.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamMemberListApi implements IRequestType, IRequestApi {
    
    /**
     * teamId picks which team's members are listed and stays null if setTeamId is never called,
     * while the int paging fields default to 0. None of them has a getter, since the request
     * library reads the fields from the object itself.
     */
    private String teamId;
    private int pageNumber;
    private int pageSize;
    public TeamMemberListApi setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }
    public TeamMemberListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.teamMemberList;
    }
    public TeamMemberListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    /**
     * Follows the same paging layout as TeamListResult but with its own nested record type. total,
     * pages and current are stored as received and are never computed or checked against records
     * here, so records.size() need not equal total.
     */
    public static class TeamMemberListResult implements Serializable {
        
        private List<?> orders;
        private boolean hitCount;
        private int size;
        private boolean searchCount;
        private int total;
        private int current;
        private int pages;
        /**
         * The declared element type tells the JSON parser to build a RecordsBean for each entry of
         * the list.
         */
        private List<RecordsBean> records;
        
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }
        
        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }
        
        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }
        
        public List<RecordsBean> getRecords() {
            return records;
        }
        
        public void setTotal(int total) {
            this.total = total;
        }
        
        public boolean isHitCount() {
            return hitCount;
        }
        
        public int getSize() {
            return size;
        }
        
        public List<?> getOrders() {
            return orders;
        }
        
        public void setCurrent(int current) {
            this.current = current;
        }
        
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
        
        public int getCurrent() {
            return current;
        }
        
        public void setSize(int size) {
            this.size = size;
        }
        
        public boolean isSearchCount() {
            return searchCount;
        }
        
        public int getTotal() {
            return total;
        }
        
        public int getPages() {
            return pages;
        }
        
        public void setPages(int pages) {
            this.pages = pages;
        }
        
        /**
         * One member entry. roleId is a primitive int, so a missing value reads as 0 and cannot be
         * told apart from a real role 0.
         */
        public static class RecordsBean implements Serializable {
            
            private String userUid;
            private int roleId;
            private String avatar;
            private String joinTime;
            private String nickname;
            /**
             * The two time fields differ in type. lastLineTime is kept as a String and
             * latestOfflineTime as a boxed Long, so the latter can be null and must be checked
             * before unboxing it into a long.
             */
            private String lastLineTime;
            private Long latestOfflineTime;
            
            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }
            
            public String getJoinTime() {
                return joinTime;
            }
            
            public String getAvatar() {
                return avatar;
            }
            
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
            
            public String getUserUid() {
                return userUid;
            }
            
            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }
            
            public void setJoinTime(String joinTime) {
                this.joinTime = joinTime;
            }
            
            public String getLastLineTime() {
                return lastLineTime;
            }
            
            public void setLatestOfflineTime(Long latestOfflineTime) {
                this.latestOfflineTime = latestOfflineTime;
            }
            
            public int getRoleId() {
                return roleId;
            }
            
            public void setLastLineTime(String lastLineTime) {
                this.lastLineTime = lastLineTime;
            }
            
            public String getNickname() {
                return nickname;
            }
            
            public Long getLatestOfflineTime() {
                return latestOfflineTime;
            }
            
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
