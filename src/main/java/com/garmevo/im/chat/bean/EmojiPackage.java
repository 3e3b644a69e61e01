/*
 * Abstract base for emoji panel entries: a display type matching one of the TYPE constants, a
 * selection flag, and an id.
 */
package com.garmevo.im.chat.bean;

public abstract class EmojiPackage {
    public static final int TYPE_EMOJI = 1;         //emoji表情
    public static final int TYPE_LIKE = 2;          //最常用
    public static final int TYPE_EMOTICONS = 3;     //收藏的表情

    public int displayType; //表情类型，最常用、普通emoji、表情
    public boolean isSelect;
    public String id;
}
