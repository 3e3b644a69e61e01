/*
 * Defines the integer codes that tag each kind of chat message, plus one string constant.
 */
package com.garmevo.imsdk.netty.model;

public class MessageType {
    /**
     * This is a String, not an int code, so it cannot be compared against the codes below.
     */
    public static final String TYPE_MULTY_POST_READ = "multi_post_send";
    public static final int TYPE_UNDIFINE = -1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_GEO = 3;
    public static final int TYPE_VOICE = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_CARD = 6;
    public static final int TYPE_SHARK_URL = 7;
    public static final int TYPE_BACK = 8;
    public static final int TYPE_DEL = 9;
    public static final int TYPE_AT = 10;
    public static final int TYPE_CUSTOM = 11;
    public static final int TYPE_STICKERS = 12;
    public static final int TYPE_HAVE_READ = 13;
    public static final int TYPE_RED_ENVELOPE = 14;
    public static final int TYPE_BILATERAL_DEL = 15;
    public static final int TYPE_GROUP_NOTICE = 16;
    public static final int TYPE_GROUP_SHOCK = 17;
    /**
     * The codes are not contiguous: 500 and 100 sit outside the 0 to 21 run and -1 lies below it,
     * so they cannot be used directly as array indexes.
     */
    public static final int TYPE_QUOTE = 500;
    public static final int TYPE_FORWARD = 18;
    public static final int TYPE_SYSTEM = 19;
    public static final int TYPE_SERVER = 100;
    public static final int TYPE_NET_CALL = 20;
    public static final int TYPE_STICKERS_GAME = 21;

}
