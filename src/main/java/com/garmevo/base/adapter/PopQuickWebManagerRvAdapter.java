/*
 * Shows the quick-web entries in a manager grid or list, where a special add tile and per-entry
 * delete buttons depend on an edit-mode flag. Turning edit mode on or off rebinds every row so the
 * delete buttons appear or hide at once.
 */
package com.garmevo.base.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.R;
import com.garmevo.base.quickweb.QuickWebEntity;

import unnamed.ImageLoader;

public class PopQuickWebManagerRvAdapter extends BaseQuickAdapter<QuickWebEntity, BaseViewHolder> {

    /**
     * Changed through setEditMode so the rows are redrawn; writing the field directly leaves
     * visible rows stale.
     */
    public boolean editMode = false;

    public PopQuickWebManagerRvAdapter() {
        super(R.layout.item_pop_quick_web_manager_rv);
    }

    public boolean getEditMode() {
        return this.editMode;
    }

    @Override
    public QuickWebEntity getItem(int position) {
        // Out-of-range positions give null instead of an exception, and convert skips null items.
        if (position >= getData().size() || position < 0) return null;
        return super.getItem(position);
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, QuickWebEntity quickWebEntity) {
        if (quickWebEntity == null) {
            return;
        }
        ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.iv_avatar);
        ivAvatar.setImageBitmap(null);
        // The entry whose UUID is ICON_ADD is rendered as the add button, never deletable, with a
        // fixed label and icon.
        if ("ICON_ADD".equals(quickWebEntity.getQaUuid())) {
            baseViewHolder.setVisible(R.id.bt_delete, false);
            baseViewHolder.setText(R.id.tv_name, com.garmevo.base.R.string.pop_quick_web_manager_bt_add);
            baseViewHolder.setImageResource(R.id.iv_avatar, R.drawable.ic_pop_quick_manager_add);
        } else {
            // In edit mode, type 0 entries show delete only when allowUserDelete is 1; entries of
            // any other type can always be deleted.
            if (editMode) {
                if (quickWebEntity.getAppType() == 0) {
                    // 是否允许删除 1 允许删
                    if (quickWebEntity.getAllowUserDelete() == 1)
                        baseViewHolder.setVisible(R.id.bt_delete, true);
                    else
                        baseViewHolder.setVisible(R.id.bt_delete, false);
                } else {
                    baseViewHolder.setVisible(R.id.bt_delete, true);
                }
            } else {
                baseViewHolder.setVisible(R.id.bt_delete, false);
            }


            baseViewHolder.setText(R.id.tv_name, quickWebEntity.getQaName());
            ImageLoader.getInstance()
                    .loadUrl(quickWebEntity.getQaAppPic())
                    .placeholder(R.drawable.ic_pop_quick)
                    .error(R.drawable.ic_pop_quick)
                    .into(baseViewHolder.getView(R.id.iv_avatar));
        }
    }
}
