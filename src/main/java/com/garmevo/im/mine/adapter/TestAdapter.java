/*
 * Shows each string in the list as the text of one row.
 */
package com.garmevo.im.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.mine.R;

/**
 * The test screen's upload list, one line of text each.
 */
public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain a view with id tv_text for convert to
     * write to.
     */
    public TestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_text, item);
    }
}
