/*
 * Centered popup that shows an error text the user can select, copy to the clipboard or close. The
 * text is fixed in the constructor and bound to the layout views in onCreate.
 */
package com.garmevo.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;

import unnamed.ToastHelper;

public class CacheErrorPopup extends CenterPopupView {

    public String message;

    /**
     * Leaves message null and skips the placeholder used by the other constructor.
     */
    public CacheErrorPopup(@NonNull Context context) {
        super(context);
    }

    public CacheErrorPopup(@NonNull Context context, String info) {
        super(context);
        // Null or empty info falls back to a fixed placeholder, so this constructor never leaves
        // the text empty.
        if (TextUtils.isEmpty(info)) {
            this.message = "nothing to show";
        } else {
            this.message = info;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_cache_error;
    }

    public TextView contentView;
    public TextView copyButton;
    public TextView closeButton;

    @Override
    public void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.tv_content);
        copyButton = (TextView) findViewById(R.id.bt_copy);
        closeButton = (TextView) findViewById(R.id.bt_close);

        // Selectable and focusable so the user can long-press and pick part of the text instead of
        // copying all of it.
        contentView.setTextIsSelectable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        contentView.setText(message);

        copyButton.setOnClickListener(this::onCopyClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Copies the full message whatever is selected in the view, shows a toast, then closes the
     * popup.
     */
    private void onCopyClick(View v) {
        ClipboardUtils.copyText(message);
        ToastHelper.showHighTextIfNotEmpty("copy success");
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
