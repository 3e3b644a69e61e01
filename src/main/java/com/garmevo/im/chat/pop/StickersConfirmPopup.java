/*
 * Small popup attached to an anchor view that shows one tappable text for a sticker action. In
 * read-only mode a tap keeps the popup open and calls onReadOnlyClick; otherwise the tap closes
 * the popup and then calls onConfirmClick.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.garmevo.im.chat.R;

/**
 * 贴纸操作确认弹窗
 */
public class StickersConfirmPopup extends AttachPopupView {

    public String text;

    public boolean readOnly;

    public StickersActionListener confirmListener;

    public TextView textView;

    /**
     * Writes straight to textView, so it may only be called after onCreate has found the view; the
     * new readOnly value governs the next tap.
     */
    public void updateContent(String text, boolean readOnly) {
        this.text = text;
        this.readOnly = readOnly;
        textView.setText(text);
    }


    public StickersConfirmPopup(@NonNull Context context, String text, boolean readOnly) {
        super(context);
        this.text = text;
        this.readOnly = readOnly;
    }

    public void setOnConfirmClickListener(StickersActionListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_stickers_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        textView = findViewById(R.id.tv);
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a change made through updateContent applies to
                // the very next tap.
                if (readOnly) {
                    if (confirmListener != null) {
                        confirmListener.onReadOnlyClick();
                    }
                } else {
                    // Dismissal comes before the callback here; in read-only mode the popup is not
                    // dismissed by this handler.
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirmClick();
                    }
                }
            }
        });
    }

    public interface StickersActionListener {
        public void onReadOnlyClick();

        public void onConfirmClick();
    }
}
