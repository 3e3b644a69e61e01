/*
 * Sends scanned QR content and the user id as JSON to /biz/scan/readScanContent. Result carries a
 * numeric code and a data string. The other nested classes are the shapes the reply data can take:
 * a PC login payload, a user with a friend flag, or a group with its members. Nothing in this file
 * links a code value to a shape, so the caller chooses which class to read the data into. The
 * nested classes only hold values and call nothing.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 扫码解码
 */
public class QrCodeResolverApi implements IRequestApi, IRequestType {

    private String userUid;
    /**
     * Forwarded to the server as given; this class does not parse, trim or check it, and it stays
     * null if setContent is never called.
     */
    private String content;
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public QrCodeResolverApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public QrCodeResolverApi setContent(String content) {
        this.content = content;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/scan/readScanContent";
    }

    /**
     * As a Serializable class it can be written with Java serialization, for example as an Intent
     * extra.
     */
    public static class Result implements Serializable {

        private int code;
        /**
         * data is held as a String, so any structure inside it is not parsed by this class;
         * turning it into one of the shapes below is a separate step.
         */
        private String data;

        public void setData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }




    }


    /**
     * Unlike the other nested reply classes it does not implement Serializable, so it cannot be
     * passed as a Serializable extra.
     */
    public static class PcLoginData {

        /**
         * Both values are kept as strings exactly as they were set.
         */
        private String deviceUuid;
        private String ewmKey;
        public void setEwmKey(String ewmKey) {
            this.ewmKey = ewmKey;
        }

        public void setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
        }

        public String getEwmKey() {
            return ewmKey;
        }
        public String getDeviceUuid() {
            return deviceUuid;
        }

    }

    public static class FriendData implements Serializable {
        /**
         * The field is named isFriend, but its accessors are setFriend and isFriend(). Mappers
         * that work from accessor names see a property called friend, while mappers that work from
         * fields see isFriend.
         */
        private boolean isFriend;
        private UserInfoBean userInfo;

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }


        /**
         * Also Serializable, and it has to be: Java serialization of a FriendData fails if its
         * userInfo field holds an object that is not serializable.
         */
        public static class UserInfoBean implements Serializable{

            private String nickName;
            private String userName;
            private String uid;
            private String avatar;


            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserName() {
                return userName;
            }

            public String getUid() {
                return uid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }

    public static class GroupData implements Serializable{

        /**
         * Follows the same pattern as isFriend: setOnGroup and isOnGroup() describe a property
         * named onGroup, while the field is named isOnGroup.
         */
        private boolean isOnGroup;
        private GroupInfoBean groupInfo;
        private String shareUserUid;
        /**
         * Held as a String, not a number, so it has to be parsed before any arithmetic.
         */
        private String showGroupCountOfAdm;
        /**
         * Null until it is set; the getter returns the stored list itself, so changes to it are
         * visible to every holder.
         */
        private List<GroupMemberListBean> groupMemberList;

        public String getShowGroupCountOfAdm() {
            return showGroupCountOfAdm;
        }

        public void setOnGroup(boolean onGroup) {
            isOnGroup = onGroup;
        }

        public void setShareUserUid(String shareUserUid) {
            this.shareUserUid = shareUserUid;
        }

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public void setGroupMemberList(List<GroupMemberListBean> groupMemberList) {
            this.groupMemberList = groupMemberList;
        }

        public List<GroupMemberListBean> getGroupMemberList() {
            return groupMemberList;
        }

        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        public String getShareUserUid() {
            return shareUserUid;
        }

        public void setShowGroupCountOfAdm(String showGroupCountOfAdm) {
            this.showGroupCountOfAdm = showGroupCountOfAdm;
        }

        public boolean isOnGroup() {
            return isOnGroup;
        }


        /**
         * The accessors for gStatus and gName keep a lowercase g after get and set, as in
         * getgStatus and setgName. Bean introspection maps these back to properties named gStatus
         * and gName.
         */
        public static class GroupInfoBean implements Serializable{

            /**
             * gStatus and groupStatus are separate ints, and so are estoppelStatus and
             * isNeedVerify. Each keeps whatever value it was given; none is derived from another
             * or checked against a range.
             */
            private int gStatus;
            private String gid;
            private int estoppelStatus;
            private int groupMemberCount;
            private int isNeedVerify;
            private int maxMemberCount;
            private String gName;
            private String avatar;
            private int groupStatus;

            public void setgStatus(int gStatus) {
                this.gStatus = gStatus;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public void setEstoppelStatus(int estoppelStatus) {
                this.estoppelStatus = estoppelStatus;
            }

            public void setGroupMemberCount(int groupMemberCount) {
                this.groupMemberCount = groupMemberCount;
            }

            public int getIsNeedVerify() {
                return isNeedVerify;
            }

            public int getGroupMemberCount() {
                return groupMemberCount;
            }

            public int getgStatus() {
                return gStatus;
            }

            public String getGid() {
                return gid;
            }

            public void setMaxMemberCount(int maxMemberCount) {
                this.maxMemberCount = maxMemberCount;
            }

            public void setgName(String gName) {
                this.gName = gName;
            }

            public int getEstoppelStatus() {
                return estoppelStatus;
            }

            public String getgName() {
                return gName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getMaxMemberCount() {
                return maxMemberCount;
            }

            public void setGroupStatus(int groupStatus) {
                this.groupStatus = groupStatus;
            }

            public int getGroupStatus() {
                return groupStatus;
            }

            public void setIsNeedVerify(int isNeedVerify) {
                this.isNeedVerify = isNeedVerify;
            }
        }

        /**
         * One member row. Flag-like values such as msgTop and msgNoPromt are strings, and
         * serialNumber is an int; this class validates none of them.
         */
        public static class GroupMemberListBean implements Serializable{

            private String nickName;
            private String msgNoPromt;
            private String msgTimeStart;
            private int serialNumber;
            private String msgTop;
            private String userAvatarFileName;
            private String role;
            public void setMsgTop(String msgTop) {
                this.msgTop = msgTop;
            }

            public void setRole(String role) {
                this.role = role;
            }

            /**
             * Reads the userUid field declared just below it; Java allows a method to use a field
             * declared later in the class body.
             */
            public String getUserUid() {
                return userUid;
            }

            private String userUid;
            public String getUserAvatarFileName() {
                return userAvatarFileName;
            }


            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMsgNoPromt() {
                return msgNoPromt;
            }

            public int getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(int serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getMsgTop() {
                return msgTop;
            }

            public String getMsgTimeStart() {
                return msgTimeStart;
            }

            public void setMsgNoPromt(String msgNoPromt) {
                this.msgNoPromt = msgNoPromt;
            }

            public void setUserAvatarFileName(String userAvatarFileName) {
                this.userAvatarFileName = userAvatarFileName;
            }

            public void setMsgTimeStart(String msgTimeStart) {
                this.msgTimeStart = msgTimeStart;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRole() {
                return role;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }
        }
    }
}
