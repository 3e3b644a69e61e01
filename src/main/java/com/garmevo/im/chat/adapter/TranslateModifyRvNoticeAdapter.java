package com.garmevo.im.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;

/**
 * The translation channels (one picked) or languages (several picked) of a group notice: name,
 * and a check on each picked one.
 */
public class TranslateModifyRvNoticeAdapter extends BaseQuickAdapter<TranslateModifyRvNoticeAdapter.TranslateItem, BaseViewHolder> {

    private final boolean channelMode;

    public TranslateModifyRvNoticeAdapter(boolean channelMode) {
        super(R.layout.item_translate_modify_rv);
        this.channelMode = channelMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TranslateItem item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setImageResource(R.id.iv_check, channelMode ? R.drawable.ic_translate_check : R.drawable.ic_translate_check_box);
        holder.setVisible(R.id.iv_check, item.isSelected());
    }

    /**
     * A channel (its id as slug) or a language (slug) with the name shown.
     */
    public static class TranslateItem {
        private final String slug;
        private final String name;
        private boolean selected;

        public TranslateItem(String slug, String name) {
            this(slug, name, false);
        }

        public TranslateItem(String slug, String name, boolean selected) {
            this.slug = slug;
            this.name = name;
            this.selected = selected;
        }

        public String getSlug() {
            return slug;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One notice of the group in one language: type 0 is the notice as written, title the language
     * shown above it.
     */
    public static class NoticeItem {
        private final int type;
        private final String title;
        private final String content;

        public NoticeItem(int type, String title, String content) {
            this.type = type;
            this.title = title;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
