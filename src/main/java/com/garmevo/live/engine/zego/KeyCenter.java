/*
 * Eagerly created singleton holding the app ID and app sign that ZegoEngineImpl.init reads into
 * the engine profile when it creates the engine; the private constructor keeps getInstance the
 * only way to reach it.
 */
package com.garmevo.live.engine.zego;

/**
 * key管理类
 */
public final class KeyCenter {

    private long appID = 0L;

    /**
     * 填写您的AppSign
     * <p>
     * 类型：{@link String}
     */
    private String appSign = "YOUR_APP_SIGN";
    private static KeyCenter instance = new KeyCenter();

    public void setAppID(long appID) {
    }

    public static KeyCenter getInstance() {
        return instance;
    }

    public void setAppSign(String appSign) {
    }

    public String getAppSign() {
        return appSign;
    }

    public long getAppID() {
        return appID;
    }

    private KeyCenter() {

    }

}
