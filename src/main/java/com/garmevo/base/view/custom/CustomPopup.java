package com.garmevo.base.view.custom;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The confirm/cancel dialog under the name the settings and member screens use.
 */
public class CustomPopup extends CustomRightBluePopup {

    public CustomPopup(@NonNull Context context, String title, String content) {
        super(context, title, content);
    }

    public CustomPopup(@NonNull Context context, String confirmTitle, String title, String content) {
        super(context, confirmTitle, title, content);
    }
}
