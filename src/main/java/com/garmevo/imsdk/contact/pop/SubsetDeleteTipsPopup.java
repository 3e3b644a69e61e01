/*
 * A centered confirmation dialog shown before a subset is deleted. Both buttons are found by id
 * and debounced with ClickUtils. Cancel only dismisses, while confirm dismisses and then notifies
 * the listener set through the chainable setConfirmListener.
 */
package com.garmevo.imsdk.contact.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.imsdk.contact.R;

public class SubsetDeleteTipsPopup extends CenterPopupView {
    public TextView cancelTv, sureTv;
    public OnDeleteConfirmListener confirmListener;

    public interface OnDeleteConfirmListener {
        void onConfirmClick();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_subset_delete_tips;
    }

    public SubsetDeleteTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelTv = findViewById(R.id.pop_cancel_tv);
        sureTv = findViewById(R.id.pop_sure_tv);
        ClickUtils.applySingleDebouncing(cancelTv,this::onCancelClick);
        ClickUtils.applySingleDebouncing(sureTv,this::onSureClick);
    }

    public SubsetDeleteTipsPopup setConfirmListener(OnDeleteConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    private void onCancelClick(View v){
        dismiss();
    }

    private void onSureClick(View v){
        // Confirm always closes the dialog, even when no listener is registered.
        dismiss();
        if(confirmListener != null){
            confirmListener.onConfirmClick();
        }
    }
}
