/*
 * Builds JSON log records from Gson-serialized entity objects and passes them to LoganCore with a
 * numeric type: 0 for custom and login, 1 for exceptions, 2 for Netty and 3 for HTTP. It also
 * starts log uploads by date. The static config must be set through initConfig before getInstance
 * is first called, because the singleton's constructor reads config's context. initLoganCore then
 * sets up the core's file path, key and file header. The build methods share fillBaseEntity for
 * common fields, and upload results reach callers through UploadCallback, where HTTP 200 means
 * success.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.drasano.entity.LogBaseEntity;
import com.drasano.entity.LogCustomEntity;
import com.drasano.entity.LogExceptionEntity;
import com.drasano.entity.LogFileHeaderEntity;
import com.drasano.entity.LogHttpEntity;
import com.drasano.entity.LogLoginEntity;
import com.drasano.entity.LogNettyEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LoganLogger {
    // 当前SDK全局配置
    public static LoganConfig config;

    public final SharedPreferences prefs;


    public LoganLogger() {
        // Dereferences the static config, so creating the singleton before initConfig throws
        // NullPointerException.
        prefs = config.getContext().getSharedPreferences("logan_config", Context.MODE_PRIVATE);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, on the first
     * get(), and JVM class initialization makes that creation happen once even across threads.
     */
    public static class InstanceHolder {
        public static final LoganLogger INSTANCE = new LoganLogger();

        public static LoganLogger get() {
            return INSTANCE;
        }
    }

    /**
     * 获取日志日志实例
     */
    public static LoganLogger getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 初始化Logan配置
     */
    public static LoganConfig initConfig(Context context) {
        // Each call replaces the shared config; a singleton already created keeps the preferences
        // opened from the earlier context.
        config = new LoganConfig(context);
        return config;
    }

    
    /**
     * 记录业务自定义日志
     */
    public void logCustomEvent(String action, String context) {
        if (LoganCore.isEnabled()) {
            // Every log method checks LoganCore.isEnabled first, so records built while the core
            // is disabled are dropped rather than queued.
            LoganCore.write(buildCustomJson(action, context), 0);
        }
    }

    /**
     * 记录登录事件
     */
    public void logLogin(String userId, String userName) {
        // The user fields are stored in config even when the core is disabled, so a later login
        // record or any reader of config sees them.
        config.setUserId(userId);
        config.setUserName(userName);
        if (LoganCore.isEnabled()) {
            LoganCore.write(buildLoginJson(), 0);
        }
    }

    /**
     * 记录异常
     */
    public void logException(String action, String context) {
        if (LoganCore.isEnabled()) {
            // Unlike the other log methods, an exception record is flushed right after being
            // written.
            LoganCore.write(buildExceptionJson(action, context), 1);
            LoganCore.flush();
        }
    }

    /**
     * 记录Netty事件
     */
    public void logNettyEvent(String action, String context) {
        if (LoganCore.isEnabled()) {
            LoganCore.write(buildNettyJson(action, context), 2);
        }
    }

    /**
     * 记录Http事件
     */
    public void logHttp(String action, String context) {
        if (LoganCore.isEnabled()) {
            LoganCore.write(buildHttpJson(action, context), 3);
        }
    }

    /**
     * 记录Http事件
     */
    public void logHttpFull(String tag, String path, String method, String params, String ztid, String exception) {
        if (LoganCore.isEnabled()) {
            // Only one of response or exception is filled per call; with Gson's default settings
            // the null one is left out of the JSON.
            LoganCore.write(buildHttpFullJson(tag, path, method, params, ztid, null, exception), 3);
        }
    }

    /**
     * 记录Http事件
     */
    public void logHttpResponse(String tag, String path, String method, String params, String ztid, String response) {
        if (LoganCore.isEnabled()) {
            LoganCore.write(buildHttpFullJson(tag, path, method, params, ztid, response, null), 3);
        }
    }


    /**
     * 设置上传地址
     */
    public void setServerUrl(String serverUrl) {
        if (config != null) {
            config.setServerUrl(serverUrl);
        }
    }


    /**
     * 获取Logan全局配置实例
     */
    public LoganConfig getConfig() {
        return config;
    }

    /**
     * 初始化Logan底层写入（路径、密钥、文件头、调试开关、命令回调）
     */
    public void initLoganCore(boolean isDebug, String appId, String rootPath) {
        // The file path is rootPath joined with config's file name by the platform separator, and
        // the bytes of the same key string, in the platform default charset, are passed as both
        // encryptKey and iv.
        LoganCore.init(new LoganRequest.Builder()
                .appId(appId)
                .filePath(rootPath + File.separator + config.getFileName())
                .encryptKey(config.getEncryptKey().getBytes())
                .iv(config.getEncryptKey().getBytes())
                .fileHeader(buildFileHeader())
                .build());
        LoganCore.setDebug(isDebug);
        // Command results from the core are only written to LoganLogcat, never to the Logan file.
        LoganCore.setCommandListener((cmd, code) -> logCommand(cmd, code));
    }


    //=================================================================================================================
    // JSON构建
    //=================================================================================================================


    public final String buildFileHeader() {
        LogFileHeaderEntity header = new LogFileHeaderEntity();
        // Concatenating with an empty string turns the numeric version code into text for the
        // header entity.
        header.setAppVersionCode("" + DeviceInfo.getVersionCode(config.getContext()));
        header.setAppVersionName(DeviceInfo.getVersionName(config.getContext()));
        header.setSimOperator(DeviceInfo.getSimOperator(config.getContext()));
        header.setOperatorName(DeviceInfo.getOperatorName(config.getContext()));
        try {
            return new Gson().toJson(header);
        } catch (Exception e) {
            // A serialization failure yields an error-text header instead of throwing, so core
            // initialization still proceeds.
            return "buildLoganFileHeader failed, e= " + e.getMessage();
        }
    }


    public final String buildCustomJson(String from, String msg) {
        // The custom, Netty, exception and HTTP builders differ only in the entity class they
        // fill, which decides the record's shape.
        LogCustomEntity logEntity = new LogCustomEntity();
        fillBaseEntity(logEntity, from, msg);
        return new Gson().toJson(logEntity);
    }

    public final String buildNettyJson(String from, String msg) {
        LogNettyEntity logEntity = new LogNettyEntity();
        fillBaseEntity(logEntity, from, msg);
        return new Gson().toJson(logEntity);
    }

    /**
     * Unlike the other builders this one skips fillBaseEntity, so login records carry only user
     * id, user name and org name from config.
     */
    public final String buildLoginJson() {
        LogLoginEntity nettyAlertEntity = new LogLoginEntity();
        nettyAlertEntity.setUserId(config.getUserId());
        nettyAlertEntity.setUserName(config.getUserName());
        nettyAlertEntity.setOrgName(config.getOrgName());
        return new Gson().toJson(nettyAlertEntity);
    }

    public final String buildExceptionJson(String from, String msg) {
        LogExceptionEntity logEntity = new LogExceptionEntity();
        fillBaseEntity(logEntity, from, msg);
        return new Gson().toJson(logEntity);
    }

    public final String buildHttpJson(String from, String msg) {
        LogHttpEntity logEntity = new LogHttpEntity();
        fillBaseEntity(logEntity, from, msg);
        return new Gson().toJson(logEntity);
    }

    public final String buildHttpFullJson(String from, String urlPath, String method, String params, String ztid, String response, String exception) {
        LogHttpEntity logEntity = new LogHttpEntity();
        // Content is set to an empty string because the request details go into dedicated fields
        // below.
        fillBaseEntity(logEntity, from, "");
        logEntity.setZtid(ztid);
        logEntity.setRequestPath(urlPath);
        logEntity.setRequestMethod(method);
        logEntity.setRequestParams(params);
        logEntity.setResponse(response);
        logEntity.setException(exception);
        return new Gson().toJson(logEntity);
    }


    public final String buildNettyHostJson(String action, String host, int port, String content) {
        LogNettyEntity logEntity = new LogNettyEntity();
        // Same base fields as buildNettyJson, plus the host and port the connection was using.
        fillBaseEntity(logEntity, action, content);
        logEntity.setCurrentHost(host);
        logEntity.setCurrentPort(port);
        return new Gson().toJson(logEntity);
    }

    public final void fillBaseEntity(LogBaseEntity baseEntity, String tag, String content) {
        baseEntity.setLogTag(tag);
        baseEntity.setLogContent(content);
        // 公共信息
        baseEntity.setLogExtInfo(new Gson().toJson(config.getExtInfo()));
        // A null or empty IP in config is replaced by a fixed unknown-IP placeholder, so the field
        // is never empty.
        baseEntity.setNetIp(TextUtils.isEmpty(config.getNetIp()) ? "未知IP" : config.getNetIp());
        // Stores the enum constant's name, recomputed from the context at each record.
        baseEntity.setNetType(NetworkTypeUtil.getNetworkType(config.getContext()).name());
    }

    //=================================================================================================================

    /**
     * 记录带主机和端口的Netty事件
     */
    public void logNettyHostEvent(String tag, String host, int port, String content) {
        if (LoganCore.isEnabled()) {
            LoganCore.write(buildNettyHostJson(tag, host, port, content), 2);
        }
    }

    /**
     * 扩展的日志命令记录
     */
    public static void logCommand(String cmd, int code) {
        // Static so it can serve as the core's command listener set in initLoganCore.
        LoganLogcat.info("clogan > cmd : " + cmd + " | code : " + code);
    }

    /**
     * 空操作，不记录任何内容
     */
    public void noopLog(String level, String message) {
    }

    public void flush() {
        if (LoganCore.isEnabled()) {
            LoganCore.flush();
        }
    }

    /**
     * 获取日志文件映射
     */
    public HashMap<String, Long> getFileMap() {
        try {
            // The cast is checked at runtime only against HashMap; a map of another class, or any
            // failure inside getFileMap, makes this return null.
            return (HashMap<String, Long>) LoganCore.getFileMap();
        } catch (Exception e) {
            return null;
        }
    }

    public void publishTodayLog(UploadCallback callback) {
        LoganLogcat.info("上传今天的日志");
        // The flag is set to true before uploading and cleared only in onSuccess, so after a
        // failed upload it stays true.
        SPUtils.getInstance().put("upLoadLogan",true,true);
        // The date is formatted as yyyy-MM-dd in the default locale, and this string is the date
        // key passed to uploadLog and echoed back to callbacks.
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        LoganLogcat.info("日志名称= " + name);
        getInstance().uploadLog(name, new UploadCallback() {
            @Override
            public void onSuccess(String name) {
                LoganLogcat.info("publishRecently，日志上传成功，日志名称= " + name);
                SPUtils.getInstance().put("upLoadLogan",false,true);
                if (callback != null) {
                    callback.onSuccess(name);
                }
            }

            @Override
            public void onFailure(String name) {
                LoganLogcat.error("publishRecently，日志上传失败，日志名称= " + name);
                if (callback != null) {
                    callback.onFailure(name);
                }
            }
        });
    }

    /**
     * 上传两天最近日志
     */
    public void publishRecently(UploadCallback callback) {
        LoganLogcat.info("上传最近两天的日志");
        List<String> names = new ArrayList<>();
        String name1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The second date comes from DeviceInfo.getDate(); if it formats to the same day as now,
        // that date is uploaded twice.
        String name2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(DeviceInfo.getDate());
        names.add(name1);
        names.add(name2);

        // Two uploads start one after the other without waiting, so the caller's callback can fire
        // twice, once per date, in either order.
        for (String name : names) {
            LoganLogcat.info("日志名称= " + name);
            getInstance().uploadLog(name, new UploadCallback() {
                @Override
                public void onSuccess(String name) {
                    LoganLogcat.info("publishRecently，日志上传成功，日志名称= " + name);
                    if (callback != null) {
                        callback.onSuccess(name);
                    }
                }

                @Override
                public void onFailure(String name) {
                    LoganLogcat.error("publishRecently，日志上传失败，日志名称= " + name);
                    if (callback != null) {
                        callback.onFailure(name);
                    }
                }
            });
        }
    }

    //=================================================================================================================
    // 日志上传
    //=================================================================================================================

    /**
     * 上传日志
     */
    public void uploadLog(String date, UploadCallback callback) {
        try {
            // Everything the upload needs is gathered up front; any exception here or while
            // starting the upload is turned into onFailure for this date.
            String deviceId = DeviceInfo.getDeviceId(config.getContext());
            String userId = config.getUid();
            String appKey = config.getAppKey();
            String os = Build.VERSION.RELEASE;
            String appVersion = DeviceInfo.getVersionName(config.getContext());
            // The core is flushed just before the upload starts.
            LoganCore.flush();
            // The result arrives asynchronously through this lambda and is routed to
            // handleUploadResult with the same date string.
            LoganCore.upload(config.getAppId(), date, deviceId, userId, appKey, os, appVersion, (statusCode, errorEntity) -> {
                handleUploadResult(callback, date, statusCode, errorEntity);
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(date);
            }
        }
    }

    public static void handleUploadResult(UploadCallback callback, String date, final int statusCode, final byte[] errorEntity) {
        // Error bytes are decoded with the platform default charset; a null body is logged as an
        // empty string.
        final String result = errorEntity != null ? new String(errorEntity) : "";
        LoganLogcat.info("日志上传结果, http状态码: " + statusCode + ", 详细: " + result);
        if (callback == null) {
            return;
        }
        // Only an exact 200 counts as success; any other status, including other 2xx codes, goes
        // to onFailure.
        if (statusCode == 200) {
            callback.onSuccess(date);
        } else {
            callback.onFailure(date);
        }

    }

    public static void cachePublishUrl(String url) {
        // Null or empty URLs are ignored, so the cached value is never overwritten with an empty
        // one.
        if (!TextUtils.isEmpty(url)) {
            SPUtils.getInstance().put("cached_logan_publish_url", url);
        }
    }

    public static String getCachedPublishUrl() {
        // Returns an empty string when nothing has been cached yet.
        return SPUtils.getInstance().getString("cached_logan_publish_url", "");
    }

    /**
     * 带去重的上传地址更新
     * @param newUrl 新url
     */
    public static void updatePublishUrl(String newUrl) {
        if (TextUtils.isEmpty(newUrl)) return;
        // The comparison uses the persisted URL, not the one in config, so a URL equal to the
        // cached one is skipped even if config was recreated since.
        String oldUrl = getCachedPublishUrl();

        // 相同直接跳过
        if (newUrl.equals(oldUrl)) return;

        // The new URL is persisted before config is updated.
        cachePublishUrl(newUrl);
        LoganLogcat.info("Logan URL cached: " + oldUrl + " -> " + newUrl);


        // 真正更新
        config.setPublishUrl(newUrl);
        LoganLogcat.info("Logan URL updated: " + oldUrl + " -> " + newUrl);
    }

    /**
     * 日志上传反馈
     */
    public interface UploadCallback {
        /**
         * Both methods receive the yyyy-MM-dd date string that the upload was started with.
         */
        void onFailure(String date);

        void onSuccess(String date);
    }
}
