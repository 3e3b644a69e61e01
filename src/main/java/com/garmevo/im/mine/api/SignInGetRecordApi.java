/*
 * Describes the request for one user's sign-in records in a given month and year, and the shape of
 * its reply. A caller chains setUserUid, setMonth and setYear, then hands the object to the HTTP
 * library. The library takes the path from getApi and, because getBodyType returns JSON, sends the
 * fields as a JSON body. The reply maps onto Response, which holds a loyalty total and a list of
 * RecordEntity items.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInGetRecordApi implements IRequestApi, IRequestType {

    /**
     * Each setter returns this, so calls chain in any order; a field never set stays null.
     */
    private String userUid;
    /**
     * Month and year are plain strings, so nothing here checks their range or format.
     */
    private String month;
    private String year;

    public SignInGetRecordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SignInGetRecordApi setMonth(String month) {
        this.month = month;
        return this;
    }

    public SignInGetRecordApi setYear(String year) {
        this.year = year;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // The path constant comes from ApiPath and is resolved against the server the HTTP client
        // is set up with.
        return ApiPath.signInGetRecords;
    }

    /**
     * Reply body, filled by field name from the JSON, so renaming a field changes which key is
     * read.
     */
    public static class Response {

        private List<RecordEntity> signInRecords;

        private String totalLoyalty;

        public void setTotalLoyalty(String totalLoyalty) {
            this.totalLoyalty = totalLoyalty;
        }

        public String getTotalLoyalty() {
            return totalLoyalty;
        }

        public List<RecordEntity> getSignInRecords() {
            return signInRecords;
        }

        public void setSignInRecords(List<RecordEntity> signInRecords) {
            this.signInRecords = signInRecords;
        }

        /**
         * The log labels differ from the field names: totalLoyalty prints as pointTotal and
         * signInRecords as items.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "pointTotal='" + totalLoyalty + '\'' +
                    ", items=" + signInRecords +
                    '}';
        }

    }

    // 每一项的数据
    public static class RecordEntity {
        /**
         * The record time is held as a long, while every amount below is a string and must be
         * parsed before any arithmetic.
         */
        private long createTime;
        /**
         * 当天签到的积分
         */
        private String signMoneyDay;
        /**
         * Printed as pointTodayTotal by toString.
         */
        private String money;
        /**
         * 奖励积分
         */
        private String signMoneyAway;

        @Override
        public String toString() {
            return "RecordEntity{" +
                    "date=" + createTime +
                    ", pointToday='" + signMoneyDay + '\'' +
                    ", pointBonus='" + signMoneyAway + '\'' +
                    ", pointTodayTotal='" + money + '\'' +
                    '}';
        }

        public void setSignMoneyDay(String signMoneyDay) {
            this.signMoneyDay = signMoneyDay;
        }

        public String getSignMoneyDay() {
            return signMoneyDay;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getSignMoneyAway() {
            return signMoneyAway;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setSignMoneyAway(String signMoneyAway) {
            this.signMoneyAway = signMoneyAway;
        }
    }

    /**
     * Declared after the nested classes, but it still belongs to the outer request and makes it
     * send a JSON body.
     */
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
