/*
 * Describes one request to the pay-password update endpoint, posted as a JSON body. Callers build
 * it with chained setters; each setter stores one value and returns the same object, so the calls
 * can come in any order. Four nested holder types each pair an identifier or key with a secret or
 * code: phone and SMS code, email and mail code, encrypt key and password, and encrypt key and old
 * pay password. Each holder is built whole through its constructor, and its own chained setters
 * can replace either field. Fields that are never set stay null, and the int channel stays 0.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import okhttp3.OkHttpClient;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestClient;

/**
 * 支付密码设置/修改接口
 */
public class UpdatePayPasswordApi implements IRequestApi, IRequestType, IRequestClient {

    @Override
    @NonNull
    public String getApi() {
        return "/biz/user/updatePayPassword";
    }

    /**
     * 加密秘钥
     */
    private String encryptKey;

    /**
     * Stored as given. Nothing in this class encodes payPw with it or checks that the two match.
     */
    public UpdatePayPasswordApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    /**
     * With a JSON body, the nested verification holders go out as nested objects rather than flat
     * form fields.
     */
    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public OkHttpClient getOkHttpClient() {
        // The interface default picks the OkHttpClient for this request object.
        return IRequestClient.super.getOkHttpClient();
    }

    /**
     * 用户UID
     */
    private String userUid;

    public UpdatePayPasswordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * 短信验证
     */
    private PhoneVer phoneVerification;

    /**
     * Phone number and SMS code pair. The constructor needs both, and each setter replaces one
     * field and returns the holder so calls can chain.
     */
    public static class PhoneVer {
        private String phone;//手机号码
        private String code;//短信验证码

        public PhoneVer(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        public PhoneVer setCode(String code) {
            this.code = code;
            return this;
        }

        public PhoneVer setPhone(String phone) {
            this.phone = phone;
            return this;
        }
    }

    /**
     * 渠道类型
     */
    private int channel;

    /**
     * Stores the channel number as given. No range is checked here, and if this is never called
     * the field stays 0.
     */
    public UpdatePayPasswordApi setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 新支付密码
     */
    private String payPw;

    public UpdatePayPasswordApi setPayPw(String payPw) {
        this.payPw = payPw;
        return this;
    }

    /**
     * Attaches the holder object itself, so later setter calls on that holder change what this
     * request carries.
     */
    public UpdatePayPasswordApi setPhoneVerification(PhoneVer phoneVerification) {
        this.phoneVerification = phoneVerification;
        return this;
    }

    /**
     * 邮箱验证
     */
    private EmailVer emailVerification;

    /**
     * Same shape as PhoneVer, with an email address in place of the phone number.
     */
    public static class EmailVer {
        private String email;//邮箱地址
        private String code;//邮箱验证码

        public EmailVer setEmail(String email) {
            this.email = email;
            return this;
        }

        public EmailVer(String email, String code) {
            this.email = email;
            this.code = code;
        }

        public EmailVer setCode(String code) {
            this.code = code;
            return this;
        }
    }

    public UpdatePayPasswordApi setEmailVerification(EmailVer emailVerification) {
        this.emailVerification = emailVerification;
        return this;
    }

    /**
     * 密码验证
     */
    private PsdVer passwordVerification;

    /**
     * Same two-field shape as OldPsdVer; only the name of the second field differs.
     */
    public static class PsdVer {
        private String encryptKey;//加密串
        private String password;//密码

        public PsdVer setPassword(String password) {
            this.password = password;
            return this;
        }

        public PsdVer setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public PsdVer(String encryptKey, String password) {
            this.encryptKey = encryptKey;
            this.password = password;
        }
    }

    public UpdatePayPasswordApi setPasswordVerification(PsdVer passwordVerification) {
        this.passwordVerification = passwordVerification;
        return this;
    }

    /**
     * 原支付密码验证
     */
    private OldPsdVer oldPayPasswordVerification;

    /**
     * Carries the current pay password with its encrypt key. It is set through
     * setOldPayPasswordVerification, separately from the new payPw.
     */
    public static class OldPsdVer {
        private String encryptKey;//加密串
        private String oldPayPassword;//旧支付密码

        public OldPsdVer(String encryptKey, String oldPayPassword) {
            this.encryptKey = encryptKey;
            this.oldPayPassword = oldPayPassword;
        }

        public OldPsdVer setOldPayPassword(String oldPayPassword) {
            this.oldPayPassword = oldPayPassword;
            return this;
        }

        public OldPsdVer setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }
    }

    public UpdatePayPasswordApi setOldPayPasswordVerification(OldPsdVer oldPayPasswordVerification) {
        this.oldPayPasswordVerification = oldPayPasswordVerification;
        return this;
    }

}
