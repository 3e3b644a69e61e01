/*
 * Binds each member offered for an @-mention to a row: the display name, an optional role name in
 * the device language, and the avatar loaded by URL. The showRoleName flag is fixed at
 * construction and applies to every row.
 */
package com.garmevo.im.chat.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.pop.MessageAtPickerPopup;

import java.util.Locale;

import unnamed.ImageLoader;

/**
 * The members that can be mentioned: avatar, display name and, when role names are shown, the
 * role name (Chinese for a Chinese locale, else the English one).
 */
public class MessageAtPickerPopupAdapter extends BaseQuickAdapter<MessageAtPickerPopup.AtPickerItem, BaseViewHolder> {

    /**
     * When false, the role name is hidden on every row, whatever the item holds.
     */
    private final boolean showRoleName;

    public MessageAtPickerPopupAdapter(boolean showRoleName) {
        super(R.layout.item_message_at_picker_popup);
        this.showRoleName = showRoleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageAtPickerPopup.AtPickerItem item) {
        holder.setText(R.id.tv_name, item.getDisplayName());
        // The choice goes only by the language code, so any "zh" locale (for example zh_CN or
        // zh_TW) gets the Chinese role name, and every other language gets the English one.
        String roleName = "zh".equals(Locale.getDefault().getLanguage()) ? item.getRoleName() : item.getRoleNameEn();
        holder.setText(R.id.tv_role_name, roleName);
        // The text is set first and then hidden when role names are off or the chosen role name is
        // null or empty, so no empty line is left on the row.
        holder.setGone(R.id.tv_role_name, !showRoleName || TextUtils.isEmpty(roleName));
        // The default avatar shows while the URL loads and also when loading fails.
        ImageLoader.getInstance().loadUrl(item.getUserAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.iv_avatar));
    }
}
