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

import java.util.List;

/**
 * The tabs under the emoji panel, one a package: its icon or cover, the selected one marked.
 */
public class EmojiPackageAdapter extends BaseQuickAdapter<EmojiPackage, BaseViewHolder> {

    public EmojiPackageAdapter(List<EmojiPackage> data) {
        super(R.layout.item_emoji_package, data);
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
        holder.itemView.setBackgroundResource(item.isSelect ? R.drawable.shape_click : 0);
    }
}
