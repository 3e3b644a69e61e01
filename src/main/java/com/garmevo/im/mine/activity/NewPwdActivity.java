/*
 * Sets a new password for the given user id. Done is enabled only while both fields hold text.
 * When Done is tapped, the first field's format is checked, the two entries are compared, and a
 * key is fetched from EncryptApi. updatePassword then sends that key together with LatM's ep
 * applied to key plus password, and closes the screen after a success toast.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.UpdatePwdApi;
import com.garmevo.im.mine.databinding.ActivityNewPwdBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

/**
 * Setting a new login password: typed twice, sent as LatM.ep(key + password) with a key fetched
 * for it. With unBack set, as on OriginPwdActivity, the user can't back out.
 */
public class NewPwdActivity extends BaseActivity<ActivityNewPwdBinding> {
    public String userId;
    /**
     * When true, both the back arrow and the system back are blocked, so only a successful change
     * leaves the screen.
     */
    public boolean unBack = false;

    public static void start(Context context, String userId, boolean unBack) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("unBack", unBack);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        unBack = getIntent().getBooleanExtra("unBack", false);
        setTitle(getString(R.string.mine_new_pwd_title));
        if (unBack) {
            mIvLeftBack.setVisibility(View.INVISIBLE);
        }
        showRightTv(true);
        mTvRightSubTitle.setBackgroundResource(R.drawable.selector_title_right_btn);
        setRightTvText(getString(R.string.mine_done));
        setRightTvTextSize(14);
        mTvRightSubTitle.setEnabled(false);
        mBinding.newPwdEdt.setHint(getString(R.string.mine_new_pwd_hint));
        mBinding.newPwdConfirmEdt.setHint(getString(R.string.mine_new_pwd_again_hint));
        // Each field accepts at most 16 characters and filters what is typed through
        // InputCharFilter.
        mBinding.newPwdEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        mBinding.newPwdConfirmEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        updateRightTitleColor();
    }

    public final void updateRightTitleColor() {
        mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, mTvRightSubTitle.isEnabled() ? R.color.color_ffffff_ffffff : R.color.color_ffffff_666666));
    }

    @Override
    public boolean onHandleOnBackPressed() {
        return unBack;
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> {
            if (!unBack) {
                finish();
            }
        });
        click(mTvRightSubTitle, v -> onDoneClick());
        mBinding.newPwdEdt.setInputChangeListener(s -> onInputChanged());
        mBinding.newPwdConfirmEdt.setInputChangeListener(s -> onInputChanged());
    }

    private void onInputChanged() {
        // If either field is empty, Done stays disabled, and the title colour is updated to match.
        mTvRightSubTitle.setEnabled(!TextUtils.isEmpty(mBinding.newPwdEdt.getPassword()) && !TextUtils.isEmpty(mBinding.newPwdConfirmEdt.getPassword()));
        updateRightTitleColor();
    }

    private void onDoneClick() {
        // Only the first field's format is checked; the confirm field only has to equal it.
        if (!mBinding.newPwdEdt.isCorrectFormat()) {
            return;
        }
        String password = mBinding.newPwdEdt.getPassword();
        if (!password.equals(mBinding.newPwdConfirmEdt.getPassword())) {
            ToastHelper.showHigh(R.string.mine_new_pwd_not_same);
            return;
        }
        // A new key is fetched on every tap of Done, before anything about the password is sent.
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(NewPwdActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                updatePassword(password, result.getData());
            }
        });
    }

    public final void updatePassword(String password, String encryptKey) {
        // The key is placed in front of the password before ep, and the same key goes into the
        // request next to the result.
        String sent = LatM.getInstance().ep(this, encryptKey + password);
        HttpRequester.post(this, new UpdatePwdApi().setUserUid(userId).setEncryptKey(encryptKey).setPassword(sent), new HttpCallback<HttpData<Object>>(NewPwdActivity.this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.mine_new_pwd_success);
                // The screen closes only on success. A failure shows the error and leaves the
                // fields filled for another try.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
