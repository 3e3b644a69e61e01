/*
 * Checks a login identity with the server. The request carries an area code, login info and an int
 * login type set through chained setters, and goes out as JSON to the path in the Api constants.
 * The reply is read into Response with two boolean flags, userExit and pwdExit.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UserPswExistApi implements IRequestApi, IRequestType {
    
    private String areaCode;
    private String loginInfo;
    /**
     * A primitive int, so if setLoginType is never called it stays 0 rather than being absent.
     */
    private int loginType;
    public UserPswExistApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public UserPswExistApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.userPswExist;
    }
    public UserPswExistApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }
    
    
    public static class Response {
        private boolean userExit;
        private boolean pwdExit;
        
        public void setUserExit(boolean userExit) {
            this.userExit = userExit;
        }
        public boolean isPwdExit() {
            return pwdExit;
        }
        public void setPwdExit(boolean pwdExit) {
            this.pwdExit = pwdExit;
        }
        public boolean isUserExit() {
            return userExit;
        }
        /**
         * Prints both flags, for example Response{userExit=true, pwdExit=false}, for log output.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "userExit=" + userExit +
                    ", pwdExit=" + pwdExit +
                    '}';
        }
    }
}
