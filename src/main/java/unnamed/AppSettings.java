/*
 * Persists app configuration and per-user state in SPUtils shared preferences, mostly as strings
 * or Gson JSON, and exposes getters and setters through a lazily created singleton. Server data
 * comes in through saveBootInfo, applyRoleAuthority and the translate-config methods. These split
 * it into individual keys, mirror two flags into FeatureFlags, or forward settings to
 * TranslateManager. Keys scoped to a user, session or enterprise take the form prefix_id.
 * Separately, each instance keeps an in-memory per-group send-time map for throttling, which is
 * not persisted.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.base.http.api.GetTranslateConfigApi;
import com.garmevo.base.http.api.GroupActiveConfigurationApi;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.api.UserRoleAuthorityApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.translate.TranslateEntity;
import com.garmevo.base.translate.TranslateManager;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.proto.message.UserTranslateConfigUploadMessage;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSettings {

    /**
     * Set only through setEnabled; isSendAllowed and reset do not read or change it.
     */
    public boolean enabled;
    /**
     * Group id to the last send timestamp recorded by recordSendTime, held only in memory;
     * isSendAllowed checks it before falling back to the database.
     */
    public ArrayMap<String,Long> sendTimes = new ArrayMap<>();
    /**
     * Minimum gap in milliseconds that isSendAllowed requires between sends to one group; reset
     * restores this 2000 default.
     */
    public long minSendInterval = 2000;

    /**
     * Applied separately to each account type's list in saveLastLoginAccount, so the total can
     * exceed this when several types are used.
     */
    public static int maxAccountHistory = 5;//最多记录5个历史登录账号


    /**
     * Gson shape stored under "lastLoginAccount": account type mapped to that type's accounts,
     * most recent first.
     */
    public static class LastLoginEntity {

        private Map<Integer, List<String>> account;

        public Map<Integer, List<String>> getAccount() {
            return account;
        }

        public void setAccount(Map<Integer, List<String>> account) {
            this.account = account;
        }

        @Override
        public String toString() {
            return "LastLoginEntity{" +
                    "account=" + account +
                    '}';
        }
    }


    /**
     * Splits the boot payload into individual keys for quick reads, and also stores the whole
     * object as JSON so getBootInfo can rebuild it.
     */
    public void saveBootInfo(BootInfo bean) {
        String json = GsonProvider.getGson().toJson(bean);
        SPUtils.getInstance().put("baseUrl", bean.getConfigInfo().getUrl(), true);
        String address = bean.getTcpAddress();
        if (address != null) {
            // A "host:9000" address yields tcpHost "host" and tcpPort "9000"; an address without a
            // colon keeps the whole string as host and falls back to port "5280".
            String[] arr = address.split(":");
            SPUtils.getInstance().put("tcpHost", arr[0], true);
            if (arr.length > 1) {
                SPUtils.getInstance().put("tcpPort", arr[1], true);
            } else {
                SPUtils.getInstance().put("tcpPort", "5280", true);
            }
        }
        if (bean.getConfigInfo().getUrl() != null) {
            try {
                // Only the scheme is kept, e.g. "https" from an https URL; a malformed URL prints
                // the stack trace and leaves any previously stored scheme unchanged.
                URI uri = new URI(bean.getConfigInfo().getUrl());
                SPUtils.getInstance().put("scheme", uri.getScheme(), true);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        // Written without the commit flag, unlike the other keys here, so SPUtils saves it with
        // its default asynchronous write.
        SPUtils.getInstance().put("loganHost", bean.getConfigInfo().getSysUploadlogDomain());

        // The full JSON is written last, after the derived keys above.
        SPUtils.getInstance().put("bootInfo", json, true);
    }


    /**
     * Returns whatever Gson parses from the last saveBootInfo JSON; no fields are checked.
     */
    public BootInfo getBootInfo() {
        String json = SPUtils.getInstance().getString("bootInfo");
        return GsonProvider.getGson().fromJson(json, BootInfo.class);
    }

    /**
     * Each permission falls back to "true" when the server omits its entry, so a missing entry
     * enables the feature rather than disabling it.
     */
    public void applyRoleAuthority(UserRoleAuthorityApi.UserRoleAuthorityBean bean) {

        SPUtils.getInstance().put("groupHairAssistant", bean.getGroupHairAssistant() != null ? bean.getGroupHairAssistant().getConfigValue() : "true", true);//群发助手
        SPUtils.getInstance().put("showGroupPersonNum", bean.getShowGroupPersonNum() != null ? bean.getShowGroupPersonNum().getConfigValue() : "true", true);//群人数
        SPUtils.getInstance().put("createGroup", bean.getCreateGroup() != null ? bean.getCreateGroup().getConfigValue() : "true", true);//创群
        SPUtils.getInstance().put("upFile", bean.getUpFile() != null ? bean.getUpFile().getConfigValue() : "true", true);//附件
        SPUtils.getInstance().put("upImageVideoFile", bean.getUpImageVideoFile() != null ? bean.getUpImageVideoFile().getConfigValue() : "true", true);//发送图片和视频
        // The size limits are stored only while the matching feature is "true"; otherwise the
        // previously saved limit is left in place, and getMaxUploadSize falls back to "0" if none
        // was ever saved.
        if (bean.getUpFile() != null && "true".equals(bean.getUpFile().getConfigValue())) {
            SPUtils.getInstance().put("maxUploadSize", bean.getUpFile().getConfigData(), true);//附件发送大小限制
        }
        if (bean.getUpImageVideoFile() != null && "true".equals(bean.getUpImageVideoFile().getConfigValue())) {
            SPUtils.getInstance().put("maxUpImageVideoFileSize", bean.getUpImageVideoFile().getConfigData(), true);//图片视频大小限制
        }
        SPUtils.getInstance().put("groupSecurity", bean.getGroupSecurity() != null ? bean.getGroupSecurity().getConfigValue() : "true", true);//群安全
        SPUtils.getInstance().put("showTeam", bean.getShowTeam() != null ? bean.getShowTeam().getConfigValue() : "true", true);//团队显示
        SPUtils.getInstance().put("allowAddFriend", bean.getAllowAddFriend() != null ? bean.getAllowAddFriend().getConfigValue() : "true", true);//允许添加好友
        SPUtils.getInstance().put("deleteMessage", bean.getDeleteMessage() != null ? bean.getDeleteMessage().getConfigValue() : "true", true);//消息删除
        SPUtils.getInstance().put("showHeadLogo", bean.getShowHeadLogo() != null ? bean.getShowHeadLogo().getConfigValue() : "true", true);//头像显示
        SPUtils.getInstance().put("showRoleName", bean.getShowRoleName() != null ? bean.getShowRoleName().getConfigValue() : "true", true);//角色显示
        SPUtils.getInstance().put("remoteDeleteMessage", bean.getRemoteDeleteMessageBean() != null ? bean.getRemoteDeleteMessageBean().getConfigValue() : "true", true);//远程删除消息
        SPUtils.getInstance().put("role_show_read", bean.getShowUserRead() != null ? bean.getShowUserRead().getConfigValue() : "true", true);//已读角色
        String localShowFileAssistant = bean.getShowFileAssistant() != null ? bean.getShowFileAssistant().getConfigValue() : "true";
        SPUtils.getInstance().put("show_file_assistant",localShowFileAssistant, true);//是否展示文件助手
        // Mirrored into FeatureFlags so in-memory checks see the new value without reading
        // preferences; only an exact "true" turns the flag on.
        FeatureFlags.fileHelperVisible = localShowFileAssistant.equals("true");

        String localShowTranslation = bean.getTranslationSwitch() != null ? bean.getTranslationSwitch().getConfigValue() : "true";
        SPUtils.getInstance().put("translate_switch",localShowTranslation, true);//是否展示翻译
        FeatureFlags.translateEnabled = localShowTranslation.equals("true");

        // Records when permissions were last applied; written without the commit flag.
        SPUtils.getInstance().put("roleChangeTime", System.currentTimeMillis());//角色更新时间
        new StringBuilder().append("update = ").append(System.currentTimeMillis());
    }


    public String getGroupHairAssistant() {//群发助手
        return SPUtils.getInstance().getString("groupHairAssistant", "true");
    }

    /**
     * The "false" default only applies before applyRoleAuthority has ever run, since that method
     * always writes this key, using "true" when the server omits it.
     */
    public String getShowGroupPersonNum() {//群人数
        return SPUtils.getInstance().getString("showGroupPersonNum", "false");
    }

    public String getCreateGroup() {//创群
        return SPUtils.getInstance().getString("createGroup", "true");
    }

    public String getUpFile() {//附件
        return SPUtils.getInstance().getString("upFile", "true");
    }

    public String getUpImageVideoFile() {//发送图片和视频
        return SPUtils.getInstance().getString("upImageVideoFile", "true");
    }

    /**
     * As with group person count, this "false" fallback differs from the "true" that
     * applyRoleAuthority stores for a missing entry.
     */
    public String getGroupSecurity() {//群安全
        return SPUtils.getInstance().getString("groupSecurity", "false");
    }

    public String getShowTeam() {//团队显示
        return SPUtils.getInstance().getString("showTeam", "true");
    }

    public String getAllowAddFriend() {//允许添加好友
        return SPUtils.getInstance().getString("allowAddFriend", "true");
    }

    public String getDeleteMessage() {//消息删除
        return SPUtils.getInstance().getString("deleteMessage", "true");
    }

    public String getShowRoleName() {//角色显示
        return SPUtils.getInstance().getString("showRoleName", "true");
    }

    public String getRemoteDeleteMessage() {//远程删除消息
        return SPUtils.getInstance().getString("remoteDeleteMessage", "true");
    }

    public String getRoleShowRead() {// 已读角色
        return SPUtils.getInstance().getString("role_show_read", "false");
    }

    public String getMaxUploadSize() {//附件上传最大
        return SPUtils.getInstance().getString("maxUploadSize", "0");
    }

    public String getMaxUpImageVideoFileSize() {//图片视频上传最大
        return SPUtils.getInstance().getString("maxUpImageVideoFileSize", "0");
    }

    /**
     * Saves the id before calling onEnterpriseIdChanged, so that hook reads the new value. The id
     * also scopes the sensitive-word key used by setSensitive and getSensitive.
     */
    public void setEnterpriseId(String enterpriseId) {
        SPUtils.getInstance().put("enterpriseId", enterpriseId, true);
        onEnterpriseIdChanged();

    }

    public String getEnterpriseId() {
        return SPUtils.getInstance().getString("enterpriseId");
    }

    /**
     * Whether the server is typed in freely (a private server) rather than picked from a built-in
     * list; the tree has no built-in list, so this is the default.
     */
    public boolean isPrivateServer() {
        return SPUtils.getInstance().getBoolean("privateServer", true);
    }

    public void setAppKey(String appKey) {
        SPUtils.getInstance().put("appKey", appKey, true);
    }

    public void setInnerEnterpriseCache(String ip) {
        SPUtils.getInstance().put("innerEnterpriseCache", ip, true);
    }

    public String getInnerEnterpriseCache() {
        return SPUtils.getInstance().getString("innerEnterpriseCache", "");
    }

    public void setLoganEnterpriseId(String enterpriseId) {
        SPUtils.getInstance().put("logan_enterpriseId", enterpriseId, true);
    }

    /**
     * The Boolean is unboxed, so a null argument throws NullPointerException.
     */
    public void setFirstAgree(Boolean isFirstAgree) {
        SPUtils.getInstance().put("firstAgree", isFirstAgree.booleanValue(), true);
    }

    public boolean isFirstAgree() {
        return SPUtils.getInstance().getBoolean("firstAgree", false);
    }

    public void setPushToken(String token) {
        SPUtils.getInstance().put("pushToken", token, true);
    }
    public String getPushToken() {
        return SPUtils.getInstance().getString("pushToken");
    }

    public void setPushType(String type) {
        SPUtils.getInstance().put("pushType", type, true);
    }

    public String getPushType() {
        return SPUtils.getInstance().getString("pushType");
    }

    public String getBaseUrl() {
        return SPUtils.getInstance().getString("baseUrl");
    }

    /**
     * Stored per user under "chatTranslate_<uid>"; getChatTranslate returns "" when unset.
     */
    public void setChatTranslate(String uid, String type) {
        SPUtils.getInstance().put(buildKey("chatTranslate", uid), type, true);
    }

    public String getChatTranslate(String uid) {
        return SPUtils.getInstance().getString(buildKey("chatTranslate", uid), "");
    }

    public void setAutoTranslate(String uid, String type) {
        SPUtils.getInstance().put(buildKey("autoTranslate", uid), type, true);
    }

    public String getAutoTranslate(String uid) {
        return SPUtils.getInstance().getString(buildKey("autoTranslate", uid), "");
    }

    /**
     * Key is a plain concatenation without the underscore buildKey adds, e.g. uid "u1" gives
     * "clear_msg_timeu1".
     */
    public void setClearMsgTime(String uid, long ct) {
        SPUtils.getInstance().put("clear_msg_time" + uid, ct);
    }

    public long getClearMsgTime(String uid) {
        return SPUtils.getInstance().getLong("clear_msg_time" + uid);
    }





    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM makes
     * that initialisation happen once across threads.
     */
    public static class InstanceHolder {
        public static final AppSettings INSTANCE = new AppSettings();
    }

    /**
     * Public, so other instances can be created; those share the preference keys but each has its
     * own sendTimes and minSendInterval.
     */
    public AppSettings() {
    }

    public static AppSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Joins with an underscore, e.g. ("openNotify", "s1") gives "openNotify_s1"; a null id becomes
     * the text "null".
     */
    public final String buildKey(String prefix, String uid) {
        return String.format("%s_%s", prefix, uid);
    }

    /**
     * A null model is ignored, leaving the stored login untouched and firing no change hook.
     */
    public void saveLoginInfo(LoginModel loginInfo) {
        if (loginInfo != null) {
            String json = GsonProvider.getGson().toJson(loginInfo);
            SPUtils.getInstance().put("loginInfo", json, true);
            onLoginInfoChanged();
        }
    }

    public LoginModel getLoginInfo() {
        String json = SPUtils.getInstance().getString("loginInfo", "");
        // Returns null when nothing is stored. After clearLoginInfo the stored text is "null",
        // which Gson also parses to null.
        return !TextUtils.isEmpty(json) ? GsonProvider.getGson().fromJson(json, LoginModel.class) : null;
    }

    /**
     * 保存最后登录的账号
     *
     * @param type  帐号类型
     * @param value 帐号
     */
    public void saveLastLoginAccount(int type, String value) {

        // Empty or null accounts are never recorded, and no change hook fires.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        String json = SPUtils.getInstance().getString("lastLoginAccount", "");
        LastLoginEntity lastLoginEntity;

        if (!TextUtils.isEmpty(json)) {
            lastLoginEntity = GsonProvider.getGson().fromJson(json, LastLoginEntity.class);
        } else {
            lastLoginEntity = new LastLoginEntity();
        }

        if (lastLoginEntity.account == null) {
            lastLoginEntity.account = new HashMap<>();
        }

        List<String> accountList = lastLoginEntity.account.get(type);
        if (accountList == null) {
            accountList = new ArrayList<>();
        }

        // Moves an existing entry to the front instead of duplicating it. Example: with
        // [a,b,c,d,e], saving c gives [c,a,b,d,e]; saving f next gives [f,c,a,b,d,e], which is cut
        // to the first five, [f,c,a,b,d].
        int indexOfAccount = accountList.indexOf(value);
        if (indexOfAccount >= 0) {
            accountList.remove(indexOfAccount);
        }

        accountList.add(0, value);

        if (accountList.size() > maxAccountHistory) {
            accountList = accountList.subList(0, maxAccountHistory);
        }


        // Only the list for this type is replaced; lists for other account types keep their order.
        lastLoginEntity.account.put(type, accountList);
        SPUtils.getInstance().put("lastLoginAccount", GsonProvider.getGson().toJson(lastLoginEntity), true);

        onLoginChanged();
    }

    /**
     * Gives the newest account per type, which is element 0 because saveLastLoginAccount inserts
     * at the front; a type whose list is empty or null maps to "". The result is empty when
     * nothing has been saved.
     */
    public Map<Integer, String> getLastLoginAccounts() {

        Map<Integer, String> temp = new HashMap<>();
        String json = SPUtils.getInstance().getString("lastLoginAccount", "");
        LastLoginEntity lastLoginEntity = null;

        if (!TextUtils.isEmpty(json)) {
            lastLoginEntity = GsonProvider.getGson().fromJson(json, LastLoginEntity.class);
        }


        if (lastLoginEntity != null && lastLoginEntity.account != null) {

            for (Map.Entry<Integer, List<String>> entry : lastLoginEntity.account.entrySet()) {
                String nextAccount = entry.getValue() != null && !entry.getValue().isEmpty() ? entry.getValue().get(0) : "";
                temp.put(entry.getKey(), nextAccount);
            }
        }

        return temp;
    }

    public void clearLoginInfo() {
        // Gson turns a null model into the text "null", so the key stays present but getLoginInfo
        // parses it back to null.
        String json = GsonProvider.getGson().toJson((LoginModel) null);
        SPUtils.getInstance().put("loginInfo", json, true);
        onLoginInfoChanged();
    }


    public void setLoginAccount(String bean) {
        SPUtils.getInstance().put("login_account", bean, true);
    }

    public void saveUserInfo(UserInfoApi.UserInfo bean) {

        // A null bean is ignored and the previous user info stays stored.
        if (bean != null) {
            String json = GsonProvider.getGson().toJson(bean);
            SPUtils.getInstance().put("userInfo", json, true);
        }
    }

    public UserInfoApi.UserInfo getUserInfo() {
        UserInfoApi.UserInfo bean = new UserInfoApi.UserInfo();
        String json = SPUtils.getInstance().getString("userInfo", "");
        // A fresh empty UserInfo is returned only when the key is empty. After clearUserInfo the
        // stored "null" parses to null, so callers can get null here.
        return !TextUtils.isEmpty(json) ? GsonProvider.getGson().fromJson(json, UserInfoApi.UserInfo.class) : bean;
    }

    public void clearUserInfo() {
        String json = GsonProvider.getGson().toJson((UserInfoApi.UserInfo) null);
        SPUtils.getInstance().put("userInfo", json, true);
    }


    public boolean isUpLoadLogan() {
        return SPUtils.getInstance().getBoolean("upLoad_logan", false);

    }

    /**
     * Scoped per enterprise: each call reads the current enterprise id, so after setEnterpriseId
     * the value saved under the previous id is no longer read.
     */
    public void setSensitive(String type) {
        SPUtils.getInstance().put(buildSensitiveKey("sensitive", getEnterpriseId()), type, true);
    }

    public String getSensitive() {
        return SPUtils.getInstance().getString(buildSensitiveKey("sensitive", getEnterpriseId()), "");
    }

    /**
     * Same format as buildKey, but it logs the id through DebugLog first.
     */
    public final String buildSensitiveKey(String prefix, String uid) {
        DebugLog.log(uid);
        return String.format("%s_%s", prefix, uid);
    }

    // 是否开启SSO
    public void setOpenSSO(boolean isOpen){
        SPUtils.getInstance().put("openSSO", isOpen, true);
    }

    public boolean isOpenSSO() {
        return SPUtils.getInstance().getBoolean("openSSO", false);
    }

    public void setDirectConnect(boolean isOpen){
        SPUtils.getInstance().put("isDirectConnect", isOpen, true);
    }

    public boolean isDirectConnect() {
        return SPUtils.getInstance().getBoolean("isDirectConnect", false);
    }

    public void setBalanceHide(boolean isHide){
        SPUtils.getInstance().put("balance_hide", isHide, true);
    }

    public boolean isBalanceHide() {
        // Balance is hidden by default until setBalanceHide stores a value.
        return SPUtils.getInstance().getBoolean("balance_hide", true);
    }

    // 开启消息通知
    public void setOpenNotify(String sessionId, boolean isOpen) {
        SPUtils.getInstance().put(buildKey("openNotify", sessionId), isOpen, true);
    }

    /**
     * Per-session switches such as notify, shock and voice default to off when a session has never
     * been set.
     */
    public boolean isOpenNotify(String sessionId) {
        return SPUtils.getInstance().getBoolean(buildKey("openNotify", sessionId), false);
    }

    // 开启消息震动
    public void setOpenShock(String sessionId, boolean isOpen) {
        SPUtils.getInstance().put(buildKey("openShock", sessionId), isOpen, true);
    }

    public boolean isOpenShock(String sessionId) {
        return SPUtils.getInstance().getBoolean(buildKey("openShock", sessionId), false);
    }

    // 消息响铃
    public void setOpenVoice(String sessionId, boolean isOpen) {
        SPUtils.getInstance().put(buildKey("openVoice", sessionId), isOpen, true);
    }

    public boolean isOpenVoice(String sessionId) {
        return SPUtils.getInstance().getBoolean(buildKey("openVoice", sessionId), false);
    }

    // 检查APP更新，本地有新APP版本提示
    public void setAppCheckUpdateHasNewVersion(boolean hasNewVersion) {
        SPUtils.getInstance().put("appCheckUpdateHasNewVersion", hasNewVersion, true);
    }
    public boolean isAppCheckUpdateHasNewVersion() {
        return SPUtils.getInstance().getBoolean("appCheckUpdateHasNewVersion", false);
    }

    // 检查APP更新，首页弹窗忽略指定版本
    public void setAppCheckUpdateIgnoredVersion(String version) {
        SPUtils.getInstance().put("appCheckUpdatePopLastIgnoreVersion", version, true);
    }
    public String getAppCheckUpdateIgnoredVersion() {
        return SPUtils.getInstance().getString("appCheckUpdatePopLastIgnoreVersion", "");
    }
    // 本地APK的版本号
    public void setAppLocalApkVersion(String version) {
        SPUtils.getInstance().put("appLocalApkVersion", version, true);
    }
    public String getAppLocalApkVersion() {
        return SPUtils.getInstance().getString("appLocalApkVersion", "");
    }

    // 保存群激活配置
    public void saveGroupActiveConfiguration(GroupActiveConfigurationApi.Result bean) {
        String json = GsonProvider.getGson().toJson(bean);
        SPUtils.getInstance().put("groupActiveConfig", json, true);
    }
    // 获取群激活配置
    public GroupActiveConfigurationApi.Result getGroupActiveConfiguration() {
        // Parses whatever JSON saveGroupActiveConfiguration last stored; the null check only
        // covers a null return from SPUtils.
        String json = SPUtils.getInstance().getString("groupActiveConfig");
        if (json == null) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, GroupActiveConfigurationApi.Result.class);
    }

    /**
     * Set whether the rate control is enable or not.
     *
     * @param isControlEnabled
     *            enable / disable.
     */
    public void setEnabled(boolean isControlEnabled) {
        enabled = isControlEnabled;
    }

    /**
     * Set the rate control threshold of sending messages to the specified group.
     *
     * @param interval
     *            the minimum interval (in milliseconds) between two
     *            consecutive messages (to the specified candidates)
     */
    public void setMinSendInterval(long interval) {
        // Negative intervals are ignored and the previous threshold stays; zero is accepted, and
        // then any positive time since the last send is enough.
        if (interval >= 0) {
            this.minSendInterval = interval;
        }
    }

    /**
     * Check if sending a message to the specified group is allowed or not.
     */
    public boolean isSendAllowed(String toGroup) {

        // The in-memory record comes first. When it is missing, the group's persisted local send
        // time is used, and a group unknown to GroupDao is always allowed.
        Long last = sendTimes.get(toGroup);
        if (last == null) {
            GroupEntity entity = GroupDao.getInstance().getGroup(toGroup);
            if (entity == null) {
                return true;
            }
            last = entity.getLocalSendTime();
        }

        // Strictly greater than the threshold: with minSendInterval 2000 and last 10000, a
        // Clock.now() of 12000 is refused and 12001 is allowed.
        return Clock.now() - last > minSendInterval;
    }

    /**
     * Each server entry updates two settings for its user and dialog. The send-side chat
     * translation takes the plain fields, and the receive-side auto translation takes the receive*
     * fields. A non-zero switch value means on.
     */
    public void applyTranslateConfigs(ArrayList<GetTranslateConfigApi.Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            GetTranslateConfigApi.Bean bean = list.get(i);
            TranslateManager.getInstance().updateChatTranslateSetting(bean.getUserUid(), bean.getDialogId(), bean.getChannel(), bean.getChannelName(), bean.getTargetLang(), bean.getTargetLangName(), bean.getTranslateSwitch() != 0, bean.getId());

            TranslateEntity entity = new TranslateEntity();
            entity.setTranslateChannelCode(bean.getReceiveChannel());
            entity.setTranslateChannelName(bean.getReceiveChannelName());
            entity.setTranslateLanguageCode(bean.getReceiveTargetLang());
            entity.setTranslateLanguageName(bean.getReceiveTargetLangName());
            entity.setOpenTranslate(bean.getReceiveTranslateSwitch() != 0);
            entity.setTranslateId(bean.getId());

            TranslateManager.getInstance().updateAutoTranslateSetting(bean.getUserUid(), bean.getDialogId(), entity);
        }
    }

    /**
     * Record the time of sending a message to the specified group.
     */

    public void recordSendTime(String groupId, long timestamp) {
        // Only updates memory; it does not change the GroupEntity send time that isSendAllowed
        // falls back to.
        sendTimes.put(groupId, timestamp);
    }

    /**
     * Clear all previous message sending time records.
     */
    public void reset() {
        // Restores the default interval and forgets recorded times, after which isSendAllowed
        // falls back to GroupDao for every group. The enabled flag is left as it was.
        minSendInterval = 2000;
        sendTimes.clear();
    }

    public final void onLoginInfoChanged(){

    }

    public final void onEnterpriseIdChanged() {
    }

    public final void onLoginChanged() {

    }

    /**
     * Same two-part update as applyTranslateConfigs, but for one pushed message, applied to the
     * user id of the current MessageRepository session instead of a uid carried in the message.
     */
    public void applyChatTranslateMessage(UserTranslateConfigUploadMessage info) {
        TranslateManager.getInstance().updateChatTranslateSetting(MessageRepository.getInstance().getSession().getUserId(), info.getDialogId(), info.getChannel(),
                info.getChannelName(), info.getTargetLang(), info.getTargetLangName(), 0 != info.getTranslateSwitch(), info.getId());

        TranslateEntity entity = new TranslateEntity();
        entity.setTranslateChannelCode(info.getReceiveChannel());
        entity.setTranslateChannelName(info.getReceiveChannelName());
        entity.setTranslateLanguageCode(info.getReceiveTargetLang());
        entity.setTranslateLanguageName(info.getReceiveTargetLangName());
        entity.setOpenTranslate(0 != info.getReceiveTranslateSwitch());
        entity.setTranslateId(info.getId());

        TranslateManager.getInstance().updateAutoTranslateSetting(MessageRepository.getInstance().getSession().getUserId(), info.getDialogId(), entity);
    }
}
