/*
 * Requests one month of sign-in point activity for a user from ApiPath.signInGetPointRecords, with
 * year, month and uid sent as JSON Strings. Response carries the month's gained and used totals
 * plus a list of RecordEntity items. Each RecordEntity has a creation time, operation type, remark
 * and amount.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInGetPointRecordApi implements IRequestApi, IRequestType {
    /**
     * Sent as given with no format check, so setMonth("3") and setMonth("03") put different values
     * in the body; year works the same way.
     */
    private String month;
    private String userUid;
    private String year;

    public SignInGetPointRecordApi setYear(String year) {
        this.year = year;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.signInGetPointRecords;
    }

    public SignInGetPointRecordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SignInGetPointRecordApi setMonth(String month) {
        this.month = month;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * The totals are Strings, and the list stays null if it is never set; toString prints a null
     * list as null.
     */
    public static class Response {

        private String gainIntegral;  //月成长值获得
        private String useIntegral;  //月成长值使用
        private List<RecordEntity> integralRecordVos; //积分成长值详情
        public String getGainIntegral() {
            return gainIntegral;
        }

        public void setIntegralRecordVos(List<RecordEntity> integralRecordVos) {
            this.integralRecordVos = integralRecordVos;
        }

        public String getUseIntegral() {
            return useIntegral;
        }

        public void setUseIntegral(String useIntegral) {
            this.useIntegral = useIntegral;
        }

        @Override
        public String toString() {
            // Labels integralRecordVos as items, and each element prints through its own toString.
            return "Response{" +
                    "useIntegral='" + useIntegral + '\'' +
                    "gainIntegral='" + gainIntegral + '\'' +
                    ", items=" + integralRecordVos +
                    '}';
        }

        public void setGainIntegral(String gainIntegral) {
            this.gainIntegral = gainIntegral;
        }

        public List<RecordEntity> getIntegralRecordVos() {
            return integralRecordVos;
        }
    }


    /**
     * Holds one line of the point history; createTime is a long and money a String, so the amount
     * needs parsing before any sum.
     */
    public static class RecordEntity {


        private long createTime;  //时间
        private int opeType;  //操作类型
        private String remark;  //备注
        private String money;  //今日积分汇总

        public String getRemark() {
            return remark;
        }

        public void setOpeType(int opeType) {
            this.opeType = opeType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String toString() {
            // Logs createTime under the label date and money under pointTodayTotal, so search logs
            // by those labels; opeType appears in quotes even though it is an int.
            return "RecordEntity{" +
                    "date=" + createTime +
                    ", opeType='" + opeType + '\'' +
                    ", remark='" + remark + '\'' +
                    ", pointTodayTotal='" + money + '\'' +
                    '}';
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getOpeType() {
            return opeType;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

}
