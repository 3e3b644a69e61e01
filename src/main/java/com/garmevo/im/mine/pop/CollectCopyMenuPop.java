/*
 * A bubble popup attached to a target view, offering a single copy action for the string it holds.
 * onCreate binds the inflated content and hooks up the copy view. Tapping it copies text to the
 * clipboard and shows a success toast when text is non-empty, and it dismisses the menu in every
 * case.
 */
package com.garmevo.im.mine.pop;

import com.garmevo.im.mine.databinding.PopCollectCopyMenuBinding;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.garmevo.im.mine.R;

import unnamed.ToastHelper;

public class CollectCopyMenuPop extends BubbleAttachPopupView {

    public String text;

    public CollectCopyMenuPop(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public boolean isShowUpToTarget() {
        // Returning true places the bubble above its anchor view.
        return true;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_collect_copy_menu;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopCollectCopyMenuBinding.bind(getPopupImplView()).tvCopy.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View v) {
        // Null or empty text skips both the copy and the toast, so the tap only closes the menu.
        if (!StringUtils.isEmpty(text)) {
            ClipboardUtils.copyText(text);
            ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.copy_success));
        }
        dismiss();
    }
}
