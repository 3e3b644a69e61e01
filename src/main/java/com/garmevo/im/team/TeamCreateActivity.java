package com.garmevo.im.team;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * Creating a team; the caller's launcher hears when one was created.
 */
public class TeamCreateActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(context, TeamCreateActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
