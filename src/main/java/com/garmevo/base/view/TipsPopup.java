/*
 * Both constructors pass null for the two button titles and fixed true/false flags to
 * CustomRightBluePopup; the two-argument form leaves the title null.
 */
package com.garmevo.base.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmevo.base.view.custom.CustomRightBluePopup;

/**
 * A notice with one button that closes it.
 */
public class TipsPopup extends CustomRightBluePopup {

    public TipsPopup(@NonNull Context context, String content) {
        this(context, null, content);
    }

    public TipsPopup(@NonNull Context context, String title, String content) {
        super(context, null, null, title, content, true, false);
    }
}
