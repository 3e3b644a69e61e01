/*
 * Shows one row per account returned by a friend search. convert fills the nickname, account and
 * avatar, then uses the item's added flag to show either the add button or the "added" label. Taps
 * on the add button and on the row root are reported through the adapter's child-click listener,
 * which the screen that owns the adapter sets.
 */
package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.api.SearchFriendApi;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Accounts found by a search: avatar, nickname and account, and an add button unless the user is
 * already a friend.
 */
public class SearchFriendAdapter extends BaseQuickAdapter<SearchFriendApi.SearchResult, BaseViewHolder> {

    public SearchFriendAdapter(int layoutResId, List<SearchFriendApi.SearchResult> data) {
        super(layoutResId, data);
        // Registers both views for child-click events, so a tap on the add button and a tap
        // elsewhere on the row reach the same listener, which tells them apart by view id.
        addChildClickViewIds(R.id.item_contact_friend_search_add_tv, R.id.contact_root);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchFriendApi.SearchResult item) {
        holder.setText(R.id.item_contact_friend_search_name_tv, item.getNickname());
        holder.setText(R.id.item_contact_friend_search_account_tv, item.getUserName());
        // setGone(id, true) hides a view, so these two lines always leave exactly one visible. For
        // example, with isAdded() true the add button is gone and the "added" label shows; with
        // false it is the other way round.
        holder.setGone(R.id.item_contact_friend_search_add_tv, item.isAdded());
        holder.setGone(R.id.item_contact_friend_search_added_tv, !item.isAdded());
        // The default avatar shows while loading and also replaces any image that fails to load,
        // so the avatar view never stays blank.
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_friend_search_avatar_iv));
    }
}
