/*
 * Fetches the sign-in settings for one user uid from ApiPath.signInConfig. It also defines
 * Response, which holds those settings as plain fields with a getter and setter each. The numeric
 * settings are ints, and the rule and reward settings are Strings whose format is not parsed
 * anywhere in this class.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInConfigApi implements IRequestApi, IRequestType {
    private String userUid;

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.signInConfig;
    }

    public SignInConfigApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * Fields not filled from the response keep Java defaults, so an int reads 0 and a String reads
     * null; a 0 here cannot be told apart from a missing value.
     */
    public static class Response {

        private int signInSwitch; //签到开关
        private int signDayMoney;  //每天签到加多少成长值（积分）
        /**
         * Nothing here checks that signMinMoney is at most signMaxMoney, so code drawing a value
         * between them must not assume that order.
         */
        private int signMinMoney;  //随机签到最低积分
        private int signMaxMoney;  //随机签到最高积分
        private String signContinueRule; //连续签到规则
        private String signContinueReward; //连续签到奖励
        /**
         * Held as an unparsed String like signContinueRule.
         */
        private String signRandomRule;
        /**
         * Uses the name signMode, whereas SignInGetInfoApi.Response names its field signModel, so
         * any mapper matching field names binds the two from differently spelled keys.
         */
        private int signMode; //签到模式

        public String getSignContinueReward() {
            return signContinueReward;
        }

        public int getSignMaxMoney() {
            return signMaxMoney;
        }

        public void setSignDayMoney(int signDayMoney) {
            this.signDayMoney = signDayMoney;
        }

        public int getSignMode() {
            return signMode;
        }

        public void setSignMode(int signMode) {
            this.signMode = signMode;
        }

        public int getSignDayMoney() {
            return signDayMoney;
        }

        public String getSignRandomRule() {
            return signRandomRule;
        }

        public void setSignRandomRule(String signRandomRule) {
            this.signRandomRule = signRandomRule;
        }

        public String getSignContinueRule() {
            return signContinueRule;
        }

        public int getSignInSwitch() {
            return signInSwitch;
        }

        public int getSignMinMoney() {
            return signMinMoney;
        }

        public void setSignInSwitch(int signInSwitch) {
            this.signInSwitch = signInSwitch;
        }

        public void setSignContinueReward(String signContinueReward) {
            this.signContinueReward = signContinueReward;
        }

        public void setSignMinMoney(int signMinMoney) {
            this.signMinMoney = signMinMoney;
        }

        public void setSignMaxMoney(int signMaxMoney) {
            this.signMaxMoney = signMaxMoney;
        }

        public void setSignContinueRule(String signContinueRule) {
            this.signContinueRule = signContinueRule;
        }
    }
}
