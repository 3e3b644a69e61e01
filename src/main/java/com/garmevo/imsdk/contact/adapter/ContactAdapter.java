package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Friends in A-Z order: the letter heads the first friend of each letter, then avatar, name and
 * online state.
 */
public class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public ContactAdapter(int layoutResId, List<ContactEntity> data) {
        super(layoutResId, data);
    }

    /** Forgets the state kept for the rows drawn so far; the next draw starts from the data. */
    public void resetState() {
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContactEntity item) {
        int position = getItemPosition(item);
        String word = item.getWord();
        boolean firstOfLetter = position <= 0 || !equalsWord(getData().get(position - 1).getWord(), word);
        holder.setText(R.id.item_contact_word_tv, word);
        holder.setGone(R.id.item_contact_word_tv, !firstOfLetter);
        holder.setText(R.id.item_contact_name_tv, item.getNickNameOrRemark());
        holder.setGone(R.id.item_contact_online_iv, !item.isOnline());
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_avatar_iv));
    }

    private static boolean equalsWord(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
