/*
 * Holds one row of a message search result: the matched MsgBean, its send time, the group it
 * belongs to, role names and display flags. It performs no lookups itself. Callers fill it through
 * setters, and only isMe reads through to the wrapped message.
 */
package com.garmevo.imsdk.netty.model;

public class SearchMsgModel {
    private String groupAvatar;
    private String headWearUrl;
    private MsgBean mMsgBean;
    /**
     * Stored as given; its unit is decided by whoever fills it.
     */
    private long sendTime;
    private String groupName;
    private String groupId;
    private String roleName;
    private String roleNameEn;
    /**
     * Accessed through isGroup and setGroup, and isContactDisabled through setContactDisabled,
     * following JavaBean boolean naming.
     */
    private boolean isGroup;
    private boolean isContactDisabled;

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setMsgBean(MsgBean mMsgBean) {
        this.mMsgBean = mMsgBean;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public void setContactDisabled(boolean contactDisabled) {
        isContactDisabled = contactDisabled;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    public long getSendTime() {
        return sendTime;
    }

    public boolean isContactDisabled() {
        return isContactDisabled;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Delegates to the stored MsgBean, so calling it before setMsgBean throws
     * NullPointerException.
     */
    public boolean isMe() {
        return getMsgBean().isMeSend();
    }

    public String getRoleName() {
        return roleName;
    }

    public MsgBean getMsgBean() {
        return mMsgBean;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    /**
     * Starts false and changes only through setInitialized; nothing in this class reads it.
     */
    private boolean initialized;
}
