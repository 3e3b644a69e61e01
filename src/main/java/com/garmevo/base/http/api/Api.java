/*
 * Holds the relative paths of the server endpoints as static String fields, one per operation,
 * each starting with a slash and grouped under /biz, /auth or /zim-file. Request classes return
 * one of these from getApi, and their HTTP library joins it to the base address. Fields marked
 * final are compile-time constants copied into the code that reads them, so changing one needs a
 * rebuild of those callers. The rest are plain static fields that any code can reassign, and every
 * later read sees the new value.
 */
package com.garmevo.base.http.api;

public class Api {
    //创建群组
    public static String createTeam = "/biz/team/createTeam";

    //生成随机数
    public static String getTeamRandomCode = "/biz/team/getRandomCode";

    //修改群组信息
    public static String updateTeamInfo = "/biz/team/update";

    //获取群默认分享连接
    public static String defaultTeamShare = "/biz/team/defaultShare";

    //获取群分享连接
    public static String teamShare = "/biz/team/share";

    //获取群资料
    public static String teamDetailInfo = "/biz/team/info";

    //获取群列表
    public static String teamList = "/biz/team/teamList";

    //群成员列表
    public static String teamMemberList = "/biz/team/memberList";

    //群踢人
    public static String teamKickMember = "/biz/team/kickTeam";

    //群活动配置
    public static String groupActiveConfiguration = "/biz/group/activity/config/get";

    //首页信息
    public static String teamHomeInfo = "/biz/team/home/v2";

    //刷新token
    public static String refreshToken = "/auth/account/v2/autoToken";

    //获取加密key
    public static String getEncryptKey = "/auth/account/v2/generateEncryptKey";

    //check用户登录方式
    public static String loginType = "/auth/account/getLoginTypes";

    //获取conf
    public static String getConfig = "/biz/system/v2/getSystemConfig";

    /**
     * The only path here under the /zim-file prefix; every other one is under /biz or /auth.
     */
    public static String getStsToken = "/zim-file/file/v1/getSTS";

    //邀请好友
    public static String inviteApi = "/biz/invitation/userInfo";

    //检查用户名
    public static String userPswExist = "/auth/account/v2/checkUser";

    public static String sensitiveApi = "/biz/sensitive/v2/update";

    //投诉与建议
    public static String systemComplain = "/biz/feedback/addFeedBack";

    //检查用户 密码
    public static String checkUserPassword = "/auth/user/checkUserPassword";

    //弱密码检查
    public static String weakPasswordCheck = "/auth/account/checkPassword";

    //authLogin 授权登录
    public static String authLogin = "/auth/web/login/scanEwmLogin";
    //createTextVerCode 创建短信验证码
    public static String createTextVerCode = "/auth/verification/createTextVerCode";

    //收藏
    public static String collectAdd = "/biz/collect/save";
    /**
     * collectDelete, collectList and collectDetail share the /biz/collect prefix with collectAdd;
     * CollectDeleteApi, CollectGetListApi and CollectDetailApi return them from getApi.
     */
    public static String collectDelete = "/biz/collect/delete";
    public static String collectList = "/biz/collect/pageList";
    public static String collectDetail = "/biz/collect/details";
    //创建二维码
    public static final String createQrCode = "/biz/scan/createScanContent/v2";

    //解析二维码
    public static final String resolverQrCode = "/biz/scan/readScanContent";

    //系统设置相关
    public static final String systemSettingInfo = "/biz/system/getSystemSetByuId";

    /**
     * Paired with getTranslateConfig below under the same /biz/userTranslate prefix.
     */
    public static final String uploadTranslateConfig = "/biz/userTranslate/uploadConfig";
    public static final String getTranslateConfig = "/biz/userTranslate/all";

    /**
     * Same path as health below, so either name reaches the same endpoint; reassigning one field
     * does not change the other.
     */
    public static String getNodeInfo = "/biz/sso/connect";

    public static String getUserAuthority = "/biz/user/getUserAuthority";

    public static final String getUserRoleAuthorityList = "/biz/user/getUserRoleAuthorityList";

    public static final String getRoleConfig = "/biz/system/getRoleConfig";

    public static String translateGetChannelList = "/biz/translate/channel";
    public static String translateGetLanguageList = "/biz/translate/language";
    public static String translateGetChannelAndLanguageList = "/biz/translate/channelConfig";
    public static String translateTo = "/biz/translate/translate"; //翻译

    public static String discoveryGetList = "/biz/discoverPage/selectDiscoverPage"; // 点评发现页文章信息

    public static String quickWebGetDetail = "/biz/quickApps/getQuickAppById";  // 读取快应用详情
    public static String quickWebGetList = "/biz/quickApps/selectQuickApps";  // 查询帐号快应用列表
    public static String quickWebUpdate = "/biz/quickApps/updateQuickApp";  // 修改帐号快应用
    public static String quickWebDelete = "/biz/quickApps/deleteQuickApp";  // 删除帐号快应用
    public static String quickWebCreate = "/biz/quickApps/createQuickApp";  // 创建帐号快应用

    /**
     * Shares its path with getNodeInfo above.
     */
    public static String health = "/biz/sso/connect";  // 检查主控制连接情况
    public static final String errorAdd = "/biz/error/add";  // APP上报报错日志
    public static final String dnsReport = "/biz/dns/report"; // 上报DNS解析结果

    /**
     * Returned by AppUpdateApi.getApi.
     */
    public static final String update = "/biz/system/v2/getLatestVersion"; //升级信息
    public static final String USER_INFO = "/biz/user/userInfo";  // 查看用户信息
    /**
     * USER_INFO, BLACK_CHECK, SEND_APPLY and BLACKLIST_OPERATE use upper-case names unlike the
     * rest; BLACK_CHECK and BLACKLIST_OPERATE are the paths of BlackCheckApi and
     * BlacklistOperateApi.
     */
    public static final String BLACK_CHECK = "/biz/friend/blackState";  // 查看黑名单状态
    public static final String SEND_APPLY = "/biz/friend/addFriend";  // 发送好友申请
    public static final String BLACKLIST_OPERATE = "/biz/friend/friendBlack";  // 操作黑名单

    /**
     * Returned by ApplyForceOfflineApi.getApi.
     */
    public static final String applyUnban = "/auth/account/applyUnban"; // 解封

    //群组
    public static final String joinGroup = "/biz/group/groupMemberApplyJoin";
    /**
     * Sits under /biz/message, not under the group prefix of the line above.
     */
    public static final String readAllMessage = "/biz/message/readAllMessage";
}
