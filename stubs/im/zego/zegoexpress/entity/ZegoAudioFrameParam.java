/*
 * Stand-in for the entity ZegoAudioFrameParam of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's custom capture/process callbacks use.
 */
package im.zego.zegoexpress.entity;

/** Format of an audio frame handed to the custom audio process callbacks; they read no member of it. */
public class ZegoAudioFrameParam {
}
