/*
 * Lists quick-web entries in a floating pop-up, one row per entry with its name and an icon loaded
 * asynchronously from the entry's picture URL.
 */
package com.garmevo.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.R;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.view.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;

public class PopQuickWebFloatListRvAdapter extends BaseQuickAdapter<QuickWebEntity, BaseViewHolder> {

    public PopQuickWebFloatListRvAdapter() {
        super(R.layout.item_pop_float_quick_web_list_rv);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, QuickWebEntity quickWebEntity) {
        baseViewHolder.setText(R.id.tv,quickWebEntity.getQaName());
        RoundedImageView iv = baseViewHolder.findView(R.id.iv);
        // Cleared first so a recycled row does not show the previous entry's icon while the new
        // one loads.
        iv.setImageBitmap(null);
        // The default discovery drawable is used both while loading and when the load fails.
        ImageLoader.getInstance()
                .loadUrl(quickWebEntity.getQaAppPic())
                .placeholder(R.drawable.ic_discovery_default)
                .error(R.drawable.ic_discovery_default)
                .setFlag(true)
                .into(iv);
    }

}
