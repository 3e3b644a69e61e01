/*
 * Builds the request for a user's sign-in summary and models the reply as the nested Response. The
 * caller sets userUid, and the library sends it as JSON to the sign-in info route. Response then
 * carries the day counts, loyalty values, sign-in flag, time and model, read through getters.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInGetInfoApi implements IRequestApi , IRequestType {
    private String userUid;
    public SignInGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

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

    public static class Response {
        /**
         * The day and loyalty counts are text, while signTime is a long and signModel an int, so
         * counts need parsing before any arithmetic.
         */
        private String signTotalDay;
        private String continuityDay;
        private String signTotalLoyalty;
        private String loyalty;
        private String monthTotalDay;
        /**
         * The accessors are isSignIn and setSignIn, so bean tools see the property as signIn
         * rather than by the field's name.
         */
        private boolean isSignIn;
        /**
         * Defaults to 0 when it is never set.
         */
        private long signTime;
        private int signModel;
        @Override
        public String toString() {
            // Lists every field for logging and quotes only the String ones. For example,
            // signTotalDay "3" with no sign-in prints signTotalDay='3' and isSignIn=false.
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

        public String getSignTotalLoyalty() {
            return signTotalLoyalty;
        }

        public String getMonthTotalDay() {
            return monthTotalDay;
        }
        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }
        public void setMonthTotalDay(String monthTotalDay) {
            this.monthTotalDay = monthTotalDay;
        }

        public void setLoyalty(String loyalty) {
            this.loyalty = loyalty;
        }

        public long getSignTime() {
            return signTime;
        }

        public String getLoyalty() {
            return loyalty;
        }

        public void setSignModel(int signModel) {
            this.signModel = signModel;
        }

        public void setContinuityDay(String continuityDay) {
            this.continuityDay = continuityDay;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public String getSignTotalDay() {
            return signTotalDay;
        }

        public void setSignTotalDay(String signTotalDay) {
            this.signTotalDay = signTotalDay;
        }

        public int getSignModel() {
            return signModel;
        }

        /**
         * The parameter is named signIn, so the field can be assigned without this.; that works
         * only because the two names differ.
         */
        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }

        public String getContinuityDay() {
            return continuityDay;
        }

        public void setSignTotalLoyalty(String signTotalLoyalty) {
            this.signTotalLoyalty = signTotalLoyalty;
        }
    }
}
