/*
 * Describes one call to the server's user role authority endpoint and the shape of its reply, for
 * use with the com.hjq.http request library. A caller sets the user id through the chained setter
 * and hands the object to that library, which reads the path from getApi and the body encoding
 * from getBodyType. The reply is held in UserRoleAuthorityBean, which has one nested bean per
 * permission. Every nested bean carries the same three strings, authorityKey, configValue and
 * configData, and ShowTeamBean adds role details. Nothing here interprets the values; callers read
 * them through the getters and decide what they mean.
 */
package com.garmevo.base.http.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * Implements both library interfaces, so one object supplies both the endpoint path and the body
 * encoding. Both are fixed for every instance, and the only state it keeps is userUid, so each
 * instance is simply built, filled and sent.
 */
public class UserRoleAuthorityApi implements IRequestApi , IRequestType {

    /**
     * The only request value the object holds. It stays null until setUserUid is called, and
     * nothing here rejects a null or empty id, so whatever was or was not set is what gets sent.
     */
    private String userUid;

    /**
     * Returns this so the id can be set in the same expression that builds the request, as in new
     * UserRoleAuthorityApi().setUserUid(uid). Calling it twice keeps only the last value.
     */
    public UserRoleAuthorityApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Gives a path relative to the server base, not a full URL. The library joins it with the host
     * it is configured with, so moving to another host needs no change here.
     */
    @NonNull
    @Override
    public String getApi() {
        return "/biz/user/getUserRoleAuthorityList";
    }

    /**
     * Keep stops code shrinking from removing or renaming this class and its members, which
     * matters if the reply is filled by reflection from member names. Serializable lets a filled
     * reply be passed in a Bundle or stored. No serialVersionUID is declared here or in the nested
     * classes, so the JVM derives one from each class's shape, and adding or removing a member
     * makes earlier serialized copies unreadable.
     */
    @Keep
    public static class UserRoleAuthorityBean implements Serializable {

        /**获取文件助手权限*/
        private ShowFileAssistantBean isShowFileAssistant;
        /**获取群发助手权限*/
        private GroupHairAssistantBean groupHairAssistant;
        /**获取群组查看用户阅读权限*/
        private ShowUserReadBean showUserRead;
        /**获取删除信息的权限*/
        private DeleteMessageBean deleteMessage;
        /**获取群组查看群成员人数权限*/
        private ShowGroupPersonNumBean showGroupPersonNum;
        /**获取展示团队权限*/
        private ShowTeamBean showTeam;
        /**获取头像logo权限*/
        private ShowHeadLogoBean showHeadLogo;
        /**获取是否允许添加好友权限*/
        private AllowAddFriendBean allowAddFriend;
        /**获取创建群聊权限*/
        private CreateGroupBean createGroup;
        /**获取远程删除信息的权限*/
        private RemoteDeleteMessageBean remoteDeleteMessage;
        /**获取是否展示角色权限*/
        private ShowRoleNameBean showRoleName;
        /**获取群安全权限*/
        private GroupSecurityBean groupSecurity;
        /**获取发送图片和视频权限*/
        private UpImageVideoFileBean upImageVideoFile;
        /**获取发送文件权限*/
        private UpFileBean upFile;
        /**
         * Its accessors are named TranslationSwitch while the field keeps the snake-case name
         * translation_switch. A mapper working from field names therefore looks for
         * translation_switch, while callers use getTranslationSwitch and setTranslationSwitch.
         */
        private TranslationSwitch translation_switch;

        /**
         * All accessors in this class are plain assignments and reads with no checks or copying.
         * Any permission entry that was never received or set stays null, so callers must
         * null-check each getter result before reading its strings.
         */
        public void setUpImageVideoFile(UpImageVideoFileBean upImageVideoFile) {
            this.upImageVideoFile = upImageVideoFile;
        }

        public TranslationSwitch getTranslationSwitch() {
            return translation_switch;
        }

        public void setAllowAddFriend(AllowAddFriendBean allowAddFriend) {
            this.allowAddFriend = allowAddFriend;
        }

