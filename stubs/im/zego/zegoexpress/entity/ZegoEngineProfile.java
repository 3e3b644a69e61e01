/*
 * Stand-in for the entity ZegoEngineProfile of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
