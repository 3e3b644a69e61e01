/*
 * Plain holder for a configuration set that travels with an HTTP race result. It covers feature
 * switches, message limits, project branding, video-service settings, object-storage settings,
 * several domains, and the url, url list and NetRaceEntity tied to it. Fields are read and written
 * through plain accessors with no checks. The one derived value is the recall time converted to
 * milliseconds, and toString renders the whole set with four secret values masked.
 */
package com.welnetia.network.entity;

import java.util.List;

public class RaceHttpResultEntity {
    /**
     * Both boolean switches start true, so an instance whose setters were never called reports
     * both checks as enabled.
     */
    private boolean verifyAppVersion = true;
    private boolean checkEnglishSymbol = true;
    /**
     * The int and long settings default to 0 when never assigned; this class gives no meaning to
     * particular values.
     */
    private int loginMethod;
    private int isMustInviteCode;
    private int registerMethod;
    private int enableAudioAndVideoCalls;
    private int groupMangerMessageRecallTime;
    /**
     * Kept as a raw count; getMessageRecallTimeMilli multiplies it by 60000, so the stored value
     * is treated as minutes.
     */
    private long messageRecallTime;
    private long member_active_points_interval;
    private long groupMessageInterval;
    private String defaultCreateGroup;
    private String captchaVersion;
    /**
     * Holds the caller's NetRaceEntity by reference, so later changes made through its setters
     * show up here and in toString.
     */
    private NetRaceEntity urlEntity;
    private String captchaChannel;
    private String defaultFriendIds;
    private String allowAddFriends;
    /**
     * Values such as contactsCount, allowBeCreateGroup, showUserRead and maxGroupCount are
     * Strings, so callers parse them and deal with null or non-numeric text themselves.
     */
    private String contactsCount;
    private String allowBeCreateGroup;
    private String showUserRead;
    private String video_source_config_zg_appSign;
    private String tenantCode;
    private String video_source_config;
    private String video_source_config_zg_websocket_server_address_backup;
    private String projectLogo;
    private String maxGroupCount;
    private String video_source_config_zg_appId;
    private String video_source_config_zg_server_address;
    /**
     * toString prints *** for this field and the callback secret, but their getters return the
     * stored text unchanged.
     */
    private String video_source_config_zg_server_secret;
    private String projectName;
    private String video_source_config_zg_callback_secret;
    private String oss_config_type;
    private String oss_config_bucket_name;
    private String oss_config_end_point;
    /**
     * The access key and secret key are also replaced by *** in toString while their getters
     * return the full values.
     */
    private String oss_config_access_key;
    private String oss_config_secret_key;
    private String oss_config_region_id;
    private String profilesActive;
    /**
     * This field and android_kepplive_url and sys_uploadlog_domain use camelCase accessors
     * (getHttpDnsDomain and so on), unlike the other snake-case fields, whose accessor names keep
     * the underscores.
     */
    private String http_dns_domain;
    private String android_kepplive_url;
    private String sys_uploadlog_domain;
    private String oss_obs_bucket_name;
    private String oss_obs_end_point;
    private String oss_obs_custom_domain_put;
    private String oss_obs_custom_domain_get;
    private int onlyAllowAdminViewGroupPersonCount;
    /**
     * urlList and url are independent; setting one does not change the other, and the list is
     * stored by reference.
     */
    private List<String> urlList;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_source_config_zg_server_address(String video_source_config_zg_server_address) {
        this.video_source_config_zg_server_address = video_source_config_zg_server_address;
    }

    public void setVideo_source_config_zg_appId(String video_source_config_zg_appId) {
        this.video_source_config_zg_appId = video_source_config_zg_appId;
    }

    /**
     * Returned as stored with no unit conversion, unlike the recall time.
     */
    public long getMember_active_points_interval() {
        return member_active_points_interval;
    }

    public String getOss_obs_bucket_name() {
        return oss_obs_bucket_name;
    }

    public void setOss_config_region_id(String oss_config_region_id) {
        this.oss_config_region_id = oss_config_region_id;
    }

