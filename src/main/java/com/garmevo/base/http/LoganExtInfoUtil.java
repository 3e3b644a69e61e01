/*
 * Builds the extra info attached to uploaded logs, consisting of an enterprise license id and a
 * direct-connect flag, and installs it into the LoganLogger config. Each call creates a new info
 * object that replaces the previous one.
 */
package com.garmevo.base.http;

import android.text.TextUtils;

import unnamed.LoganLogger;
import unnamed.AppSettings;

public class LoganExtInfoUtil {

    private static final String TAG = "『IM-OSS』";

    /**
     * Only static methods are offered, so instances cannot be made.
     */
    private LoganExtInfoUtil() {
    }


    /**
     * 重置上报参数
     */
    public static void reSetLoganExInfo(String licenseId, boolean isDirectConnect) {
        // Uses the given values as they are, with no check for an empty license id.
        LoganExtInfo info = new LoganExtInfo();
        info.setLicenseId(licenseId);
        info.setDirectConnect(isDirectConnect);
        LoganLogger.getInstance().getConfig().setExtInfo(info);
    }

    /**
     * 上报参数绑定
     */
    public static void bindLoganExtInfo() {
        try {
            LoganExtInfo info = new LoganExtInfo();
            info.setLicenseId(AppSettings.getInstance().getEnterpriseId());
            // When there is no enterprise id, a placeholder label is stored and the direct-connect
            // flag keeps its default of false.
            if (TextUtils.isEmpty(info.getLicenseId())) {
                info.setLicenseId("未知企业号/IP/域名");
            } else {
                info.setDirectConnect(AppSettings.getInstance().isDirectConnect());
            }
            // If anything above throws, the exception is swallowed and the earlier ext info stays
            // in place.
            LoganLogger.getInstance().getConfig().setExtInfo(info);
        } catch (Exception e) {
        }
    }

    /**
     * 设置上报参数Model
     */
    public static class LoganExtInfo {
        /**
         * 企业号
         */
        private String licenseId;
        /**
         * 是否直连
         */
        private boolean isDirectConnect;

        /**
         * Fields start as null and false until set.
         */
        public LoganExtInfo() {

        }

        public void setDirectConnect(boolean directConnect) {
            isDirectConnect = directConnect;
        }

        public boolean isDirectConnect() {
            return isDirectConnect;
        }

        public String getLicenseId() {
            return licenseId;
        }

        public void setLicenseId(String licenseId) {
            this.licenseId = licenseId;
        }

        @Override
        public String toString() {
            return "LoganExtInfo{" +
                    "licenseId='" + licenseId + '\'' +
                    ", isDirectConnect=" + isDirectConnect +
                    '}';
        }
    }
}
