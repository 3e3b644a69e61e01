/*
 * Requests /biz/user/userInfo for one userUid as JSON and defines Response, which maps the reply
 * into a uid and a user name.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserInfoApi implements IRequestApi, IRequestType {
    private String userUid;

    public UserInfoApi() {

    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * This is the only request parameter; it stays null if this setter is skipped.
     */
    public UserInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/user/userInfo";
    }

    /**
     * Plain holder filled from the reply; toString quotes both fields, so a missing name shows as
     * 'null' in logs.
     */
    public static class Response {
        private String userUid;
        private String userName;

        public String getUserUid() {
            return userUid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "userUid='" + userUid + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }
}
