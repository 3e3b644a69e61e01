/*
 * Requests the robot list for a group and describes each robot in the reply. The group id goes to
 * the robots list path as a form body rather than JSON. RobotModel is the per-robot holder the
 * reply is read into, with one getter and one setter for each field.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class RobotListApi implements IRequestApi, IRequestType {
    private String groupId;
    /**
     * FORM makes this a form-encoded request, unlike the JSON bodies used by most classes in this
     * package.
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * Stores the group id and returns this; it stays null if never set.
     */
    public RobotListApi setGroupId(String s) {
        this.groupId = s;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/robots/list";
    }

    /**
     * Every numeric field here is a boxed Integer or Long, so a value missing from the reply stays
     * null instead of becoming 0.
     */
    public static class RobotModel {

        /**
         * createTime and updateTime are kept as the strings received; nothing here parses them.
         */
        private String createTime;
        /**
         * createUserId, updateUserId and userUid are Long, while groupId is a String, so comparing
         * a robot's groupId with a numeric id needs a conversion.
         */
        private Long createUserId;
        private Integer deleteEditCondition;
        /**
         * Unboxing a null enable or deleteEditCondition into an int throws NullPointerException,
         * so check for null before comparing either one to a number.
         */
        private Integer enable;
        private String groupId;
        private String headPhoto;
        /**
         * hookUuid, ipWhitelist, signatureKey and webhook are plain strings stored exactly as
         * received; no format is checked.
         */
        private String hookUuid;
        private Integer id;
        private String ipWhitelist;
        private String robotDesc;
        private String robotName;
        private String robotType;
        private String signatureKey;
        private String updateTime;
        private Long updateUserId;
        private Long userUid;
        private String webhook;

        public String getGroupId() {
            return groupId;
        }

         

        public void setRobotType(String robotType) {
            this.robotType = robotType;
        }

         

        public void setCreateUserId(Long createUserId) {
            this.createUserId = createUserId;
        }

         

        public String getRobotDesc() {
            return robotDesc;
        }

         

        /**
         * Returns an Integer that is null when the reply had no id.
         */
        public Integer getId() {
            return id;
        }

         

        public Integer getDeleteEditCondition() {
            return deleteEditCondition;
        }

         

        public void setRobotDesc(String robotDesc) {
            this.robotDesc = robotDesc;
        }

         

        /**
         * May return null. Assigning the result straight to an int fails in that case.
         */
        public Integer getEnable() {
            return enable;
        }

         

        public String getCreateTime() {
            return createTime;
        }

         

        public void setUserUid(Long userUid) {
            this.userUid = userUid;
        }

         

        public String getHookUuid() {
            return hookUuid;
        }

         

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

         

        /**
         * May return null; the same holds for getCreateUserId and getUpdateUserId.
         */
        public Long getUserUid() {
            return userUid;
        }

         

        public Long getUpdateUserId() {
            return updateUserId;
        }

         

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

         

        public void setId(Integer id) {
            this.id = id;
        }

         

        public String getHeadPhoto() {
            return headPhoto;
        }

         

        public String getRobotType() {
            return robotType;
        }

         

        public String getIpWhitelist() {
            return ipWhitelist;
        }

         

        public String getSignatureKey() {
            return signatureKey;
        }

         

        public void setEnable(Integer enable) {
            this.enable = enable;
        }

         

        public void setRobotName(String robotName) {
            this.robotName = robotName;
        }

         

        public void setWebhook(String webhook) {
            this.webhook = webhook;
        }

         

        public String getRobotName() {
            return robotName;
        }

         

        public void setSignatureKey(String signatureKey) {
            this.signatureKey = signatureKey;
        }

         

        public void setHookUuid(String hookUuid) {
            this.hookUuid = hookUuid;
        }

         

        public void setIpWhitelist(String ipWhitelist) {
            this.ipWhitelist = ipWhitelist;
        }

         

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

         

        public Long getCreateUserId() {
            return createUserId;
        }

         

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

         

        public void setDeleteEditCondition(Integer deleteEditCondition) {
            this.deleteEditCondition = deleteEditCondition;
        }

         

        public String getUpdateTime() {
            return updateTime;
        }

         

        public String getWebhook() {
            return webhook;
        }

         

        public void setUpdateUserId(Long updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
