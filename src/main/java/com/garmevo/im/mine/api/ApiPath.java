/*
 * Holds the relative endpoint paths, each beginning with a slash, that the request classes in this
 * package return from getApi. Paths under /auth cover logout, account closing, password and
 * security-code actions, while /biz covers friends, profile, translation, sign-in and system
 * settings. The class only holds static String fields; nothing here builds or checks a URL. The
 * fields are read each time getApi runs, and the ones not marked final are plain static variables,
 * so reassigning one at runtime changes the path of every request built afterwards.
 */
package com.garmevo.im.mine.api;

/**
 * @desc: 账号封装接口管理类
 */
public final class ApiPath {


    /**
     * 退出登录
     */
    public static String logout = "/auth/account/outLogin";
    /**
     * 注销账号
     */
    public static String accountClose = "/auth/account/accountClose";
    /**
     * 黑名单列表
     */
    public static String blackList = "/biz/friend/friendBlackList";
    /**
     * 设置隐身
     */
    public static String setShowOffLineStatus = "/biz/user/setShowOffLineStatus";

    /**
     * Password changes go to the resetPassword path under /auth/user, next to the security-code
     * paths rather than the /biz/user profile paths.
     */
    public static String updatePwd = "/auth/user/resetPassword";

    /**
     * 个人账户多方能力对接账户绑定
     */
    public static String characterAccountBind = "/biz/translate/binding";
    /**
     * 个人账户多方能力对接账户查询
     */
    public static String characterAccountGetInfo = "/biz/translate/account/info";
    /**
     * 个人账户多方能力对接账户注册
     */
    public static String characterAccountRegister = "/biz/translate/register";
    /**
     * 个人账户多方能力对接账户解除绑定
     */
    public static String characterAccountUnBind = "/biz/translate/unbinding";


    /**
     * 签到基本信息
     */
    public static String signInGetInfo = "/biz/signInRecord/sigInInfo";

    /**
     * 签到记录
     */
    public static String signInGetRecords = "/biz/signInRecord/getMonthSignInRecord";

    /**
     * 签到积分变动详情
     */
    public static String signInGetPointRecords = "/biz/signInRecord/getMonthPointsDetails";

    /**
     * 签到配置
     */
    public static String signInConfig = "/biz/signInRecord/signConfig";

    /**
     * 今日签到
     */
    public static String signInToday = "/biz/signInRecord/sign";

    /**
     * 更新头像
     */
    public static String updateAvatar = "/biz/user/updateAvatar";

    /**
     * 修改用户昵称
     */
    public static String updateNickname = "/biz/user/updateNickname";

    /**
     * 系统设置
     */
    public static String updateSystemSetting = "/biz/system/setSystemSet";

    //修改名字
    public static String updateUserName = "/biz/user/updateUserName";

    //获取互译信息
    public static final String getUserTranslateDefault = "/biz/userTranslateDefault";
    //互译设置上传
    public static final String userTranslateDefault = "/biz/userTranslateDefault/upload";
    //保存安全密码
    public static final String saveSecurityCode = "/auth/user/security/saveSecurityCode";
    //修改安全密码
    public static final String updateSecurityCode = "/auth/user/security/updateSecurityCode";
    //关闭安全码
    public static final String closeSecurityCode = "/auth/user/security/closeSecurityCode";
    //查询用户是否支持支付密码
    public static final String hasPayPassword = "/biz/user/hasPayPassword";
}
