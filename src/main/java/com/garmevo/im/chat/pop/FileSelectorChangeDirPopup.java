/*
 * Part-shadow drop-down with two choices: an in-app source and the device files. onCreate builds
 * the app button label from a format string filled with the app name. Each button dismisses the
 * popup before calling its listener method, if a listener is set. Unlike the bottom sheets here,
 * these clicks are not debounced.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garmevo.im.chat.R;

public class FileSelectorChangeDirPopup extends PartShadowPopupView {

    public interface ChangeDirListener {
        void onSelectApp();

        void onSelectFile();
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public FileSelectorChangeDirPopup setChangeDirListener(FileSelectorChangeDirPopup.ChangeDirListener changeDirListener) {
        this.changeDirListener = changeDirListener;
        return this;
    }

    public TextView appButton;
    public TextView fileButton;
    public FileSelectorChangeDirPopup.ChangeDirListener changeDirListener;

    public FileSelectorChangeDirPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_file_selector_change_dir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appButton = findViewById(R.id.bt_in_app);
        fileButton = findViewById(R.id.bt_in_file);
        // chat_file_selector_title_in_chat is a format string, and app_name is its single
        // argument.
        appButton.setText(getResources().getString(R.string.chat_file_selector_title_in_chat, getResources().getString(R.string.app_name)));
        appButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the listener runs after the popup has begun closing.
                dismiss();
                if (changeDirListener != null) {
                    changeDirListener.onSelectApp();
                }
            }
        });
        fileButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (changeDirListener != null) {
                    changeDirListener.onSelectFile();
                }
            }
        });
    }
}
