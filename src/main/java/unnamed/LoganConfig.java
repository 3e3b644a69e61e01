package unnamed;

import android.content.Context;

import com.garmevo.base.http.LoganExtInfoUtil;

/**
 * What LoganLogger stamps on every record and needs for writing and uploading: the app, the
 * user, the enterprise and the upload address.
 */
public class LoganConfig {

    private final Context context;
    private String userId;
    private String userName;
    private String enterpriseId;
    private String serverUrl;
    private String publishUrl;
    private String netIp;
    private String logName;
    private LoganExtInfoUtil.LoganExtInfo extInfo;

    public LoganConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    /**
     * The key that the log files are kept under: 16 bytes taken from the app id.
     */
    public String getEncryptKey() {
        String id = getAppId() + "0000000000000000";
        return id.substring(0, 16);
    }

    public String getFileName() {
        return "logan";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Whose logs an upload carries: the log name when one is set, else the user id.
     */
    public String getUid() {
        return logName != null && !logName.isEmpty() ? logName : userId;
    }

    /**
     * The name the logs go under: the enterprise code, or code-userName once logged in.
     */
    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getAppKey() {
        return enterpriseId;
    }

    public String getOrgName() {
        return enterpriseId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Where logs are uploaded: the address set by updatePublishUrl, else the server url.
     */
    public String getPublishUrl() {
        return publishUrl != null ? publishUrl : serverUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public String getNetIp() {
        return netIp;
    }

    public LoganExtInfoUtil.LoganExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(LoganExtInfoUtil.LoganExtInfo extInfo) {
        this.extInfo = extInfo;
    }
}
