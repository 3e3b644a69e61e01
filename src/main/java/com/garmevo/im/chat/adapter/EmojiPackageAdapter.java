/*
 * Shows the tab strip of emoji packages. convert shows an EmojiPackageNav's resource icon or a
 * BigEmojiPackage's cover loaded with Glide, and marks the tab whose isSelect is set through both
 * the selected state and the background. The constructor installs one long-press listener. For
 * sticker sets other than the collection, it confirms through a popup and then asks EmojiManager
 * to remove the package by its id.
 */
package com.garmevo.im.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.EmojiPackage;
import com.garmevo.im.chat.bean.EmojiPackageNav;
import com.garmevo.im.chat.pop.StickersConfirmPopup;
import com.lxj.xpopup.XPopup;

import java.util.List;

import unnamed.EmojiManager;

/**
 * The tabs under the emoji panel, one a package: its icon or cover, the selected one marked; a long
 * press on a sticker set's tab takes it out of use.
 */
public class EmojiPackageAdapter extends BaseQuickAdapter<EmojiPackage, BaseViewHolder> {

    public EmojiPackageAdapter(List<EmojiPackage> data) {
        super(R.layout.item_emoji_package, data);
        // a long press on a sticker set's tab takes the set out of use
        setOnItemLongClickListener((adapter, view, position) -> {
            EmojiPackage item = getItem(position);
            // Returning false for built-in tabs and for the collection leaves the long press
            // unconsumed, so it is not handled here.
            if (!(item instanceof BigEmojiPackage) || EmojiManager.COLLECTION_ID.equals(item.id)) {
                return false;
            }
            StickersConfirmPopup confirm = new StickersConfirmPopup(getContext(), getContext().getString(R.string.chat_action_delete), false);
            confirm.setOnConfirmClickListener(new StickersConfirmPopup.StickersActionListener() {
                @Override
                public void onReadOnlyClick() {
                }

                @Override
                public void onConfirmClick() {
                    // item was captured when the long press happened, so the package removed is
                    // the one pressed even if the list changes before confirming.
                    EmojiManager.getInstance().removePackage(item.id);
                }
            });
            new XPopup.Builder(getContext()).atView(view).asCustom(confirm).show();
            return true;
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmojiPackage item) {
        ImageView icon = holder.getView(R.id.item_emoji_package_iv);
        if (item instanceof EmojiPackageNav) {
            icon.setImageResource(((EmojiPackageNav) item).resId);
        } else if (item instanceof BigEmojiPackage) {
            Glide.with(icon).load(((BigEmojiPackage) item).getPackageBean().getCoverFile()).into(icon);
        }
        holder.itemView.setSelected(item.isSelect);
        // The value 0 clears the background, so a recycled tab that was once selected loses its
        // mark.
        holder.itemView.setBackgroundResource(item.isSelect ? R.drawable.shape_click : 0);
    }
}
