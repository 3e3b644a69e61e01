/*
 * A centered confirmation dialog with an agree toggle. Tapping the agree text flips the agreed
 * flag and redraws its leading icon. Tapping confirm passes the current flag to the registered
 * listener but does not dismiss, while cancel only dismisses. The listener can be set with
 * setOnConfirmClickListener before or after the dialog is created, since it is read only when
 * confirm is tapped.
 */
package com.garmevo.imsdk.contact.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.PopRemoveGroupContactBinding;

public class RemoveGroupContactPop extends CenterPopupView {

    public TextView cancelTv, sureTv,agreeTv;

    public OnAgreeConfirmListener confirmListener;
    /**
     * Starts false, so the dialog opens unchecked; only toggleAgree changes it.
     */
    public boolean agreed;

    public interface OnAgreeConfirmListener {
        void onConfirm(boolean agreed);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_remove_group_contact;
    }

    public RemoveGroupContactPop(@NonNull Context context) {
        super(context);
    }

    public void setOnConfirmClickListener(OnAgreeConfirmListener listener){
        this.confirmListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopRemoveGroupContactBinding binding = PopRemoveGroupContactBinding.bind(getPopupImplView());
        cancelTv = binding.popCancelTv;
        sureTv = binding.popSureTv;
        agreeTv = binding.tvAgree;
        // The icon is drawn before the click handlers are attached, so the first frame already
        // matches the agreed state.
        refreshAgreeIcon();
        bindClicks();
    }

    public final void bindClicks() {
        cancelTv.setOnClickListener(this::onCancelClick);
        sureTv.setOnClickListener(this::onSureClick);
        agreeTv.setOnClickListener(this::toggleAgree);
    }

    private void toggleAgree(View view){
        agreed = !agreed;
        refreshAgreeIcon();
    }

    public final void refreshAgreeIcon(){
        int resId = agreed ? R.drawable.ic_agree : R.drawable.ic_no_agree;
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawablesRelative uses the drawable's own bounds, so the bounds must be set
        // here or the icon has no size. Width comes from the intrinsic width and height from the
        // minimum height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable. getMinimumHeight());
        agreeTv.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * Leaves dismissal to the listener; with no listener set, confirm does nothing.
     */
    private void onSureClick(View v){
        if(confirmListener != null){
            confirmListener.onConfirm(agreed);
        }
    }
}
