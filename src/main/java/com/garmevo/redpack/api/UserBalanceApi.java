/*
 * Describes a JSON request to the balance endpoint that carries one user UID, set through a
 * chained setter. It also declares the Result shape that holds the returned balance.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 查询用户账户余额接口
 * <p>
 * 接口路径: /biz/user/balance
 * </p>
 */
public class UserBalanceApi implements IRequestType, IRequestApi {

    /**
     * 用户UID
     */
    private String userUid;

    /**
     * 设置用户UID
     *
     * @param userUid 用户UID
     * @return 当前对象，支持链式调用
     */
    public UserBalanceApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


    // IRequestApi 接口实现

    @Override
    @NonNull
    public String getApi() {
        return "/biz/user/balance";
    }


    // IRequestBody 接口实现

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * 结果返回
     */
    public static class Result {
        /**
         * Kept as text, so reading it applies no floating-point rounding. Callers parse it when
         * they need a number.
         */
        private String balance;

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalance() {
            return balance;
        }
    }

}