        public void setDeleteMessage(DeleteMessageBean deleteMessage) {
            this.deleteMessage = deleteMessage;
        }

        public void setShowUserRead(ShowUserReadBean showUserRead) {
            this.showUserRead = showUserRead;
        }

        /**
         * Setter and getter drop the is prefix that the field isShowFileAssistant keeps. Code
         * calls setShowFileAssistant and getShowFileAssistant, while the stored field name keeps
         * the prefix.
         */
        public void setShowFileAssistant(ShowFileAssistantBean isShowFileAssistant) {
            this.isShowFileAssistant = isShowFileAssistant;
        }

        public void setShowHeadLogo(ShowHeadLogoBean showHeadLogo) {
            this.showHeadLogo = showHeadLogo;
        }

        public GroupSecurityBean getGroupSecurity() {
            return groupSecurity;
        }

        public ShowHeadLogoBean getShowHeadLogo() {
            return showHeadLogo;
        }

        public DeleteMessageBean getDeleteMessage() {
            return deleteMessage;
        }

        public ShowRoleNameBean getShowRoleName() {
            return showRoleName;
        }

        public AllowAddFriendBean getAllowAddFriend() {
            return allowAddFriend;
        }

        public ShowUserReadBean getShowUserRead() {
            return showUserRead;
        }

        public ShowGroupPersonNumBean getShowGroupPersonNum() {
            return showGroupPersonNum;
        }

        public GroupHairAssistantBean getGroupHairAssistant() {
            return groupHairAssistant;
        }

        public ShowTeamBean getShowTeam() {
            return showTeam;
        }

        public void setShowGroupPersonNum(ShowGroupPersonNumBean showGroupPersonNum) {
            this.showGroupPersonNum = showGroupPersonNum;
        }

        public UpFileBean getUpFile() {
            return upFile;
        }

        /**
         * The accessor names add a Bean suffix that the field remoteDeleteMessage does not have.
         * Use getRemoteDeleteMessageBean and setRemoteDeleteMessageBean for this entry; no
         * getRemoteDeleteMessage exists.
         */
        public RemoteDeleteMessageBean getRemoteDeleteMessageBean() {
            return remoteDeleteMessage;
        }

        public CreateGroupBean getCreateGroup() {
            return createGroup;
        }

        public void setShowTeam(ShowTeamBean showTeam) {
            this.showTeam = showTeam;
        }

        public ShowFileAssistantBean getShowFileAssistant() {
            return isShowFileAssistant;
        }

        public void setCreateGroup(CreateGroupBean createGroup) {
            this.createGroup = createGroup;
        }

        public void setRemoteDeleteMessageBean(RemoteDeleteMessageBean remoteDeleteMessage) {
            this.remoteDeleteMessage = remoteDeleteMessage;
        }

        public UpImageVideoFileBean getUpImageVideoFile() {
            return upImageVideoFile;
        }

        public void setTranslationSwitch(TranslationSwitch translation_switch) {
            this.translation_switch = translation_switch;
        }

        public void setGroupSecurity(GroupSecurityBean groupSecurity) {
            this.groupSecurity = groupSecurity;
        }

        public void setShowRoleName(ShowRoleNameBean showRoleName) {
            this.showRoleName = showRoleName;
        }

        public void setGroupHairAssistant(GroupHairAssistantBean groupHairAssistant) {
            this.groupHairAssistant = groupHairAssistant;
        }

        public void setUpFile(UpFileBean upFile) {
            this.upFile = upFile;
        }

        /**
         * Each permission bean from here down, except ShowTeamBean, has the same three String
         * fields and no behaviour. They are separate types so each outer field has its own
         * declared type, and a change to one type is not seen by the others.
         */
        public static class GroupHairAssistantBean implements Serializable {

            /**
             * All three values are kept as strings exactly as received. Nothing converts
             * configValue to a number or boolean, so any parsing or comparison is the caller's
             * job, and a value never set stays null.
             */
            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigData() {
                return configData;
            }

