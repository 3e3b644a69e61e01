/*
 * A centered dialog that asks for a subset name. onCreate finds the field and both buttons by id
 * and wraps their clicks with ClickUtils debouncing. Confirm rejects an empty name with a toast
 * and keeps the dialog open; otherwise it dismisses and then hands the name to the listener.
 * setConfirmListener returns the popup so it can be chained.
 */
package com.garmevo.imsdk.contact.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.imsdk.contact.R;

import unnamed.ToastHelper;

public class SubsetAddPopup extends CenterPopupView {
    public TextView cancelTv, sureTv;
    public EditText nameEdit;
    public OnSubsetAddListener confirmListener;

    public interface OnSubsetAddListener {
        void onConfirmClick(String name);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_subset_add;
    }

    public SubsetAddPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nameEdit = findViewById(R.id.et);
        cancelTv = findViewById(R.id.pop_cancel_tv);
        sureTv = findViewById(R.id.pop_sure_tv);
        // Single debouncing ignores rapid repeat taps, so confirm cannot fire the callback twice.
        ClickUtils.applySingleDebouncing(cancelTv, this::onCancelClick);
        ClickUtils.applySingleDebouncing(sureTv, this::onSureClick);
    }

    public SubsetAddPopup setConfirmListener(OnSubsetAddListener listener) {
        this.confirmListener = listener;
        return this;
    }

    private void onCancelClick(View v){
        dismiss();
    }

    private void onSureClick(View v){
        // Without a listener, confirm behaves like cancel.
        if(confirmListener == null){
            dismiss();
            return;
        }
        String name = nameEdit.getText().toString();
        // Only a zero-length name is rejected; a name of spaces such as "  " passes through
        // unchanged.
        if(TextUtils.isEmpty(name)){
            ToastHelper.showHigh(R.string.contact_subset_name_empty);
            return;
        }
        // The dialog is dismissed before the callback runs.
        dismiss();
        confirmListener.onConfirmClick(name);
    }
}
