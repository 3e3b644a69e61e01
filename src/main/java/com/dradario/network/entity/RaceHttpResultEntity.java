/*
 * Holds a configuration result as a plain mutable bean: a url, a url entity and a url list, then
 * feature switches, limits, live-streaming settings, object-storage settings and domain names that
 * callers read back through getters. Values are stored and returned unchanged, except in
 * getMessageRecallTimeMilli, which scales the recall time to milliseconds. verifyAppVersion,
 * checkEnglishSymbol and walletEnable start true, and every other field starts at null, zero or
 * false until its setter runs. Several accessor names differ from their fields: HttpDnsDomain,
 * AndroidKeppliveUrl and SysUploadlogDomain.
 */
package com.dradario.network.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance carries the field defaults.
 * Every setter overwrites its field without checks, and nothing here synchronizes access, so
 * instances shared between threads need outside coordination.
 */
public class RaceHttpResultEntity {

    /**
     * A single address kept next to urlList; no method here keeps the two in step, so a caller
     * must choose which one to read.
     */
    private String url;
    /**
     * Stored and returned by reference with no checks; toString prints it through its own
     * toString, or as null when unset.
     */
    private NetRaceEntity urlEntity;
    /**
     * setUrlList stores the caller's list itself, not a copy, and getUrlList hands back that same
     * object, so later edits by either side are seen by both; null until set.
     */
    private List<String> urlList;
    /**
     * A plain int code whose values are not defined in this class; it reads 0 until setLoginMethod
     * is called.
     */
    private int loginMethod;


    /**
     * 允许用户加好友
     */
    private String allowAddFriends;
    /**
     * A count-like value kept as a String, so callers must parse it and handle null or non-numeric
     * text themselves.
     */
    private String contactsCount;
    /**
     * A flag kept as a String rather than a boolean; this class does not interpret its contents.
     */
    private String allowBeCreateGroup;


    /**
     * 显示用户的消息已读未读
     */
    private String showUserRead;

    /**
     * Held and printed in full by toString, while the server and callback secret fields of the
     * same group are masked there.
     */
    private String video_source_config_zg_appSign;
    /**
     * 默认创建组的数量
     */
    private String defaultCreateGroup;

    /**
     * 问答直播地址
     */
    private String video_source_config;
    /**
     * 国内备用地址
     */
    private String video_source_config_zg_websocket_server_address_backup;

    /**
     * Returned unchanged by getProjectLogo and printed verbatim by toString.
     */
    private String projectLogo;


    /**
     * 允许创建组最大数量
     */
    private String maxGroupCount;

    /**
     * 直播appId
     */
    private String video_source_config_zg_appId;

    /**
     * 直播地址
     */
    private String video_source_config_zg_server_address;



    /**
     * 默认创建群时加入用户
     */
    private String defaultFriendIds;

    /**
     * 直播SERCET
     */
    private String video_source_config_zg_server_secret;

    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 直播SERCET
     */
    private String video_source_config_zg_callback_secret;

    /**
     * oss类型
     */
    private String oss_config_type;

    /**
     * oss桶名称
     */
    private String oss_config_bucket_name;

    /**
     * oss终端节点
     */
    private String oss_config_end_point;

    /**
     * oss 授权
     */
    private String oss_config_access_key;

    /**
     * oss 秘钥
     */
    private String oss_config_secret_key;

    /**
     * oss地区ID
     */
    private String oss_config_region_id;


    /**
     * 群消息发送频率
     */
    private long groupMessageInterval;
    /**
     * 必填邀请人
     */
    private int isMustInviteCode;
    /**
     * 群主和管理员撤回消息时间
     */
    private int groupMangerMessageRecallTime;
    /**
     * 消息撤回时间（分钟）
     */
    private long messageRecallTime;
    /**
     * 只允许群主或者管理员查看群人数
     */
    private int onlyAllowAdminViewGroupPersonCount;
    /**
     * 开启语音和视频通话
     */
    private int enableAudioAndVideoCalls;


    /**
     * appVersion强制校验开关
     */
    private boolean verifyAppVersion=true;
    /**
     * A free-form String stored as given; no check ties it to any fixed set of values.
     */
    private String profilesActive;


    /**
     * captchaVersion and captchaChannel are independent Strings; setting one leaves the other
     * untouched, and both start null.
     */
    private String captchaVersion;
    private String captchaChannel;


    /**
     * Starts null and is only changed through setTenantCode.
     */
    private String tenantCode;