    public void setVideo_source_config_zg_appSign(String video_source_config_zg_appSign) {
        this.video_source_config_zg_appSign = video_source_config_zg_appSign;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public boolean isCheckEnglishSymbol() {
        return checkEnglishSymbol;
    }

    public String getOss_obs_custom_domain_put() {
        return oss_obs_custom_domain_put;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setDefaultCreateGroup(String defaultCreateGroup) {
        this.defaultCreateGroup = defaultCreateGroup;
    }

    public String getCaptchaVersion() {
        return captchaVersion;
    }

    /**
     * Keeps the caller's entity itself, so its trace id, url and sort read here always match that
     * object.
     */
    public void setUrlEntity(NetRaceEntity urlEntity) {
        this.urlEntity = urlEntity;
    }

    /**
     * Raw minutes value; use getMessageRecallTimeMilli when milliseconds are needed.
     */
    public long getMessageRecallTime() {
        return messageRecallTime;
    }

    public void setIsMustInviteCode(int isMustInviteCode) {
        this.isMustInviteCode = isMustInviteCode;
    }

    public String getProfilesActive() {
        return profilesActive;
    }

    @Override
    public String toString() {
        // The label reads ConfigInfo rather than the class name. Strings are quoted and numbers
        // and booleans are not. The four secret fields always print *** whether set or null, and
        // urlList and urlEntity print through their own toString inside quotes.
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
                '}';
    }

    public void setMaxGroupCount(String maxGroupCount) {
        this.maxGroupCount = maxGroupCount;
    }

    public String getOss_config_end_point() {
        return oss_config_end_point;
    }

    /**
     * Returns 0 when never set, the int default.
     */
    public int getRegisterMethod() {
        return registerMethod;
    }

    public void setCaptchaVersion(String captchaVersion) {
        this.captchaVersion = captchaVersion;
    }

    public String getOss_config_type() {
        return oss_config_type;
    }

    /**
     * Writes sys_uploadlog_domain even though the method name drops the underscores.
     */
    public void setSysUploadlogDomain(String sys_uploadlog_domain) {
        this.sys_uploadlog_domain = sys_uploadlog_domain;
    }

    public String getVideo_source_config_zg_server_address() {
        return video_source_config_zg_server_address;
    }

    public void setVideo_source_config_zg_server_secret(String video_source_config_zg_server_secret) {
        this.video_source_config_zg_server_secret = video_source_config_zg_server_secret;
    }

    /**
     * An int with no milliseconds helper, unlike messageRecallTime, so callers convert its unit
     * themselves.
     */
    public int getGroupMangerMessageRecallTime() {
        return groupMangerMessageRecallTime;
    }

    public boolean isVerifyAppVersion() {
        return verifyAppVersion;
    }

    public String getAllowBeCreateGroup() {
        return allowBeCreateGroup;
    }

    /**
     * An int rather than a boolean, so callers compare against specific values; 0 when unset.
     */
    public int getEnableAudioAndVideoCalls() {
        return enableAudioAndVideoCalls;
    }

    public int getOnlyAllowAdminViewGroupPersonCount() {
        return onlyAllowAdminViewGroupPersonCount;
    }

    public int getLoginMethod() {
        return loginMethod;
    }

    /**
     * Returns the value toString hides, unmasked.
     */
    public String getOss_config_access_key() {
        return oss_config_access_key;
    }

    /**
     * Stores the caller's list itself; later changes to that list show through getUrlList and
     * toString.
     */
    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getDefaultFriendIds() {
        return defaultFriendIds;
    }

    public String getVideo_source_config_zg_callback_secret() {
        return video_source_config_zg_callback_secret;
    }

    public NetRaceEntity getUrlEntity() {
        return urlEntity;
    }

    /**
     * Returns the stored list or null when never set; changing the returned list changes this
     * object's state.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    public String getVideo_source_config_zg_appId() {
        return video_source_config_zg_appId;
    }

    public void setAllowAddFriends(String allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    public void setGroupMessageInterval(long groupMessageInterval) {
        this.groupMessageInterval = groupMessageInterval;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Passing false is the only way to clear the default of true.
     */
    public void setVerifyAppVersion(boolean verifyAppVersion) {
        this.verifyAppVersion = verifyAppVersion;
    }

    public String getCaptchaChannel() {
        return captchaChannel;
    }

    public void setOnlyAllowAdminViewGroupPersonCount(int onlyAllowAdminViewGroupPersonCount) {
        this.onlyAllowAdminViewGroupPersonCount = onlyAllowAdminViewGroupPersonCount;
    }

    public String getDefaultCreateGroup() {
        return defaultCreateGroup;
    }

    /**
     * Writes android_kepplive_url; the accessor name is camelCase while the field keeps its
     * underscores.
     */
    public void setAndroidKeppliveUrl(String android_kepplive_url) {
        this.android_kepplive_url = android_kepplive_url;
    }

    /**
     * Returns the full secret key that toString masks.
     */
    public String getOss_config_secret_key() {
        return oss_config_secret_key;
    }

    public void setCaptchaChannel(String captchaChannel) {
        this.captchaChannel = captchaChannel;
    }

    public void setOss_config_bucket_name(String oss_config_bucket_name) {
        this.oss_config_bucket_name = oss_config_bucket_name;
    }

    public String getOss_config_region_id() {
        return oss_config_region_id;
    }

    public void setMessageRecallTime(long messageRecallTime) {
        this.messageRecallTime = messageRecallTime;
    }

    public void setOss_obs_bucket_name(String oss_obs_bucket_name) {
        this.oss_obs_bucket_name = oss_obs_bucket_name;
    }

    public void setRegisterMethod(int registerMethod) {
        this.registerMethod = registerMethod;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Writes http_dns_domain through a camelCase setter name.
     */
    public void setHttpDnsDomain(String http_dns_domain) {
        this.http_dns_domain = http_dns_domain;
    }

    public void setMember_active_points_interval(long member_active_points_interval) {
        this.member_active_points_interval = member_active_points_interval;
    }

    public void setVideo_source_config(String video_source_config) {
        this.video_source_config = video_source_config;
    }

    public void setEnableAudioAndVideoCalls(int enableAudioAndVideoCalls) {
        this.enableAudioAndVideoCalls = enableAudioAndVideoCalls;
    }

    /**
     * Returns the String as stored; turning it into a number is left to the caller.
     */
    public String getMaxGroupCount() {
        return maxGroupCount;
    }

    public long getGroupMessageInterval() {
        return groupMessageInterval;
    }

    /**
     * Reads android_kepplive_url; returns null if no setter has run.
     */
    public String getAndroidKeppliveUrl() {
        return android_kepplive_url;
    }

    public void setOss_obs_custom_domain_get(String oss_obs_custom_domain_get) {
        this.oss_obs_custom_domain_get = oss_obs_custom_domain_get;
    }

    public void setVideo_source_config_zg_websocket_server_address_backup(String video_source_config_zg_websocket_server_address_backup) {
        this.video_source_config_zg_websocket_server_address_backup = video_source_config_zg_websocket_server_address_backup;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getOss_obs_custom_domain_get() {
        return oss_obs_custom_domain_get;
    }

    public void setOss_config_type(String oss_config_type) {
        this.oss_config_type = oss_config_type;
    }

    public String getContactsCount() {
        return contactsCount;
    }

    public void setOss_config_access_key(String oss_config_access_key) {
        this.oss_config_access_key = oss_config_access_key;
    }

    /**
     * Like setVerifyAppVersion, only an explicit false turns this switch off.
     */
    public void setCheckEnglishSymbol(boolean checkEnglishSymbol) {
        this.checkEnglishSymbol = checkEnglishSymbol;
    }

    /**
     * Converts minutes to milliseconds; for example, 5 becomes 5 * 60 * 1000 = 300000. The product
     * is computed in long because messageRecallTime is long, and a negative value stays negative.
     */
    public long getMessageRecallTimeMilli() {
        return messageRecallTime * 60 * 1000;
    }

    public void setGroupMangerMessageRecallTime(int groupMangerMessageRecallTime) {
        this.groupMangerMessageRecallTime = groupMangerMessageRecallTime;
    }

    public void setContactsCount(String contactsCount) {
        this.contactsCount = contactsCount;
    }

    public void setDefaultFriendIds(String defaultFriendIds) {
        this.defaultFriendIds = defaultFriendIds;
    }

    public void setLoginMethod(int loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setOss_obs_custom_domain_put(String oss_obs_custom_domain_put) {
        this.oss_obs_custom_domain_put = oss_obs_custom_domain_put;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    public void setAllowBeCreateGroup(String allowBeCreateGroup) {
        this.allowBeCreateGroup = allowBeCreateGroup;
    }

    public String getVideo_source_config_zg_appSign() {
        return video_source_config_zg_appSign;
    }

    public String getOss_config_bucket_name() {
        return oss_config_bucket_name;
    }

    public void setProfilesActive(String profilesActive) {
        this.profilesActive = profilesActive;
    }

    public String getVideo_source_config_zg_websocket_server_address_backup() {
        return video_source_config_zg_websocket_server_address_backup;
    }

    /**
     * An int switch read through a get-prefixed method despite its is-style name; 0 when unset.
     */
    public int getIsMustInviteCode() {
        return isMustInviteCode;
    }

    public void setVideo_source_config_zg_callback_secret(String video_source_config_zg_callback_secret) {
        this.video_source_config_zg_callback_secret = video_source_config_zg_callback_secret;
    }

    public String getVideo_source_config() {
        return video_source_config;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setOss_obs_end_point(String oss_obs_end_point) {
        this.oss_obs_end_point = oss_obs_end_point;
    }

    public void setOss_config_end_point(String oss_config_end_point) {
        this.oss_config_end_point = oss_config_end_point;
    }

    public String getOss_obs_end_point() {
        return oss_obs_end_point;
    }

    public void setOss_config_secret_key(String oss_config_secret_key) {
        this.oss_config_secret_key = oss_config_secret_key;
    }

    public void setShowUserRead(String showUserRead) {
        this.showUserRead = showUserRead;
    }

    public String getAllowAddFriends() {
        return allowAddFriends;
    }

    /**
     * Returns the full server secret, which toString shows only as ***.
     */
    public String getVideo_source_config_zg_server_secret() {
        return video_source_config_zg_server_secret;
    }

    public String getShowUserRead() {
        return showUserRead;
    }

    /**
     * Reads sys_uploadlog_domain through a camelCase getter, paired with setSysUploadlogDomain.
     */
    public String getSysUploadlogDomain() {
        return sys_uploadlog_domain;
    }

    /**
     * Reads http_dns_domain; null until setHttpDnsDomain has been called.
     */
    public String getHttpDnsDomain() {
        return http_dns_domain;
    }
}
