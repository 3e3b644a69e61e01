/*
 * An EmojiPackage entry that carries a drawable resource and a name; the constructor also uses the
 * name as the id.
 */
package com.garmevo.im.chat.bean;

import androidx.annotation.DrawableRes;

public class EmojiPackageNav extends EmojiPackage {
    public String name;
    public int resId;

    public EmojiPackageNav(int displayType, @DrawableRes int resId, String name) {
        this.displayType = displayType;
        this.resId = resId;
        this.name = name;
        // Two entries built with the same name therefore share an id.
        this.id = name;
    }
}
