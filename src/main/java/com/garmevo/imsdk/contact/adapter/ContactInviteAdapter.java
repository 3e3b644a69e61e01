/*
 * Keeps a list of picked contacts beside the rows and draws each row's check mark from membership
 * in that list, so every change to the picks redraws the whole list.
 */
package com.garmevo.imsdk.contact.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Members to pick (to remove from a group, or to call): avatar, name and a check mark.
 */
public class ContactInviteAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public final boolean showLetters;
    public final Context context;
    public final List<ContactEntity> selectedContacts = new ArrayList<>();

    public ContactInviteAdapter(int layoutResId, boolean showLetters, Context context) {
        super(layoutResId);
        this.showLetters = showLetters;
        this.context = context;
    }

    /**
     * Removes the contact if it is picked and adds it otherwise, so two calls undo each other;
     * membership goes by ContactEntity equals.
     */
    public void toggleSelection(ContactEntity contact) {
        if (!selectedContacts.remove(contact)) {
            selectedContacts.add(contact);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds only contacts not picked yet, so repeated calls leave no duplicates; it never unticks
     * anyone.
     */
    public void addSelectedContacts(List<ContactEntity> contacts) {
        for (ContactEntity contact : contacts) {
            if (!selectedContacts.contains(contact)) {
                selectedContacts.add(contact);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes to it show on the next draw.
     */
    public List<ContactEntity> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * Returns a copy, which later toggles do not change.
     */
    public List<ContactEntity> getCheckedContacts() {
        return new ArrayList<>(selectedContacts);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContactEntity item) {
        holder.setText(R.id.item_contact_invite_name_tv, item.getNickNameOrRemark());
        holder.getView(R.id.item_contact_invite_check_iv).setSelected(selectedContacts.contains(item));
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_invite_avatar_iv));
    }
}