    /**
     * 密码规则正则验证开关
     * true: 打开
     * false： 关闭
     */
    private boolean checkEnglishSymbol=true;
    /**
     * An int code like loginMethod, 0 until set; this class attaches no meaning to its values.
     */
    private int registerMethod;
    /**
     * 华为全局加速
     */
    private String http_dns_domain;

    /**
     * Android保活URL配置
     */
    private String android_kepplive_url;

    /**
     * 华为日志上传
     */
    private String sys_uploadlog_domain;

    //华为oss扩展URL
    /**
     * 华为内部服务器
     */
    private String oss_obs_bucket_name;
    /**
     * 华为内部终端地址
     */
    private String oss_obs_end_point;
    /**
     * 华为Put
     */
    private String oss_obs_custom_domain_put;
    /**
     * 华为get
     */
    private String oss_obs_custom_domain_get;

    //红包是否可用
    private boolean walletEnable = true;

    //中国地方是否允许发送短信服务
    private boolean cnSmsSendCode;

    //是否是马甲包
    private boolean numberAccount;

    //后台定义的心跳包时间
    private long member_active_points_interval;

    /**
     * Returns the raw String. Callers needing a number must parse it, for example "5" to 5, and
     * must handle the null it holds before any setDefaultCreateGroup call.
     */
    public String getDefaultCreateGroup() {
        return defaultCreateGroup;
    }

    public String getVideo_source_config() {
        return video_source_config;
    }

    public void setShowUserRead(String showUserRead) {
        this.showUserRead = showUserRead;
    }

    public String getUrl() {
        return url;
    }

    public String getOss_obs_custom_domain_get() {
        return oss_obs_custom_domain_get;
    }

    /**
     * Reads false until setNumberAccount(true) is called, since the field has no initializer.
     */
    public boolean isNumberAccount() {
        return numberAccount;
    }

    /**
     * Stored in full; only toString prints *** in its place.
     */
    public void setOss_config_access_key(String oss_config_access_key) {
        this.oss_config_access_key = oss_config_access_key;
    }

    public void setVideo_source_config(String video_source_config) {
        this.video_source_config = video_source_config;
    }

    /**
     * Stores the raw value; only getMessageRecallTimeMilli scales it, by 60000.
     */
    public void setMessageRecallTime(long messageRecallTime) {
        this.messageRecallTime = messageRecallTime;
    }

    public String getOss_obs_end_point() {
        return oss_obs_end_point;
    }

    /**
     * Returns the limit as a String, for example "200", leaving parsing and null handling to the
     * caller.
     */
    public String getMaxGroupCount() {
        return maxGroupCount;
    }

    public String getOss_obs_bucket_name() {
        return oss_obs_bucket_name;
    }

    /**
     * Returns the unmasked value; the masking applies to toString alone.
     */
    public String getOss_config_secret_key() {
        return oss_config_secret_key;
    }

    /**
     * Reads true until setCheckEnglishSymbol(false) is called, because of the field initializer.
     */
    public boolean isCheckEnglishSymbol() {
        return checkEnglishSymbol;
    }

    public void setProfilesActive(String profilesActive) {
        this.profilesActive = profilesActive;
    }

    /**
     * A boolean getter with a get prefix rather than is; it returns true until
     * setWalletEnable(false) is called, since the field starts true.
     */
    public boolean getWalletEnable() {
        return walletEnable;
    }

    /**
     * Overwrites the flag outright; nothing here tells an explicit false from one never set.
     */
    public void setCnSmsSendCode(boolean cnSmsSendCode) {
        this.cnSmsSendCode = cnSmsSendCode;
    }

    /**
     * Returns the String exactly as set; this class neither splits nor validates it.
     */
    public String getDefaultFriendIds() {
        return defaultFriendIds;
    }

    public void setVideo_source_config_zg_callback_secret(String video_source_config_zg_callback_secret) {
        this.video_source_config_zg_callback_secret = video_source_config_zg_callback_secret;
    }


    public void setVideo_source_config_zg_server_address(String video_source_config_zg_server_address) {
        this.video_source_config_zg_server_address = video_source_config_zg_server_address;
    }

    public String getVideo_source_config_zg_appId() {
        return video_source_config_zg_appId;
    }

    public void setContactsCount(String contactsCount) {
        this.contactsCount = contactsCount;
    }

    /**
     * An int switch rather than a boolean; it is 0 until set, and the class treats no value as
     * special.
     */
    public int getEnableAudioAndVideoCalls() {
        return enableAudioAndVideoCalls;
    }

