/*
 * Request for Api.weakPasswordCheck, filled like CheckPwdApi with encryptKey, password and
 * userUid, together with WeakPasswordCheckResult for the reply. The result exposes the type
 * string, the weak flag and a forced-reset flag read from roleConfigMap.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.HashMap;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * description: 检查弱密码接口
 */
public class CheckWeakPassApi implements IRequestType,IRequestApi {

    private String encryptKey;
    private String password;
    private String userUid;

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return Api.weakPasswordCheck;
    }

    public CheckWeakPassApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


    public CheckWeakPassApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public CheckWeakPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * {@link CheckWeakPassApi}
     */
    public static class WeakPasswordCheckResult implements Serializable {

        /**
         * 弱密码提示
         */
        public static final String TYPE_WEAK_PASSWORD = "WEAK_PASSWORD";

        /**
         * 密码与账号一致提示
         */
        public static final String TYPE_PASSWORD_EQ_ACCOUNT = "PASSWORD_EQ_ACCOUNT";



        /**
         * 类型
         */
        private String type;

        /**
         * 检查+密码情况
         */
        private boolean isWeakPassword;

        private HashMap<String, Object> roleConfigMap;

        public String getType() {
            return type;
        }

        public boolean isWeakPassword() {
            return isWeakPassword;
        }

        /**
         * Reads the forced_password_reset entry twice and treats a missing or null entry as false.
         * It returns true only when the value's toString is exactly "true": Boolean.TRUE or the
         * string "true" gives true, while "TRUE" or 1 gives false. roleConfigMap must not be null,
         * or the first get throws NullPointerException.
         */
        public boolean isForcedPasswordReset()
        {
            String value = "true".equals(roleConfigMap.get("forced_password_reset") == null
                    ? "false" : roleConfigMap.get("forced_password_reset").toString()) ? "true" : "false";
            return Boolean.parseBoolean(value);
        }
    }
}
