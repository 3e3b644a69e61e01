/*
 * Builds one page per entry of the given package list, each page a FrameLayout made in code with a
 * grid and a bottom-end delete icon. onBindViewHolder picks the content by package type: a
 * BigEmojiPackage gets a four-column sticker grid with the icon hidden, and any other package gets
 * a seven-column grid of every EmojiInputFilter resource with the icon shown. Taps and deletes go
 * out through EmojiActionListener. The list is kept as given, so after changing it the caller
 * calls notifyPagesChanged, and a sticker set whose details load later is refreshed through
 * reloadPage.
 */
package com.garmevo.im.chat.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.EmojiBean;
import com.garmevo.im.chat.bean.EmojiPackage;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.chat.pop.StickersConfirmPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiInputFilter;
import unnamed.EmojiManager;

/**
 * The pages of the emoji panel, one a package: the built-in emoji (with a delete key) in a grid
 * of seven, a sticker package's stickers in a grid of four (the user's collection among them, where
 * a long press removes a sticker; a set that came without its stickers reads them first).
 */
public class EmojiFragmentAdapter extends RecyclerView.Adapter<EmojiFragmentAdapter.PageHolder> {

    /**
     * Receives what the user picks on any page: an emoji with the view it came from, the delete
     * key, or a sticker.
     */
    public interface EmojiActionListener {
        void onEmojiSelected(View src, EmojiBean emojiBean);

        void onEmojiDelete();

        void onStickerSelected(StickersBean stickersBean);
    }

    private final AppCompatActivity activity;
    private final EmojiActionListener listener;
    private final List<EmojiPackage> packages;

    public EmojiFragmentAdapter(AppCompatActivity activity, EmojiActionListener listener, List<EmojiPackage> packages) {
        this.activity = activity;
        this.listener = listener;
        this.packages = packages;
    }

    /** the packages changed: every page is built again */
    public void notifyPagesChanged() {
        notifyDataSetChanged();
    }

    /**
     * The bounds check drops the call when indexOf returned -1, for example when the package left
     * the list before its details arrived.
     */
    public void reloadPage(int position) {
        if (position >= 0 && position < packages.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(activity);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView grid = new RecyclerView(activity);
        page.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(activity);
        delete.setImageResource(R.drawable.ic_chat_emoji_delete);
        // 40 dp converted to pixels; at a density of 3.0 that is 120 px.
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        // Every page gets the icon, so each bind must set its visibility, since holders are reused
        // across both page types.
        page.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        return new PageHolder(page, grid, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        EmojiPackage emojiPackage = packages.get(position);
        if (emojiPackage instanceof BigEmojiPackage) {
            // Hidden explicitly because a recycled holder may have shown it for the emoji page.
            holder.delete.setVisibility(View.GONE);
            List<StickersBean> stickers = ((BigEmojiPackage) emojiPackage).getPackageBean().getStickersList();
            // With no stickers yet, the details are requested and the page is rebound when they
            // arrive; until then the grid is empty. The position is looked up at callback time
            // because the list may have changed by then.
            if (stickers == null) {
                EmojiManager.getInstance().loadPackageDetail((BigEmojiPackage) emojiPackage, () -> reloadPage(packages.indexOf(emojiPackage)));
            }
            StickerAdapter adapter = new StickerAdapter(stickers == null ? new ArrayList<>() : stickers);
            adapter.setOnItemClickListener((a, v, i) -> listener.onStickerSelected(adapter.getItem(i)));
            // Only the collection page gets long-press removal.
            if (EmojiManager.COLLECTION_ID.equals(emojiPackage.id)) {
                // a collected sticker is removed from the collection from its long press
                adapter.setOnItemLongClickListener((a, v, i) -> {
                    StickersConfirmPopup confirm = new StickersConfirmPopup(activity, activity.getString(R.string.chat_action_delete), false);
                    confirm.setOnConfirmClickListener(new StickersConfirmPopup.StickersActionListener() {
                        @Override
                        public void onReadOnlyClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            // Position i was captured at the long press and is resolved against
                            // the adapter when the confirm is clicked.
                            EmojiManager.getInstance().removeCollected(adapter.getItem(i));
                        }
                    });
                    new XPopup.Builder(activity).atView(v).asCustom(confirm).show();
                    // Returning true consumes the long press, so no item click follows.
                    return true;
                });
            }
            // A new layout manager and adapter on each bind replace whatever the recycled page
            // showed before.
            holder.grid.setLayoutManager(new GridLayoutManager(activity, 4));
            holder.grid.setAdapter(adapter);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(v -> listener.onEmojiDelete());
            List<EmojiBean> emojis = new ArrayList<>();
            // Each emoji carries its resource id, the resource type and its index in the resource
            // table.
            for (int i = 0; i < EmojiInputFilter.resourceIds.length; i++) {
                emojis.add(new EmojiBean(EmojiInputFilter.resourceIds[i], EmojiBean.TYPE_RES, i));
            }
            QuickEmojiAdapter adapter = new QuickEmojiAdapter(emojis);
            adapter.setOnItemClickListener((a, v, i) -> listener.onEmojiSelected(v, emojis.get(i)));
            holder.grid.setLayoutManager(new GridLayoutManager(activity, 7));
            holder.grid.setAdapter(adapter);
        }
    }

    /**
     * Keeps direct references to the grid and delete icon, since the page is built in code without
     * view ids.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        final RecyclerView grid;
        final ImageView delete;

        PageHolder(View itemView, RecyclerView grid, ImageView delete) {
            super(itemView);
            this.grid = grid;
            this.delete = delete;
        }
    }

    static class StickerAdapter extends BaseQuickAdapter<StickersBean, BaseViewHolder> {
        StickerAdapter(List<StickersBean> data) {
            super(R.layout.item_chat_emoji, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, StickersBean item) {
            ImageView image = holder.getView(R.id.item_emoji_iv);
            Glide.with(image).load(item.getThumbUrl()).into(image);
        }
    }
}