    public void setOss_obs_end_point(String oss_obs_end_point) {
        this.oss_obs_end_point = oss_obs_end_point;
    }

    /**
     * Returns the stored reference, or null if setUrlEntity was never called.
     */
    public NetRaceEntity getUrlEntity() {
        return urlEntity;
    }


    public void setVideo_source_config_zg_websocket_server_address_backup(String video_source_config_zg_websocket_server_address_backup) {
        this.video_source_config_zg_websocket_server_address_backup = video_source_config_zg_websocket_server_address_backup;
    }

    public String getOss_obs_custom_domain_put() {
        return oss_obs_custom_domain_put;
    }

    public void setVideo_source_config_zg_appSign(String video_source_config_zg_appSign) {
        this.video_source_config_zg_appSign = video_source_config_zg_appSign;
    }

    public void setVideo_source_config_zg_appId(String video_source_config_zg_appId) {
        this.video_source_config_zg_appId = video_source_config_zg_appId;
    }

    public void setNumberAccount(boolean numberAccount) {
        this.numberAccount = numberAccount;
    }

    public void setOss_obs_custom_domain_put(String oss_obs_custom_domain_put) {
        this.oss_obs_custom_domain_put = oss_obs_custom_domain_put;
    }


    public void setOss_config_bucket_name(String oss_config_bucket_name) {
        this.oss_config_bucket_name = oss_config_bucket_name;
    }

    public String getContactsCount() {
        return contactsCount;
    }

    public boolean isCnSmsSendCode() {
        return cnSmsSendCode;
    }

    public void setDefaultCreateGroup(String defaultCreateGroup) {
        this.defaultCreateGroup = defaultCreateGroup;
    }

    /**
     * The accessor pair is named SysUploadlogDomain, while the field keeps the name
     * sys_uploadlog_domain, which toString also uses as its key.
     */
    public void setSysUploadlogDomain(String sys_uploadlog_domain) {
        this.sys_uploadlog_domain = sys_uploadlog_domain;
    }

    public void setOss_config_type(String oss_config_type) {
        this.oss_config_type = oss_config_type;
    }

    public void setAllowBeCreateGroup(String allowBeCreateGroup) {
        this.allowBeCreateGroup = allowBeCreateGroup;
    }

    /**
     * An int, unlike messageRecallTime, which is long. It has no millisecond helper, so callers
     * scale it themselves.
     */
    public int getGroupMangerMessageRecallTime() {
        return groupMangerMessageRecallTime;
    }

