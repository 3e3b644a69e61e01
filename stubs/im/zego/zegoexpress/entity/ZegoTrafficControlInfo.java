/*
 * Stand-in for the entity ZegoTrafficControlInfo of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's custom capture/process callbacks use.
 */
package im.zego.zegoexpress.entity;

/** Traffic control advice for custom encoded video capture; the callback reads no member of it. */
public class ZegoTrafficControlInfo {
}
