/*
 * Fetches the user's sign-in summary from ApiPath.signInGetInfo, sending only the uid as JSON. It
 * also defines Response to hold the returned totals, today's flag, the mode and a timestamp. Day
 * counts and loyalty totals are Strings, so callers parse them before doing arithmetic. signModel,
 * isSignIn and signTime are primitives that default to 0 or false when not filled.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @desc: 签到json
 */
public class SignInGetInfoApi implements IRequestApi, IRequestType {
    private String userUid;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.signInGetInfo;
    }

    public SignInGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * toString prints all eight fields, with signModel last rather than in declaration order.
     */
    public static class Response {


        /**
         * A String, so Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException; check before converting.
         */
        private String signTotalDay; //累计签到天数
        private String continuityDay; //连续签到天数
        private String signTotalLoyalty; //累计获得忠诚度
        private String loyalty; //忠诚度
        private String monthTotalDay; //本月签到总天数
        private int signModel; // 签到方式
        /**
         * The field keeps the is prefix, so a mapper binding by field name expects the key
         * isSignIn. Bean-style accessors, however, expose it as the signIn property through
         * isSignIn and setSignIn.
         */
        private boolean isSignIn; //今日是否签到
        /**
         * A long, left at 0 when the response omits it; its unit is not fixed by this class.
         */
        private long signTime; //后台时间

        public void setMonthTotalDay(String monthTotalDay) {
            this.monthTotalDay = monthTotalDay;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "signTotalDay='" + signTotalDay + '\'' +
                    ", continuityDay='" + continuityDay + '\'' +
                    ", signTotalLoyalty='" + signTotalLoyalty + '\'' +
                    ", loyalty='" + loyalty + '\'' +
                    ", monthTotalDay='" + monthTotalDay + '\'' +
                    ", isSignIn=" + isSignIn +
                    ", signTime=" + signTime +
                    ", signModel=" + signModel +
                    '}';
        }

        public String getMonthTotalDay() {
            return monthTotalDay;
        }

        public String getLoyalty() {
            return loyalty;
        }

        public void setContinuityDay(String continuityDay) {
            this.continuityDay = continuityDay;
        }

        public int getSignModel() {
            return signModel;
        }

        public void setSignTotalLoyalty(String signTotalLoyalty) {
            this.signTotalLoyalty = signTotalLoyalty;
        }

        public String getContinuityDay() {
            return continuityDay;
        }

        public void setSignModel(int signModel) {
            this.signModel = signModel;
        }

        public long getSignTime() {
            return signTime;
        }

        public void setSignTotalDay(String signTotalDay) {
            this.signTotalDay = signTotalDay;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getSignTotalDay() {
            return signTotalDay;
        }

        public void setLoyalty(String loyalty) {
            this.loyalty = loyalty;
        }

        public String getSignTotalLoyalty() {
            return signTotalLoyalty;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }
    }
}
