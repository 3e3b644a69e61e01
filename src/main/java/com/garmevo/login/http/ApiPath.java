package com.garmevo.login.http;

/**
 * @Description api 路径
 **/
final public class ApiPath {

    //图形验证码
    public static String captcha = "/auth/verification/v2/createCode";
    //校验图形验证码
    public static String captchaValid = "/auth/verification/v2/checkVerification";
    //生成文字验证码
    public static String createTextVerCode = "/auth/verification/createTextVerCode";
    //用户登录
    public static String loginV4 = "/auth/account/v4/login";
    //用户登录-使用验证码加强验证
    public static String loginV5 = "/auth/account/v5/login";

    //旧版注册，已经被弃用
    @Deprecated
    public static String register = "/auth/account/registerUserName";
    //注册
    public static String registerWithMode = "/auth/account/v2/register";

    //用户是否存在
    public static String userExist = "/auth/account/v2/checkUserExist";

    //获取验证码
    public static String sendVerificationCodeV2 = "/auth/account/v2/sendVerificationCode";
    //获取验证码V3版
    public static String sendVerificationCodeV3 = "/auth/account/v3/sendVerificationCode";
    //检测验证码
    public static String checkVerification = "/auth/account/v2/verificationCode";


    //安全码登录
    public static String securityCodeLogin = "/auth/account/securityCodeLogin";


    //注销登陆
    public static String logout = "/auth/account/outLogin";

    //重置密码
    public static String resetPwd = "/auth/account/resetPassword";
}
