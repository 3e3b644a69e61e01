package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityEnvelopeGroupBinding;
import com.garmevo.redpack.fragment.EnvelopeGroupFragment;

/**
 * Hosts the group red-packet send screen (EnvelopeGroupFragment) for one group chat; the sending
 * page finishes this activity once the packet is sent.
 */
public class EnvelopeGroupActivity extends BaseActivity<ActivityEnvelopeGroupBinding> {

    public static void start(Context context, String chatId, String memberCount) {
        Intent intent = new Intent(context, EnvelopeGroupActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("memberCount", memberCount);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.chat_envelope_private_title));
        if (getSupportFragmentManager().findFragmentById(R.id.envelope_group_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.envelope_group_container, EnvelopeGroupFragment.newInstance(
                            getIntent().getStringExtra("chatId"), getIntent().getStringExtra("memberCount")))
                    .commitNow();
        }
    }

    @Override
    public void onEvent() {
    }
}
