/*
 * Full-screen popup showing an error message with two buttons, retry and reenter. The message is
 * given at construction and written into the layout in onCreate; each button closes the popup and
 * then calls the matching method of the optional OnButtonClickListener.
 */
package com.garmevo.base.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.garmevo.base.R;

/**
 * description：基础boot错误提示弹窗
 */
public class BootErrorPopup extends FullScreenPopupView {
    public TextView tipText;
    public TextView retryText;
    public TextView reenterText;

    /**
     * 展示提示消息
     */
    public String message;

    public BootErrorPopup(@NonNull Context context,String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_boot_error;
    }

    /**
     * 按钮点击监听
     */
    public interface OnButtonClickListener{
        /**
         * 重试
         */
        void onRetry();

        /**
         * 重新进入
         */
        void onReenter();
    }

    /** 监听对象 */
    public OnButtonClickListener buttonListener;

    /**
     * 设置按钮点击监听
     */
    public void setOnButtonClickListener(OnButtonClickListener listener){
        buttonListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views are looked up only after super.onCreate has inflated pop_boot_error, so these
        // fields are null until the popup is first created, and changing message afterwards does
        // not change the shown text.
        tipText = (TextView) findViewById(R.id.pop_boot_error_tip_tv);
        retryText = (TextView) findViewById(R.id.pop_boot_error_retry_tv);
        reenterText = (TextView) findViewById(R.id.pop_boot_error_reenter_tv);
        tipText.setText(message);


        reenterText.setOnClickListener((v)->{
            // Dismissing first means the listener runs while the popup is already closing; with no
            // listener set the button only closes it.
            dismiss();
            if (buttonListener != null){
                buttonListener.onReenter();
            }
        });

        retryText.setOnClickListener((v)->{
            dismiss();
            if (buttonListener != null){
                buttonListener.onRetry();
            }
        });
    }
}
