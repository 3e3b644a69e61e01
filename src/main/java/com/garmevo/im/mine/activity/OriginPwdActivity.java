/*
 * Asks the user for their current password before letting them set a new one. The Next button in
 * the title bar is enabled only while the field has text. Tapping it runs two requests in
 * sequence: first an encryption key is fetched, then the key and the typed password go through
 * LatM's ep and are checked on the server together with the user id. A true result opens
 * NewPwdActivity with the same userId and unBack values and closes this screen. The unBack extra
 * hides the back arrow, makes its taps do nothing, and is handed to the base class's back
 * handling.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.CheckPwdApi;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivityOriginPwdBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.EditTextWatcher;
import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

public class OriginPwdActivity extends BaseActivity<ActivityOriginPwdBinding> {
    /**
     * Read from the "userId" extra; sent with the password check and forwarded to NewPwdActivity.
     */
    public String userId;
    public boolean unBack = false;//是否不可返回 true不可返回


    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        unBack = getIntent().getBooleanExtra("unBack", false);
        setTitle(getString(R.string.mine_origin_pwd_title));
        if (unBack) {
            // INVISIBLE rather than GONE, so the arrow keeps its space in the title bar.
            mIvLeftBack.setVisibility(View.INVISIBLE);
        }
        showRightTv(true);
        mTvRightSubTitle.setBackgroundResource(R.drawable.selector_title_right_btn);
        mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_white));
        setRightTvText(getString(R.string.mine_next));
        setRightTvTextSize(14);
        // Starts disabled because the field starts empty; onInputChanged turns it on once text is
        // typed.
        mTvRightSubTitle.setEnabled(false);
        mBinding.originPwdEdt.setFollowInput(true);
        mBinding.originPwdEdt.showClear(false);
        mBinding.originPwdEdt.setHint(getString(R.string.mine_origin_pwd_hint));
        mBinding.originPwdEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        // Runs after setEnabled(false), so the white color set a few lines above is replaced by
        // the disabled color.
        updateRightTitleColor();
    }

    /**
     * Enabling or disabling the button does not recolor it, so this must follow every setEnabled
     * call.
     */
    public final void updateRightTitleColor() {
        if (mTvRightSubTitle.isEnabled()) {
            mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_ffffff));
        } else {
            mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_666666));
        }
    }

    @Override
    public boolean onHandleOnBackPressed() {
        // The same flag that makes onLeftBackClick ignore taps is handed to the base class's back
        // handling.
        return unBack;
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onLeftBackClick);
        click(mTvRightSubTitle, this::onNextClick);
        mBinding.originPwdEdt.setInputChangeListener(this::onInputChanged);
        EditText editText = mBinding.originPwdEdt.getEditText();
        // The watcher is attached only when the wrapper actually exposes an EditText.
        if (editText != null) {
            EditTextWatcher textWatcher = new EditTextWatcher(editText);
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void onInputChanged(String s) {
        // Both null and "" disable Next; for example, "a" enables it.
        mTvRightSubTitle.setEnabled(!TextUtils.isEmpty(s));
        updateRightTitleColor();
    }

    private void onLeftBackClick(View v) {
        if (unBack) {
            return;
        }
        finish();
    }

    private void onNextClick(View v) {
        // The typed password is carried through fetchEncryptKey into checkPassword; nothing is
        // checked until the key arrives.
        fetchEncryptKey(mBinding.originPwdEdt.getPassword()); // 获取加密key
    }

    // 获取秘钥， 用于对密码做加密
    public final void fetchEncryptKey(String password) {
        // Only success is handled here; the returned key string is passed unchanged to
        // checkPassword together with the typed password.
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(OriginPwdActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                checkPassword(password, result.getData());
            }
        });
    }

    // 校验密码是否正确
    public final void checkPassword(String password, String encryptKey) {
        // The key is placed in front of the password and the combined string goes through LatM's
        // ep; the result replaces the plain password.
        password = LatM.getInstance().ep(this, encryptKey + password);
        // The same key is sent next to the processed password so both reach the server in one
        // request.
        HttpRequester.post(this, new CheckPwdApi().setEncryptKey(encryptKey).setPassword(password).setUserUid(userId), new HttpCallback<HttpData<Boolean>>(OriginPwdActivity.this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                // A null result counts as a wrong password and shows the error toast.
                if (result.getData() != null && result.getData()) {
                    NewPwdActivity.start(OriginPwdActivity.this, userId, unBack);
                    // Finishing removes the old-password step once the new-password screen has
                    // been started.
                    finish();
                } else {
                    ToastHelper.showHigh(R.string.mine_origin_pwd_error);
                }
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    /**
     * The parameter s is stored under "userId" and unBack under "unBack", the keys that initView
     * reads.
     */
    public static void start(Context context, String s, boolean unBack) {
        Intent intent = new Intent(context, OriginPwdActivity.class);
        intent.putExtra("userId", s);
        intent.putExtra("unBack", unBack);
        context.startActivity(intent);
    }
}
