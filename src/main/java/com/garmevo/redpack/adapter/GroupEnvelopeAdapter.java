package com.garmevo.redpack.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garmevo.redpack.fragment.EnvelopeGroupPrivateFragment;

/**
 * One page per red-packet kind of a group (the kinds of R.array.chat_envelope_group_type); the
 * exclusive packet (one chosen member) is the kind there is a screen for.
 */
public class GroupEnvelopeAdapter extends FragmentStateAdapter {
    private final String[] types;
    private final String chatId;
    private final String memberCount;

    public GroupEnvelopeAdapter(@NonNull FragmentActivity activity, String[] types, String chatId, String memberCount) {
        super(activity);
        this.types = types;
        this.chatId = chatId;
        this.memberCount = memberCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return EnvelopeGroupPrivateFragment.newInstance(chatId);
    }

    @Override
    public int getItemCount() {
        return types.length;
    }
}