    public void setWalletEnable(boolean walletEnable) {
        this.walletEnable = walletEnable;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Returns the same list object passed to setUrlList, or null; it is neither copied nor wrapped
     * as read-only.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    /**
     * The raw stored value; getMessageRecallTimeMilli gives the millisecond form.
     */
    public long getMessageRecallTime() {
        return messageRecallTime;
    }

    /**
     * True by default through the field initializer; only setVerifyAppVersion(false) turns it off.
     */
    public boolean isVerifyAppVersion() {
        return verifyAppVersion;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public String getVideo_source_config_zg_server_address() {
        return video_source_config_zg_server_address;
    }

    /**
     * A setter named AndroidKeppliveUrl for the field android_kepplive_url; getAndroidKeppliveUrl
     * reads the same field.
     */
    public void setAndroidKeppliveUrl(String android_kepplive_url) {
        this.android_kepplive_url = android_kepplive_url;
    }

    public String getAllowBeCreateGroup() {
        return allowBeCreateGroup;
    }

    public void setOss_config_region_id(String oss_config_region_id) {
        this.oss_config_region_id = oss_config_region_id;
    }

    public String getVideo_source_config_zg_callback_secret() {
        return video_source_config_zg_callback_secret;
    }

    public void setCaptchaChannel(String captchaChannel) {
        this.captchaChannel = captchaChannel;
    }

    public String getShowUserRead() {
        return showUserRead;
    }

    public String getCaptchaChannel() {
        return captchaChannel;
    }

    public String getProfilesActive() {
        return profilesActive;
    }

    /**
     * A camel-case accessor for http_dns_domain; getHttpDnsDomain returns the same field.
     */
    public void setHttpDnsDomain(String http_dns_domain) {
        this.http_dns_domain = http_dns_domain;
    }

    public String getAllowAddFriends() {
        return allowAddFriends;
    }

    public void setEnableAudioAndVideoCalls(int enableAudioAndVideoCalls) {
        this.enableAudioAndVideoCalls = enableAudioAndVideoCalls;
    }

    public String getOss_config_access_key() {
        return oss_config_access_key;
    }

    public String getCaptchaVersion() {
        return captchaVersion;
    }

    /**
     * Replaces only url; urlList and urlEntity keep their values.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpDnsDomain() {
        return http_dns_domain;
    }

    /**
     * Converts minutes to milliseconds in long arithmetic, since messageRecallTime is already
     * long. A value of 2 gives 2 * 60 * 1000 = 120000, 0 gives 0, and a negative value stays
     * negative, scaled the same way.
     */
    public long getMessageRecallTimeMilli() {
        return messageRecallTime * 60 * 1000L;
    }

    public String getOss_config_type() {
        return oss_config_type;
    }

    public String getVideo_source_config_zg_websocket_server_address_backup() {
        return video_source_config_zg_websocket_server_address_backup;
    }

    public void setOss_obs_custom_domain_get(String oss_obs_custom_domain_get) {
        this.oss_obs_custom_domain_get = oss_obs_custom_domain_get;
    }

    /**
     * Returns 0 until setRegisterMethod is called.
     */
    public int getRegisterMethod() {
        return registerMethod;
    }

    public String getOss_config_region_id() {
        return oss_config_region_id;
    }

    public String getOss_config_end_point() {
        return oss_config_end_point;
    }

    /**
     * Stores the int as given; unlike messageRecallTime, it gets no scaling anywhere in this
     * class.
     */
    public void setGroupMangerMessageRecallTime(int groupMangerMessageRecallTime) {
        this.groupMangerMessageRecallTime = groupMangerMessageRecallTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOss_config_bucket_name() {
        return oss_config_bucket_name;
    }

    public int getOnlyAllowAdminViewGroupPersonCount() {
        return onlyAllowAdminViewGroupPersonCount;
    }

    public void setRegisterMethod(int registerMethod) {
        this.registerMethod = registerMethod;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The setter keeps the is prefix in its name although the field is an int; getIsMustInviteCode
     * reads it back.
     */
    public void setIsMustInviteCode(int isMustInviteCode) {
        this.isMustInviteCode = isMustInviteCode;
    }

    public String getVideo_source_config_zg_server_secret() {
        return video_source_config_zg_server_secret;
    }

    public void setOss_obs_bucket_name(String oss_obs_bucket_name) {
        this.oss_obs_bucket_name = oss_obs_bucket_name;
    }

    public void setVideo_source_config_zg_server_secret(String video_source_config_zg_server_secret) {
        this.video_source_config_zg_server_secret = video_source_config_zg_server_secret;
    }

    /**
     * Stores the value without conversion; unlike messageRecallTime, there is no scaled getter for
     * it.
     */
    public void setMember_active_points_interval(long member_active_points_interval) {
        this.member_active_points_interval = member_active_points_interval;
    }

    public String getAndroidKeppliveUrl() {
        return android_kepplive_url;
    }

    public void setCaptchaVersion(String captchaVersion) {
        this.captchaVersion = captchaVersion;
    }

    public String getSysUploadlogDomain() {
        return sys_uploadlog_domain;
    }

    public int getLoginMethod() {
        return loginMethod;
    }

    public void setOss_config_end_point(String oss_config_end_point) {
        this.oss_config_end_point = oss_config_end_point;
    }

    public int getIsMustInviteCode() {
        return isMustInviteCode;
    }

    public void setOnlyAllowAdminViewGroupPersonCount(int onlyAllowAdminViewGroupPersonCount) {
        this.onlyAllowAdminViewGroupPersonCount = onlyAllowAdminViewGroupPersonCount;
    }

    public long getMember_active_points_interval() {
        return member_active_points_interval;
    }

    /**
     * A long value stored as given; this class applies no unit or lower bound to it.
     */
    public void setGroupMessageInterval(long groupMessageInterval) {
        this.groupMessageInterval = groupMessageInterval;
    }

    public void setCheckEnglishSymbol(boolean checkEnglishSymbol) {
        this.checkEnglishSymbol = checkEnglishSymbol;
    }

    /**
     * Accepts any String, including null or non-numeric text; no range is checked here.
     */
    public void setMaxGroupCount(String maxGroupCount) {
        this.maxGroupCount = maxGroupCount;
    }

    public void setDefaultFriendIds(String defaultFriendIds) {
        this.defaultFriendIds = defaultFriendIds;
    }

    public long getGroupMessageInterval() {
        return groupMessageInterval;
    }

    /**
     * The only way to turn off the check, since the field starts true.
     */
    public void setVerifyAppVersion(boolean verifyAppVersion) {
        this.verifyAppVersion = verifyAppVersion;
    }

    public String getVideo_source_config_zg_appSign() {
        return video_source_config_zg_appSign;
    }

    public void setLoginMethod(int loginMethod) {
        this.loginMethod = loginMethod;
    }

    /**
     * Overwrites the tenant code with any String, null included.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setAllowAddFriends(String allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * Null fields print as the text null. The final three booleans are wrapped in quotes, while
     * the earlier booleans are not.
     */
    @Override
    public String toString() {
        // The output is labelled "ConfigInfo" rather than the class name. walletEnable appears
        // under the key enableRedPack, and member_active_points_interval is left out. The key and
        // secret fields are masked; every other field is printed verbatim.
        return "ConfigInfo{" +
                "url='" + url + '\'' +
                ", urlEntity='" + urlEntity + '\'' +
                ", urlList='" + urlList + '\'' +
                ", loginMethod=" + loginMethod +
                ", allowAddFriends='" + allowAddFriends + '\'' +
                ", contactsCount='" + contactsCount + '\'' +
                ", allowBeCreateGroup='" + allowBeCreateGroup + '\'' +
                ", showUserRead='" + showUserRead + '\'' +
                ", video_source_config_zg_appSign='" + video_source_config_zg_appSign + '\'' +
                ", defaultCreateGroup='" + defaultCreateGroup + '\'' +
                ", video_source_config='" + video_source_config + '\'' +
                ", video_source_config_zg_websocket_server_address_backup='" + video_source_config_zg_websocket_server_address_backup + '\'' +
                ", projectLogo='" + projectLogo + '\'' +
                ", maxGroupCount='" + maxGroupCount + '\'' +
                ", video_source_config_zg_appId='" + video_source_config_zg_appId + '\'' +
                ", video_source_config_zg_server_address='" + video_source_config_zg_server_address + '\'' +
                ", defaultFriendIds='" + defaultFriendIds + '\'' +
                ", video_source_config_zg_server_secret='***'" +
                ", projectName='" + projectName + '\'' +
                ", video_source_config_zg_callback_secret='***'" +
                ", oss_config_type='" + oss_config_type + '\'' +
                ", oss_config_bucket_name='" + oss_config_bucket_name + '\'' +
                ", oss_config_end_point='" + oss_config_end_point + '\'' +
                ", oss_config_access_key='***'" +
                ", oss_config_secret_key='***'" +
                ", oss_config_region_id='" + oss_config_region_id + '\'' +
                ", groupMessageInterval=" + groupMessageInterval +
                ", isMustInviteCode=" + isMustInviteCode +
                ", groupMangerMessageRecallTime=" + groupMangerMessageRecallTime +
                ", messageRecallTime=" + messageRecallTime +
                ", onlyAllowAdminViewGroupPersonCount=" + onlyAllowAdminViewGroupPersonCount +
                ", enableAudioAndVideoCalls=" + enableAudioAndVideoCalls +
                ", profilesActive='" + profilesActive + '\'' +
                ", verifyAppVersion=" + verifyAppVersion +
                ", tenantCode='" + tenantCode + '\'' +
                ", checkEnglishSymbol=" + checkEnglishSymbol +
                ", captchaVersion='" + captchaVersion + '\'' +
                ", captchaChannel='" + captchaChannel + '\'' +
                ", registerMethod=" + registerMethod +
                ", http_dns_domain='" + http_dns_domain + '\'' +
                ", android_kepplive_url='" + android_kepplive_url + '\'' +
                ", sys_uploadlog_domain='" + sys_uploadlog_domain + '\'' +
                ", oss_obs_bucket_name='" + oss_obs_bucket_name + '\'' +
                ", oss_obs_end_point='" + oss_obs_end_point + '\'' +
                ", oss_obs_custom_domain_put='" + oss_obs_custom_domain_put + '\'' +
                ", oss_obs_custom_domain_get='" + oss_obs_custom_domain_get + '\'' +
                ", enableRedPack='" + walletEnable + '\'' +
                ", cnSmsSendCode='" + cnSmsSendCode + '\'' +
                ", numberAccount='" + numberAccount + '\'' +
                '}';
    }

    /**
     * Stores the reference given, null included, with no copy.
     */
    public void setUrlEntity(NetRaceEntity urlEntity) {
        this.urlEntity = urlEntity;
    }

    /**
     * Stored in full; only toString masks it.
     */
    public void setOss_config_secret_key(String oss_config_secret_key) {
        this.oss_config_secret_key = oss_config_secret_key;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }
}
