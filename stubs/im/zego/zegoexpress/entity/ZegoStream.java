/*
 * Stand-in for the entity ZegoStream of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public String streamID;
}
