/*
 * Stand-in for the enum ZegoPlayerState of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY,
    PLAY_REQUESTING
}
