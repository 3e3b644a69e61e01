/*
 * Builds a paged query for membership requests on one group and holds the paged reply. The caller
 * chains setGroupId, setUserId, setPageNumber, setPageSize and setBeStatus on one instance, and
 * the HTTP library posts it as JSON to the groupApplyList path. Result is a page header (current,
 * pages, size, total and two count flags) wrapping a list of RecordsBean, one per request. Both
 * nested classes are Serializable, so a page or a single record can pass through Java
 * serialization, for example in an Android Bundle.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 申请列表
 */
public class GroupApplyListApi implements IRequestType, IRequestApi {

    /**
     * groupId is the only request field with a getter, so code that holds the request can read
     * back which group it asked about.
     */
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    /**
     * pageSize and pageNumber are ints, so they are 0, not null, when their setters are never
     * called.
     */
    private int pageSize;
    private int pageNumber;
    /**
     * Filled by setUserId, whose name drops the Uid suffix that the field and the sibling request
     * classes use.
     */
    private String userUid;

    /**
     * Like every setter on this request, it returns this so the calls can be chained in any order.
     */
    public GroupApplyListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupApplyList;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * 加入状态(全部:"",否则:1)
     */
    private String beStatus;

    /**
     * Turns the boolean into one of the two strings the field comment lists: setBeStatus(true)
     * stores the empty string and setBeStatus(false) stores "1". If the method is never called,
     * the field stays null, which is a third value distinct from both.
     */
    public GroupApplyListApi setBeStatus(boolean all) {
        if (all) {
            beStatus = "";
        } else {
            beStatus = "1";
        }
        return this;
    }

    /**
     * Writes userUid and returns this, like the other setters.
     */
    public GroupApplyListApi setUserId(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupApplyListApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupApplyListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * Page header and records of the reply. The field names current, pages, size, total, hitCount,
     * searchCount, orders and records are the keys a name-based JSON mapper matches. Renaming a
     * field therefore changes which reply key fills it.
     */
    public static class Result implements Serializable {

        /**
         * Nothing here is derived; each getter returns what the reply carried. A caller deciding
         * whether to load another page compares getCurrent with getPages itself, e.g. current 2
         * with pages 3 leaves one more page.
         */
        private int current;
        private boolean hitCount;
        /**
         * orders is typed as a list of strings here, while GroupSendErrorMemberApi keeps the same
         * key as List<?>.
         */
        private List<String> orders;
        private int pages;
        /**
         * records is never initialised in this class. It stays null unless the reply or setRecords
         * fills it, so code iterating getRecords must allow for null.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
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

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public List<String> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public void setOrders(List<String> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One membership request. Its groupId and memreqUuid are the two values a
         * GroupApplyVerifyApi.MemReq is built from, so a record read here can be answered through
         * that request.
         */
        public static class RecordsBean implements Serializable {

            private String beDesc;
            private String beInviteNickname;
            private String beInviteTime;
            private String beInviteType;
            private String beInviteUserId;
            /**
             * beStatus is an int in each record, while the request's beStatus and
             * GroupApplyVerifyApi.Result's beStatus are Strings. Comparisons across these classes
             * must convert between the types.
             */
            private int beStatus;
            private String beUserAvatarFileName;
            private String groupId;
            private String groupName;
            private String headWearUrl;
            private String memreqUuid;
            private String userUid;
            private String batchId;
            private int num;
            /**
             * roleId is numeric, and roleName and roleNameEn are separate text fields. Choosing
             * which name to show is left to the caller.
             */
            private int roleId;
            private String roleName;
            private String roleNameEn;
            private String userAvatarFileName;
            private String userNickName;

            public String getUserUid() {
                return userUid;
            }

            public void setHeadWearUrl(String headWearUrl) {
                this.headWearUrl = headWearUrl;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setBeInviteNickname(String beInviteNickname) {
                this.beInviteNickname = beInviteNickname;
            }

            public void setBeInviteUserId(String beInviteUserId) {
                this.beInviteUserId = beInviteUserId;
            }

            public String getBeUserAvatarFileName() {
                return beUserAvatarFileName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setUserAvatarFileName(String userAvatarFileName) {
                this.userAvatarFileName = userAvatarFileName;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public void setBeInviteTime(String beInviteTime) {
                this.beInviteTime = beInviteTime;
            }

            public String getRoleNameEn() {
                return roleNameEn;
            }

            public void setBeDesc(String beDesc) {
                this.beDesc = beDesc;
            }

            public String getHeadWearUrl() {
                return headWearUrl;
            }

            public int getNum() {
                return num;
            }

            public String getBeInviteUserId() {
                return beInviteUserId;
            }

            public String getBeInviteNickname() {
                return beInviteNickname;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserAvatarFileName() {
                return userAvatarFileName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getMemreqUuid() {
                return memreqUuid;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public void setBeUserAvatarFileName(String beUserAvatarFileName) {
                this.beUserAvatarFileName = beUserAvatarFileName;
            }

            public void setMemreqUuid(String memreqUuid) {
                this.memreqUuid = memreqUuid;
            }

            public String getBatchId() {
                return batchId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setBeStatus(int beStatus) {
                this.beStatus = beStatus;
            }

            public int getBeStatus() {
                return beStatus;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getBeInviteTime() {
                return beInviteTime;
            }

            public void setRoleNameEn(String roleNameEn) {
                this.roleNameEn = roleNameEn;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setBeInviteType(String beInviteType) {
                this.beInviteType = beInviteType;
            }

            public String getBeDesc() {
                return beDesc;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getBeInviteType() {
                return beInviteType;
            }

        }
    }
}
