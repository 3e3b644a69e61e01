/*
 * A bottom sheet with manage and cancel actions. Both buttons are debounced through ClickUtils.
 * Manage notifies the optional listener and then dismisses, while cancel only dismisses.
 * setListener returns the sheet for chaining and can be called any time before the tap, since the
 * listener is read inside the click handler.
 */
package com.garmevo.imsdk.contact.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.imsdk.contact.R;

public class SubsetManagerPop extends BottomPopupView {
    public TextView manageTv,cancelTv;
    public OnManageListener listener;

    public interface OnManageListener {
        void onManage();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_subset_manager;
    }

    public SubsetManagerPop(@NonNull Context context) {
        super(context);
    }

    public SubsetManagerPop setListener(OnManageListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manageTv = findViewById(R.id.bt_manager);
        cancelTv = findViewById(R.id.bt_cancel);
        ClickUtils.applySingleDebouncing(manageTv, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and it runs before the sheet is dismissed; the delete
                // dialog uses the opposite order.
                if(listener != null){
                    listener.onManage();
                }
                dismiss();
            }
        });

        ClickUtils.applySingleDebouncing(cancelTv, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
