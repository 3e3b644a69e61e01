/*
 * Request for Api.createTextVerCode naming the loginName and the purpose of the SMS code, sent as
 * a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CreateTextVerCodeApi implements IRequestApi, IRequestType {
   /**
    * 短信验证码用途
    */
    public static final int VERCODE_TYPE_REGIST   = 1; //注册
    public static final int VERCODE_TYPE_LOGIN    = 2; //登录
    public static final int VERCODE_TYPE_FORGET   = 3; //忘记密码
    public static final int VERCODE_TYPE_PAY_FORGET   = 4; //忘记支付密码
    /**
     * Equal to the int default, so a request whose setType is never called is sent with this
     * purpose.
     */
    public static final int VERCODE_TYPE_USER     = 0; //当前使用校验用户


    private String loginName;
    private int type;


    public CreateTextVerCodeApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.createTextVerCode;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Stores any int without checking it against the constants above.
     */
    public CreateTextVerCodeApi setType(int type) {
        this.type = type;
        return this;
    }
}
