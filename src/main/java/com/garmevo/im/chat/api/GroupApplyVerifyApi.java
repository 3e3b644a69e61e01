/*
 * Sends one decision for a batch of membership requests. The caller supplies the deciding user
 * through setVerfiyUserId, a pass or reject flag, and a list of MemReq pairs, each naming a group
 * and a memreqUuid. The HTTP library posts these as JSON to the groupApplyVerify path. MemReq
 * values can be built from GroupApplyListApi.Result.RecordsBean's groupId and memreqUuid. Result
 * describes one outcome as a memreqUuid, a beStatus string and a boolean result.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 申请处理
 */
public class GroupApplyVerifyApi implements IRequestType, IRequestApi {

    /**
     * verfiyStatus is written only by setVerfiyStatus and stays null until that method is called.
     */
    private String verfiyUserId;
    private String verfiyStatus;

    /**
     * The list passed to setMemreqParams is stored as the same reference, so later changes to it
     * are visible through this object.
     */
    private List<MemReq> memreqParams;

    public GroupApplyVerifyApi setMemreqParams(List<MemReq> memreqParams) {
        this.memreqParams = memreqParams;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupApplyVerifyApi setVerfiyUserId(String verfiyUserId) {
        this.verfiyUserId = verfiyUserId;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupApplyVerify;
    }

    /**
     * 状态 1通过 2不通过
     */
    public GroupApplyVerifyApi setVerfiyStatus(boolean passed) {
        // Starts from the reject value and overrides it only when passed is true. For example,
        // setVerfiyStatus(false) leaves "2" and setVerfiyStatus(true) ends with "1".
        verfiyStatus = "2";
        if (passed) {
            verfiyStatus = "1";
        }
        return this;
    }

    /**
     * The no-argument constructor and setters let a reflection-based mapper create instances. The
     * two-argument constructor builds a pair directly when the list is assembled by hand.
     */
    public static class MemReq implements Serializable {
        private String groupId;
        private String memreqUuid;

        public MemReq() {
        }

        public MemReq(String groupId, String memreqUuid) {
            this.groupId = groupId;
            this.memreqUuid = memreqUuid;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getMemreqUuid() {
            return memreqUuid;
        }

        public void setMemreqUuid(String memreqUuid) {
            this.memreqUuid = memreqUuid;
        }
    }

    /**
     * Each Result names one memreqUuid. result is a boolean, and beStatus is a String, unlike the
     * int beStatus of GroupApplyListApi records.
     */
    public static class Result {

        private String beStatus;
        private String memreqUuid;
        private boolean result;

        public String getMemreqUuid() {
            return memreqUuid;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public boolean isResult() {
            return result;
        }

        public void setMemreqUuid(String memreqUuid) {
            this.memreqUuid = memreqUuid;
        }

        public String getBeStatus() {
            return beStatus;
        }

        public void setBeStatus(String beStatus) {
            this.beStatus = beStatus;
        }
    }

}
