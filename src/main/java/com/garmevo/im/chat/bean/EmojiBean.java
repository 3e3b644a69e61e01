/*
 * One item of an emoji list for a multi-type adapter. getItemType returns itemType, which is
 * TYPE_RES for an item built from resId or TYPE_TITLE for a title item.
 */
package com.garmevo.im.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmojiBean implements MultiItemEntity {
    public static final int TYPE_RES = 1;
    public static final int TYPE_TITLE = 2;
    public String title;
    public int resId;
    public int itemType;
    public int index;

    public EmojiBean(int resId, int itemType,int index) {
        this.resId = resId;
        this.itemType = itemType;
        this.index = index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This constructor leaves index 0 and title null.
     */
    public EmojiBean(int resId, int itemType) {
        this.resId = resId;
        this.itemType = itemType;
    }


}
