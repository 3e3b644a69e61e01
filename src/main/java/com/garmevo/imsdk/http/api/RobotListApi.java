/*
 * Requests /biz/robots/list for the groupId it sends as a form field rather than JSON, and defines
 * RobotModel, the shape of one robot record in the reply. The request has a single parameter, set
 * through a chainable setter. RobotModel only stores and returns values and has no logic linking
 * its fields.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class RobotListApi implements IRequestApi, IRequestType {
    /**
     * Stays null if setGroupId is never called.
     */
    private String groupId;

    public RobotListApi() {

    }

    public RobotListApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/robots/list";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // FORM encoding, unlike the JSON bodies of the other request classes here, so groupId goes
        // out as a plain key-value field; changing this changes how the server receives it.
        return BodyType.FORM;
    }

    /**
     * All numeric fields are boxed (Integer, Long), so a value absent from the reply stays null
     * instead of 0. Callers must null-check before unboxing; for example getEnable() == 1 throws
     * NullPointerException when enable is null.
     */
    public static class RobotModel {

        /**
         * id : 8
         * robotDesc :
         * robotType : 'outgoing';
         * createTime : 2022-08-17T15:40:01.000+08:00
         * updateTime : 2022-08-17T15:40:01.000+08:00
         * deleteEditCondition : 0
         * enable : 1
         * ipWhitelist :
         */

        private Integer id;
        private String hookUuid;
        private String robotName;
        private String robotDesc;
        private String groupId;
        private String robotType;
        private Long createUserId;
        /**
         * createTime and updateTime are kept as the raw strings from the reply; nothing in this
         * class parses them.
         */
        private String createTime;
        private Long updateUserId;
        private String updateTime;
        private String webhook;
        private Long userUid;
        /**
         * deleteEditCondition and enable are stored exactly as returned, with no range check or
         * meaning applied here.
         */
        private Integer deleteEditCondition;
        private Integer enable;
        /**
         * ipWhitelist and signatureKey are passed through as plain strings with no parsing or
         * validation.
         */
        private String ipWhitelist;
        private String signatureKey;
        private String headPhoto;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getIpWhitelist() {
            return ipWhitelist;
        }

        public void setSignatureKey(String signatureKey) {
            this.signatureKey = signatureKey;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getId() {
            return id;
        }

        public String getHookUuid() {
            return hookUuid;
        }

        public String getRobotName() {
            return robotName;
        }

        public void setUpdateUserId(Long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setRobotDesc(String robotDesc) {
            this.robotDesc = robotDesc;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
        }

        public Integer getEnable() {
            return enable;
        }

        public Integer getDeleteEditCondition() {
            return deleteEditCondition;
        }

        public String getSignatureKey() {
            return signatureKey;
        }

        public Long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Long createUserId) {
            this.createUserId = createUserId;
        }

        public Long getUserUid() {
            return userUid;
        }

        public void setRobotType(String robotType) {
            this.robotType = robotType;
        }

        public void setUserUid(Long userUid) {
            this.userUid = userUid;
        }

        public String getWebhook() {
            return webhook;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setHookUuid(String hookUuid) {
            this.hookUuid = hookUuid;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setIpWhitelist(String ipWhitelist) {
            this.ipWhitelist = ipWhitelist;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Long getUpdateUserId() {
            return updateUserId;
        }

        public void setRobotName(String robotName) {
            this.robotName = robotName;
        }

        public String getRobotType() {
            return robotType;
        }

        public String getRobotDesc() {
            return robotDesc;
        }

        public void setWebhook(String webhook) {
            this.webhook = webhook;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setDeleteEditCondition(Integer deleteEditCondition) {
            this.deleteEditCondition = deleteEditCondition;
        }
    }
}
