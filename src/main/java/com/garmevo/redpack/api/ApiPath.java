/*
 * Holds the relative server routes for the red packet, user balance, payment password,
 * verification code, sign-in and transaction requests. Each request class returns one of these
 * from getApi, so a route is changed here once. Interface fields are implicitly public static
 * final, so every value is a compile-time constant.
 */
package com.garmevo.redpack.api;

public interface ApiPath {
    /**
     * 获得红包信息
     */
    String RedPackInfo = "/biz/redPacket/getInfo";
    /**
     * 红包领取记录分页
     */
    String pageReceive = "/biz/redPacket/pageReceive";
    /**
     * 发红包
     */
    String sendRedPack = "/biz/redPacket/send";
    /**
     * 获取用户余额
     */
    String balance = "/biz/user/balance";
    /**
     * 设置支付密码
     */
    String setPayPassword = "/biz/user/setPayPassword";
    /**
     * 更改支付密码
     */
    String updatePayPassword  = "/biz/user/updatePayPassword";

    /**
     * 验证支付密码
     */
    String validPayPassword = "/biz/user/validPayPassword";

    /**
     * 发送验证码
     */
    String sendVerificationCodeUid = "/auth/account/sendVerificationCode/uid";
    /**
     * Variant of the uid route with a trailing v2 segment; SendVerifyCodeApi targets this route,
     * not the one above.
     */
    String sendVerificationCodeUidV2 = "/auth/account/sendVerificationCode/uid/v2";
    /**
     * 发送验证码
     */
    String sendVerificationCode = "/auth/account/sendVerificationCode";
    /**
     * 签到兑换
     */
    String signInExchange = "/biz/user/balance/signInExchange";
    /**
     * 签到信息
     */
    String signInGetInfo = "/biz/signInRecord/sigInInfo";
    /**
     * 交易流水
     */
    String tradeWater = "/biz/tradeWater/page";
    /**
     * 交易流水详情
     */
    String tradeWaterInfo = "/biz/tradeWater/info";
    /**
     * 申请退款
     */
    String tradeWaterRefund = "/biz/tradeWater/refund";

}
