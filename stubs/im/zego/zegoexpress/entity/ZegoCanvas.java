/*
 * Stand-in for the entity ZegoCanvas of the ZEGO Express SDK (im.zego:express-video, not served by any registry
 * here; a native media engine). Only what the app's call and live engines use.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/** The view a stream is rendered into. */
public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
