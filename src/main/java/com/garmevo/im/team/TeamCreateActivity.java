/*
 * Screen for creating a team. The random-code button asks the server for a code and puts it into
 * the invite field. Confirm checks the name, then sends the name, the invite code and the default
 * flag in one create request. On success it sets a result and closes, so the calling launcher
 * learns that the team list changed.
 */
package com.garmevo.im.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import bold.client.app.R;

import cn.ndg.im.databinding.ActivityTeamCreateBinding;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TeamCreateApi;
import com.garmevo.base.http.api.TeamGetRandomCodeApi;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;

/**
 * Creating a team: its name, an invite code (typed, or a random one from the server; left empty
 * the server makes one) and whether it becomes the default team. The caller's launcher gets
 * RESULT_OK with "updateInfo" when one was created.
 */
public class TeamCreateActivity extends BaseActivity<ActivityTeamCreateBinding> {

    /**
     * Started through the caller's launcher so that the result set on success reaches it.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(context, TeamCreateActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.team_create_title));
    }

    @Override
    public void onEvent() {
        click(mBinding.btRandomCode, v -> loadRandomCode());
        click(mBinding.btConfirm, v -> createTeam());
    }

    private void loadRandomCode() {
        HttpRequester.request(this, new TeamGetRandomCodeApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                // A null code leaves whatever the field already holds.
                if (data.getData() != null) {
                    mBinding.etInviteCode.setText(data.getData());
                }
            }
        });
    }

    private void createTeam() {
        String name = mBinding.etTeamName.getText().toString().trim();
        // A name made only of whitespace counts as empty: focus moves to the name field and
        // nothing is sent.
        if (TextUtils.isEmpty(name)) {
            mBinding.etTeamName.requestFocus();
            return;
        }
        // The invite code is sent trimmed, even when it is empty; the checkbox becomes 1 when
        // ticked and 0 otherwise.
        HttpRequester.request(this, new TeamCreateApi().setTeamName(name)
                .setInviteCode(mBinding.etInviteCode.getText().toString().trim())
                .setIsDefaultTeam(mBinding.cbDefault.isChecked() ? 1 : 0), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                Intent result = new Intent();
                result.putExtra("updateInfo", true);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
