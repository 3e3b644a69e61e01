package com.garmevo.im.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;

import java.util.List;

/**
 * The actions of a long-pressed message, one row each: icon (when it has one) and name.
 */
public class MsgLongActionPopRvAdapter extends BaseQuickAdapter<MsgLongActionPopRvAdapter.ActionItem, BaseViewHolder> {

    public MsgLongActionPopRvAdapter(List<ActionItem> actions) {
        super(R.layout.item_msg_long_action_pop_rv, actions);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ActionItem item) {
        holder.setText(R.id.tv_text, item.getName());
        holder.setGone(R.id.iv_image, item.getIcon() == 0);
        if (item.getIcon() != 0) {
            holder.setImageResource(R.id.iv_image, item.getIcon());
        }
    }

    /**
     * One action: type tells the caller which action it is, icon is a drawable (0 for none).
     */
    public static class ActionItem {
        private final int type;
        private final int icon;
        private final String name;

        public ActionItem(int type, int icon, String name) {
            this.type = type;
            this.icon = icon;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
