package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityForgetPswSettingBinding;
import com.garmevo.redpack.api.SetPayPasswordApi;
import com.garmevo.redpack.api.UpdatePayPasswordApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.ToastHelper;
import unnamed.WalletManager;

/**
 * Sets the pay password (6 digits, typed twice). A user without one sets it
 * (/biz/user/setPayPassword); a user who has one (the "forgot password" path) proves who they are
 * with the login password and replaces it (/biz/user/updatePayPassword, channel
 * {@link #CHANNEL_LOGIN_PASSWORD}). Passwords go out as LatM.ep(encryptKey + password), as the login
 * screens send them, with a fresh key from generateEncryptKey.
 */
public class ForgetPswSettingActivity extends BaseActivity<ActivityForgetPswSettingBinding> {
    public static final int CHANNEL_LOGIN_PASSWORD = 3;

    public boolean hasPayPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPswSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_wallet_pay_psw_set_title));
        hasPayPassword = Boolean.TRUE.equals(WalletManager.getInstance().getPayState().getHasPayPassword());
        mBinding.forgetPswLoginEdt.setVisibility(hasPayPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvent() {
        click(mBinding.forgetPswBtn, v -> submit());
    }

    public final void submit() {
        final String payPassword = mBinding.forgetPswNewEdt.getText().toString();
        if (!payPassword.matches("\\d{6}")) {
            ToastHelper.showHigh(R.string.mine_wallet_pay_psw_six_digits);
            return;
        }
        if (!payPassword.equals(mBinding.forgetPswAgainEdt.getText().toString())) {
            ToastHelper.showHigh(R.string.mine_wallet_pay_psw_different);
            return;
        }
        final String loginPassword = mBinding.forgetPswLoginEdt.getText().toString();
        HttpRequester.request(this, new EncryptApi(), new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onSucceed(HttpData<String> data) {
                String key = data.getData();
                String userUid = MessageRepository.getInstance().getLoginInfo().getUserUID();
                String payPw = LatM.getInstance().ep(ForgetPswSettingActivity.this, key + payPassword);
                IRequestApi api;
                if (hasPayPassword) {
                    api = new UpdatePayPasswordApi().setUserUid(userUid).setEncryptKey(key).setPayPw(payPw)
                            .setChannel(CHANNEL_LOGIN_PASSWORD)
                            .setPasswordVerification(new UpdatePayPasswordApi.PsdVer(key,
                                    LatM.getInstance().ep(ForgetPswSettingActivity.this, key + loginPassword)));
                } else {
                    api = new SetPayPasswordApi().setUserUid(userUid).setEncryptKey(key).setPayPw(payPw);
                }
                save(api);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    private void save(IRequestApi api) {
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(null) {
            @Override
            public void onSucceed(HttpData<Object> data) {
                WalletManager.getInstance().getPayState().setHasPayPassword(true);
                ToastHelper.showHigh(R.string.mine_wallet_pay_psw_set_success);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
