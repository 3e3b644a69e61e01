/*
 * Bottom sheet with a re-upload action and a cancel. Re-upload calls the listener, if one is set,
 * and then dismisses; cancel only dismisses. Both buttons are debounced, so repeated taps within
 * the window are ignored.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.im.chat.R;

public class FileReUploadPop extends BottomPopupView {
    public interface ReUploadListener {
        // 重新上传
        void onReUpload();
    }

    public TextView reUploadButton;
    public TextView cancelButton;

    public FileReUploadPop.ReUploadListener reUploadListener;

    public FileReUploadPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_file_re_upload;
    }

    //设置事件监听器
    public FileReUploadPop setReUploadListener(FileReUploadPop.ReUploadListener listener) {
        this.reUploadListener = listener;
        return this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        reUploadButton = findViewById(R.id.bt_re_upload);
        cancelButton = findViewById(R.id.bt_cancel);

        ClickUtils.applySingleDebouncing(reUploadButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button still closes the sheet.
                if (reUploadListener != null) {
                    reUploadListener.onReUpload();
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(cancelButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
