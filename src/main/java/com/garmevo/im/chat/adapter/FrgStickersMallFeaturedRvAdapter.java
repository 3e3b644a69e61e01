/*
 * Shows stickers in a grid, each with its name and an image loaded through ImageLoader. The
 * adapter is built with no list, so rows appear only once data is given to it.
 */
package com.garmevo.im.chat.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.bean.StickersBean;

import unnamed.ImageLoader;

/**
 * Stickers in a grid: the thumbnail (or the sticker itself when it has none) and its name.
 */
public class FrgStickersMallFeaturedRvAdapter extends BaseQuickAdapter<StickersBean, BaseViewHolder> {

    public FrgStickersMallFeaturedRvAdapter() {
        super(R.layout.item_frg_stickers_mall_featured_rv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StickersBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // An empty or null thumbnail URL falls back to the content URL, and the default
        // placeholder shows both while loading and on error.
        ImageLoader.getInstance().loadUrl(TextUtils.isEmpty(item.getThumbUrl()) ? item.getContentUrl() : item.getThumbUrl())
                .placeholder(R.drawable.placeholder_default)
                .error(R.drawable.placeholder_default)
                .into(holder.getView(R.id.iv_sticker));
    }
}
