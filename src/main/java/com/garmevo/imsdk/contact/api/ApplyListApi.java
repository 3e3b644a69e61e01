/*
 * Describes one request to the paged friend-application list endpoint and the shape of its reply.
 * The caller fills the paging fields and user uid through chained setters; getApi supplies the
 * path and getBodyType the JSON encoding. The reply is read into ApplyListResult, whose rows are
 * RowsBean records. RowsBean identity rests only on hashKey, so collections of rows treat two
 * records with the same key as one, however their other fields differ. The class and both nested
 * types are Serializable, so an instance can be passed in an Intent or Bundle.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 申请列表接口
 */
public class ApplyListApi implements IRequestApi, IRequestType, Serializable {

    /**
     * One page of the reply: pages is the page count, current is the index of this page, and rows
     * holds the records on it, staying null until set.
     */
    public static class ApplyListResult implements Serializable {
        /**页数 */
        private int pages;
        /**当前页索引 */
        private int current;
        /**申请记录 */
        private List<RowsBean> rows;

        public int getCurrent() {
            return current;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        /**
         * One application between a sender, in the from fields, and the user being added, in the
         * be fields, with each side's role, disable status and avatar.
         */
        public static class RowsBean implements Serializable {
            /**用户 uid */
            private String userUid;
            /**昵称 */
            private String nickname;
            /**申请发送者头像 */
            private String fromUserAvatar;
            /**申请发送者ID */
            private String fromUserUid;

            /**
             * Sole key for equals and hashCode: two records with the same hashKey count as equal
             * even when every other field differs.
             */
            private String hashKey;

            /**
             * Send and expire times are kept as the strings the reply carries; nothing here parses
             * them.
             */
            private String sendTime;

            /**被添加者头像 */
            private String beUserAvatar;

            /**
             * The address the application was sent from, held as a plain string.
             */
            private String sendIp;
            /**头饰地址*/
            private String headWearUrl;
            /**被添角色id */
            private int beRoleId;
            /**角色名称 */
            private String roleName;
            /**角色英文名称 */
            private String roleNameEn;

            /**被添加者的id */
            private String beUserUid;

            /**
             * Nickname of the user being added, paired with beUserUid and beUserAvatar.
             */
            private String beUserNickname;

            /**申请过期时间 */
            private String expireTime;
            /**申请发送者角色id */
            private int fromRoleId;
            /**状态 */
            private int beStatus;
            /**被添加者禁用状态 */
            private int beDisableStatus;
            /**申请发送者禁用状态 */
            private int fromDisableStatus;
            /** the message written with the request */
            private String reason;

            public String getReason() {
                return reason;
            }

            public void setFromDisableStatus(int fromDisableStatus) {
                this.fromDisableStatus = fromDisableStatus;
            }

            public int getBeRoleId() {
                return beRoleId;
            }

            public String getUserUid() {
                return userUid;
            }

            public void setHeadWearUrl(String headWearUrl) {
                this.headWearUrl = headWearUrl;
            }

            public String getFromUserUid() {
                return fromUserUid;
            }

            public void setHashKey(String hashKey) {
                this.hashKey = hashKey;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setRoleNameEn(String roleNameEn) {
                this.roleNameEn = roleNameEn;
            }

            public void setFromUserUid(String fromUserUid) {
                this.fromUserUid = fromUserUid;
            }

            public void setSendIp(String sendIp) {
                this.sendIp = sendIp;
            }

            public int getFromRoleId() {
                return fromRoleId;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setBeUserAvatar(String beUserAvatar) {
                this.beUserAvatar = beUserAvatar;
            }

            public int getBeDisableStatus() {
                return beDisableStatus;
            }

            public String getBeUserAvatar() {
                return beUserAvatar;
            }

            public String getHeadWearUrl() {
                return headWearUrl;
            }

            public String getFromUserAvatar() {
                return fromUserAvatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSendIp() {
                return sendIp;
            }

            /**
             * Hashes only hashKey, to match equals; for a null key Objects.hash returns 31, so
             * every keyless row lands in the same bucket.
             */
            @Override
            public int hashCode() {
                return Objects.hash(hashKey);
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public String getBeUserNickname() {
                return beUserNickname;
            }

            /**
             * Equal only to an object of exactly this class, not a subclass, whose hashKey equals
             * this one; two null keys compare equal through Objects.equals.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj)
                    return true;
                if (obj == null)
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                RowsBean other = (RowsBean) obj;
                if (!Objects.equals(hashKey, other.getHashKey()))
                    return false;
                return true;
            }

            public String getRoleNameEn() {
                return roleNameEn;
            }

            public void setBeDisableStatus(int beDisableStatus) {
                this.beDisableStatus = beDisableStatus;
            }


            public String getNickname() {
                return nickname;
            }

            /**
             * Returned as the raw int from the reply; nothing here maps it to named states.
             */
            public int getBeStatus() {
                return beStatus;
            }

            public void setBeRoleId(int beRoleId) {
                this.beRoleId = beRoleId;
            }

            public int getFromDisableStatus() {
                return fromDisableStatus;
            }

            public void setFromRoleId(int fromRoleId) {
                this.fromRoleId = fromRoleId;
            }


            public void setBeUserNickname(String beUserNickname) {
                this.beUserNickname = beUserNickname;
            }

            public String getHashKey() {
                return hashKey;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setBeUserUid(String beUserUid) {
                this.beUserUid = beUserUid;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setBeStatus(int beStatus) {
                this.beStatus = beStatus;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getBeUserUid() {
                return beUserUid;
            }

            public void setFromUserAvatar(String fromUserAvatar) {
                this.fromUserAvatar = fromUserAvatar;
            }
        }
    }

    /**
     * 查询起始
     */
    private int pageStart;
    /**
     * 每页数量
     */
    private int pageSize;
    /**
     * 页码
     */
    private int pageNumber;
    /**
     * 用户uid
     */
    private String userUid;

    /**
     * All paging ints start at 0, and userUid at null, until the setters run.
     */
    public ApplyListApi() {
    }

    public String getUserUid() {
        return userUid;
    }

    /**
     * Setters return this so a request can be built in one chain, e.g. new
     * ApplyListApi().setUserUid(uid).setPageNumber(1).setPageSize(20).
     */
    public ApplyListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageStart() {
        return pageStart;
    }

    /**
     * 接口路径
     */
    @NonNull
    @Override
    public String getApi() {
        // Path of the paged application list, as opposed to the sync path used by
        // ApplyListSyncApi.
        return ApiPath.FRIEND_APPLY;
    }

    public ApplyListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * 设置类型：json
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        // Selects JSON body encoding through the IRequestType contract of the HTTP library.
        return BodyType.JSON;
    }

    public ApplyListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * pageStart, pageNumber and pageSize are stored unchecked, and no relation between them is
     * enforced here.
     */
    public ApplyListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }
}
