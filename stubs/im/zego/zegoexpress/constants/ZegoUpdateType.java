/*
 * Stand-in for the enum ZegoUpdateType of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
