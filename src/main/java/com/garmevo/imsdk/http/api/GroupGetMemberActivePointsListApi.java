/*
 * Requests one page of member activity scores from /biz/groupMember/activity/page. The caller sets
 * pageSize, pageNumber, groupId and lastSyncTime through chained setters, and all four go out in
 * the JSON body. Response carries page metadata plus a list of Records, each holding a member id
 * and two long scores. Unset numeric fields are sent as 0, so a request built without setPageSize
 * asks for a page size of 0.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupGetMemberActivePointsListApi implements IRequestApi, IRequestType {
    public static final String KEY_GROUP_MEMBER_ACTIVITY = "GroupMemberListActivity_";
    private int pageSize;
    private int pageNumber;
    private String groupId;
    /**
     * lastSyncTime is a long that defaults to 0, and 0 is what is sent unless setLastSyncTime
     * runs.
     */
    private long lastSyncTime;

    public GroupGetMemberActivePointsListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GroupGetMemberActivePointsListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GroupGetMemberActivePointsListApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/groupMember/activity/page";
    }

    public GroupGetMemberActivePointsListApi setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    public static class Response {

        /**
         * The list is stored in the field records but reached through getItems and setItems, and
         * toString labels it items. Look for both names when changing it.
         */
        private List<Records> records;
        /**
         * totalCount, currentPage, pageSize and pages are stored as received. Nothing here checks
         * that currentPage lies within pages, or recomputes pages from totalCount and pageSize.
         */
        private int totalCount;
        private int currentPage;
        private int pageSize;
        private int pages;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setItems(List<Records> records) {
            this.records = records;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public String toString() {
            // Prints the records list under the label items; each entry prints through
            // Records.toString.
            return "Response{" +
                    "items=" + records +
                    ", totalCount=" + totalCount +
                    ", currentPage=" + currentPage +
                    ", pageSize=" + pageSize +
                    ", pages=" + pages +
                    '}';
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Returns the stored list object itself, or null when none was set.
         */
        public List<Records> getItems() {
            return records;
        }

        /**
         * One member's scores. Both are longs, so values past the int limit of 2147483647 are kept
         * whole.
         */
        public static class Records {

            private long activityScore;
            private long dailyScore;
            private String memberUid;

            public long getActivityScore() {
                return activityScore;
            }

            public String getMemberUid() {
                return memberUid;
            }

            public long getDailyScore() {
                return dailyScore;
            }

            public void setActivityScore(long activityScore) {
                this.activityScore = activityScore;
            }

            public void setMemberUid(String memberUid) {
                this.memberUid = memberUid;
            }

            @Override
            public String toString() {
                return "Records{" +
                        "activityScore=" + activityScore +
                        ", dailyScore=" + dailyScore +
                        ", memberUid='" + memberUid + '\'' +
                        '}';
            }

            public void setDailyScore(long dailyScore) {
                this.dailyScore = dailyScore;
            }
        }
    }
}
