/*
 * Binds each discovery entry to a row that shows its name and icon.
 */
package com.garmevo.im.adapter;

import androidx.annotation.NonNull;

import bold.eh1083wz.lyz8iq54qt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.quickweb.DiscoveryEntity;

import unnamed.ImageLoader;

/**
 * Rows of the discovery tab: icon and name of each entry.
 */
public class FrgDiscoveryAdapter extends BaseQuickAdapter<DiscoveryEntity, BaseViewHolder> {

    /**
     * The row layout is fixed to item_discovery, so callers pass no layout, and rows are supplied
     * later through the adapter's data methods.
     */
    public FrgDiscoveryAdapter() {
        super(R.layout.item_discovery);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiscoveryEntity item) {
        holder.setText(R.id.item_discovery_name_tv, item.getDiscoverName());
        // The default avatar stands in while the icon loads and when it fails.
        ImageLoader.getInstance().loadUrl(item.getDiscoverIcon())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_discovery_icon_iv));
    }
}
