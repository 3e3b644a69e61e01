/*
 * Stand-in for the media player ZegoMediaPlayer of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress;

/** A media player of the engine; the app only hands one back to ZegoExpressEngine.destroyMediaPlayer. */
public abstract class ZegoMediaPlayer {
}
