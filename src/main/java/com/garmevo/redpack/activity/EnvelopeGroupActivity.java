package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityEnvelopeGroupBinding;
import com.garmevo.redpack.fragment.EnvelopeGroupFragment;
import com.garmevo.redpack.fragment.EnvelopeGroupPrivateFragment;

/**
 * Hosts the group red-packet send screen (EnvelopeGroupFragment) for one group chat, or a single
 * chat's packet for the friend (EnvelopeGroupPrivateFragment, type 1); the sending page finishes
 * this activity once the packet is sent.
 */
public class EnvelopeGroupActivity extends BaseActivity<ActivityEnvelopeGroupBinding> {

    public static void start(Context context, String chatId, String memberCount) {
        Intent intent = new Intent(context, EnvelopeGroupActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("memberCount", memberCount);
        context.startActivity(intent);
    }

    /** a single chat's red packet: the packet for the friend of the chat (type 1) */
    public static void startSingle(Context context, String friendUid, String friendName) {
        Intent intent = new Intent(context, EnvelopeGroupActivity.class);
        intent.putExtra("chatId", friendUid);
        intent.putExtra("type", 1);
        intent.putExtra("receiverName", friendName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.chat_envelope_private_title));
        if (getSupportFragmentManager().findFragmentById(R.id.envelope_group_container) == null) {
            Fragment page;
            if (getIntent().getIntExtra("type", 2) == 1) {
                page = EnvelopeGroupPrivateFragment.newInstance(getIntent().getStringExtra("chatId"));
                page.getArguments().putInt("type", 1);
                page.getArguments().putString("receiverName", getIntent().getStringExtra("receiverName"));
            } else {
                page = EnvelopeGroupFragment.newInstance(getIntent().getStringExtra("chatId"), getIntent().getStringExtra("memberCount"));
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.envelope_group_container, page).commitNow();
        }
    }

    @Override
    public void onEvent() {
    }
}
