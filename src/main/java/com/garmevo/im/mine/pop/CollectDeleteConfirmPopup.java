/*
 * A centered confirmation dialog built on the pop_collect_delete_confirm layout. onCreate binds
 * the inflated content, stores the two buttons in public fields and attaches click handlers. Both
 * handlers dismiss the dialog; confirm then invokes the ConfirmClickListener if one is set.
 * Because the listener is read at click time, it may be set before or after the dialog is shown.
 */
package com.garmevo.im.mine.pop;

import com.garmevo.im.mine.databinding.PopCollectDeleteConfirmBinding;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.mine.R;

public class CollectDeleteConfirmPopup extends CenterPopupView {

    /**
     * Both fields stay null until onCreate assigns them from the binding.
     */
    public TextView cancelButton, confirmButton;

    // 声明一个外部的接口，并让外界去实现回调
    public CollectDeleteConfirmPopup.ConfirmClickListener confirmClickListener;

    // 定义公有的方法, 供外界去设置外部接口的实现类
    public void setOnConfirmClickListener(
            CollectDeleteConfirmPopup.ConfirmClickListener listener) {
        // Replaces any earlier listener. Passing null makes confirm only close the dialog.
        confirmClickListener = listener;
    }

    public CollectDeleteConfirmPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_collect_delete_confirm;
    }

    /**
     * 执行时机：用于获取控件
     */
    @Override
    public void onCreate() {
        super.onCreate();

        PopCollectDeleteConfirmBinding binding = PopCollectDeleteConfirmBinding.bind(getPopupImplView());
        // The title view from the binding is never read, so the layout's own title text is shown
        // unchanged.
        cancelButton = binding.btCancel;
        confirmButton = binding.btConfirm;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭对话框
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭对话框
                dismiss();
                // 回调通知界面层的调用者
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                }
            }
        });
    }

    /**
     * 确认 按钮 回调接口
     */
    public interface ConfirmClickListener {
        /**
         * Invoked right after dismiss is requested, from the confirm button's click handler.
         */
        void onConfirmClick();
    }
}
