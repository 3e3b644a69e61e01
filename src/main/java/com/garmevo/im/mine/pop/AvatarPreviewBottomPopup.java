/*
 * Shows a bottom sheet built on the pop_avatar_preview layout, with cancel, set and download
 * buttons. onCreate binds the popup's inflated content and wires each button. Every handler
 * dismisses first; set and download then report a choice to the listener given at construction,
 * and cancel reports nothing.
 */
package com.garmevo.im.mine.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.PopAvatarPreviewBinding;
import com.lxj.xpopup.interfaces.OnSelectListener;


public class AvatarPreviewBottomPopup extends BottomPopupView {

    /**
     * Receives code 1 for set and 2 for download, always with empty text. It is called without a
     * null check, so it must be set before either button is tapped.
     */
    public OnSelectListener actionListener;

    public AvatarPreviewBottomPopup(@NonNull Context context, OnSelectListener actionListener) {
        super(context);
        this.actionListener = actionListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopAvatarPreviewBinding binding = PopAvatarPreviewBinding.bind(getPopupImplView());
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnSet.setOnClickListener(this::onSetClick);
        binding.btnDownload.setOnClickListener(this::onDownloadClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSetClick(View view) {
        dismiss();
        actionListener.onSelect(1, "");
    }

    private void onDownloadClick(View v) {
        dismiss();
        actionListener.onSelect(2, "");
    }

    @Override
    public int getImplLayoutId() {
        // Must name the same layout that PopAvatarPreviewBinding binds, or bind in onCreate throws
        // for missing IDs.
        return R.layout.pop_avatar_preview;
    }
}
