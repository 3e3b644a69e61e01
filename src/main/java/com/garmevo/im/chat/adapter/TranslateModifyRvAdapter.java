package com.garmevo.im.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;

import java.util.List;

/**
 * Translation channels or languages to pick one from: name, and a check on the picked one.
 */
public class TranslateModifyRvAdapter extends BaseQuickAdapter<TranslateModifyRvAdapter.Item, BaseViewHolder> {

    private Item selectedItem;

    public TranslateModifyRvAdapter(List<Item> items) {
        super(R.layout.item_translate_modify_rv, items);
    }

    public Item getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Item item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Item item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setVisible(R.id.iv_check, item == selectedItem);
    }

    /**
     * A channel (id) or a language (its slug as id), with the name shown.
     */
    public static class Item {
        private final String id;
        private final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