            public String getConfigValue() {
                return configValue;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }
        }

        public static class ShowGroupPersonNumBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getConfigData() {
                return configData;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }
        }

        public static class CreateGroupBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigData() {
                return configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }


            public String getConfigValue() {
                return configValue;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }
        }

        public static class UpFileBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigValue() {
                return configValue;
            }

            public String getConfigData() {
                return configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }
        }

        /**
         * Reached only through the outer field upImageVideoFile. Its setter and getter on the
         * outer bean are the only way this file stores or returns one.
         */
        public static class UpImageVideoFileBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigData() {
                return configData;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }
        }

        /**
         * Reached through getGroupSecurity and setGroupSecurity. Like its siblings it is
         * Serializable, which the outer bean needs: Java serialization fails on any non-transient
         * field whose type does not implement Serializable.
         */
        public static class GroupSecurityBean implements Serializable {
            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigData() {
                return configData;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getConfigValue() {
                return configValue;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }
        }

        /**
         * The one bean with more than the shared three strings. It also carries a role id and two
         * role names, so code reading the team entry gets the role details together with
         * authorityKey, configValue and configData.
         */
        public static class ShowTeamBean implements Serializable {

            /**
             * Boxed Integer rather than int, so a missing roleId stays null instead of reading as
             * 0. Unboxing it into an int without a null check throws NullPointerException.
             */
            private Integer roleId;
            /**角色名称*/
            private String roleName;
            /**英文名称*/
            private String enName;
            /**
             * These are the same three strings every other permission bean has, so code written
             * for the siblings' authorityKey, configValue and configData reads this entry the same
             * way.
             */
            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigValue() {
                return configValue;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public Integer getRoleId() {
                return roleId;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }
            public String getConfigData() {
                return configData;
            }

            public String getEnName() {
                return enName;
            }

            public void setRoleId(Integer roleId) {
                this.roleId = roleId;
            }
        }

        /**
         * Stored in the outer field allowAddFriend. As with every entry here, a null reference
         * means no value was received or set, and nothing in this file maps null to granted or
         * denied.
         */
        public static class AllowAddFriendBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigData() {
                return configData;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }
        }

        public static class DeleteMessageBean implements Serializable {
            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getConfigData() {
                return configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }
        }

        public static class ShowHeadLogoBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigData() {
                return configData;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }
        }
        /**是否展示角色权限*/
        public static class ShowRoleNameBean implements Serializable {

            /**
             * Declares configData before configValue, unlike the siblings. Field order does not
             * change what the accessors below store or return.
             */
            private String authorityKey;
            private String configData;
            private String configValue;

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getConfigData() {
                return configData;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getConfigValue() {
                return configValue;
            }
        }

        public static class RemoteDeleteMessageBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigData() {
                return configData;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }
        }

        public static class ShowUserReadBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getConfigData() {
                return configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public String getConfigValue() {
                return configValue;
            }
        }

        /**
         * Kept in the outer field isShowFileAssistant, whose accessors drop the is prefix. The
         * type itself holds only the shared three strings.
         */
        public static class ShowFileAssistantBean implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public String getConfigData() {
                return configData;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }
        }

        /**
         * Named without the Bean suffix the other nested types use, yet it has the same three
         * strings. It is held in the outer field translation_switch and reached through
         * getTranslationSwitch.
         */
        public static class TranslationSwitch implements Serializable {

            private String authorityKey;
            private String configValue;
            private String configData;

            public void setConfigData(String configData) {
                this.configData = configData;
            }

            public String getConfigData() {
                return configData;
            }

            public void setAuthorityKey(String authorityKey) {
                this.authorityKey = authorityKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public String getAuthorityKey() {
                return authorityKey;
            }

            public String getConfigValue() {
                return configValue;
            }
        }
    }

    /**
     * JSON tells the library to encode the request as a JSON body rather than as form fields. The
     * server handling /biz/user/getUserRoleAuthorityList must accept that encoding, and every
     * instance of this class uses it.
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
