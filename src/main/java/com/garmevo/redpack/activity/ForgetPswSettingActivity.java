/*
 * initView picks the mode, and outside change mode askHasPayPassword decides which proof fields to
 * show. The two buttons wired in onEvent lead to sendCode and submit. submit validates the input,
 * then each request first fetches a key through withKey; after that, save sends the request built
 * by newPasswordApi, or in change mode checkOldPassword runs first and then fetches a second key.
 * The fields hasPayPassword and change are shared state that newPasswordApi reads to choose the
 * request and its proof.
 */
package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.im.chat.api.HasPayPasswordApi;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityForgetPswSettingBinding;
import com.garmevo.redpack.api.SendVerifyCodeApi;
import com.garmevo.redpack.api.SetPayPasswordApi;
import com.garmevo.redpack.api.UpdatePayPasswordApi;
import com.garmevo.redpack.api.ValidPayPasswordApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.CryptoUtils;
import unnamed.HttpRequester;
import unnamed.ToastHelper;
import unnamed.WalletManager;

/**
 * Sets the pay password (6 digits, typed twice). The form is decided by asking the server whether
 * one is set (/biz/user/hasPayPassword): a user without one sets it (/biz/user/setPayPassword); a
 * user who has one (the "forgot password" path) proves who they are with the login password
 * (channel {@link #CHANNEL_LOGIN_PASSWORD}) or a code sent to the account (SendVerifyCodeApi, code
 * type VERCODE_TYPE_PAY_FORGET; channel {@link #CHANNEL_PHONE} or {@link #CHANNEL_MAIL}) and
 * replaces it (/biz/user/updatePayPassword). Started with {@link #startChange} it changes the pay
 * password with the old one, checked first (/biz/user/validPayPassword, channel
 * {@link #CHANNEL_OLD_PAY_PASSWORD}). Passwords go out as LatM.ep(encryptKey + password), as the
 * login screens send them, the old pay password as a payment sends it (CryptoUtils.encode), each
 * with a fresh key from generateEncryptKey.
 */
public class ForgetPswSettingActivity extends BaseActivity<ActivityForgetPswSettingBinding> {
    /**
     * These numbers go to the server as the update's channel and also decide which proof object is
     * attached; 1 and 2 also pick where SendVerifyCodeApi sends the code.
     */
    public static final int CHANNEL_PHONE = 1;
    public static final int CHANNEL_MAIL = 2;
    public static final int CHANNEL_LOGIN_PASSWORD = 3;
    public static final int CHANNEL_OLD_PAY_PASSWORD = 4;

    /**
     * Starts equal to change and is otherwise set only by the hasPayPassword answer; until that
     * answer arrives it stays false, so newPasswordApi would build a set request.
     */
    public boolean hasPayPassword;
    public boolean change;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPswSettingActivity.class);
        context.startActivity(intent);
    }

    public static void startChange(Context context) {
        context.startActivity(new Intent(context, ForgetPswSettingActivity.class).putExtra("change", true));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_wallet_pay_psw_set_title));
        change = getIntent().getBooleanExtra("change", false);
        // A user changing the password already has one, so the server is not asked.
        hasPayPassword = change;
        // The old-password field shows only in change mode; the login and code fields stay as laid
        // out until the server's answer, and in change mode that answer is never requested.
        mBinding.forgetPswOldEdt.setVisibility(change ? View.VISIBLE : View.GONE);
        if (!change) {
            askHasPayPassword();
        }
    }

    public final void askHasPayPassword() {
        HttpRequester.request(this, new HasPayPasswordApi(userUid()), new HttpCallback<HttpData<Boolean>>(null) {
            @Override
            public void onSucceed(HttpData<Boolean> data) {
                // A null data value counts as false.
                hasPayPassword = Boolean.TRUE.equals(data.getData());
                // The answer is also stored in the wallet's shared pay state, so other screens
                // read the same flag.
                WalletManager.getInstance().getPayState().setHasPayPassword(hasPayPassword);
                int forgot = hasPayPassword ? View.VISIBLE : View.GONE;
                mBinding.forgetPswLoginEdt.setVisibility(forgot);
                mBinding.forgetPswCodeEdt.setVisibility(forgot);
                mBinding.forgetPswCodeBtn.setVisibility(forgot);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    @Override
    public void onEvent() {
        click(mBinding.forgetPswBtn, v -> submit());
        click(mBinding.forgetPswCodeBtn, v -> sendCode());
    }

    private static String userUid() {
        return AppSettings.getInstance().getLoginInfo().getUserUID();
    }

    /** the code goes to the account's phone when it has one, else to its mail */
    private static boolean byPhone() {
        UserInfoApi.UserInfo info = AppSettings.getInstance().getUserInfo();
        // Null user info or an empty phone sends the code to the mail.
        return info != null && !TextUtils.isEmpty(info.getUserPhone());
    }

    public final void sendCode() {
        HttpRequester.request(this, new SendVerifyCodeApi().setUserUid(userUid())
                        .setChannelType(byPhone() ? CHANNEL_PHONE : CHANNEL_MAIL),
                new HttpCallback<HttpData<Object>>(null) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        ToastHelper.showHigh(R.string.mine_wallet_pay_psw_code_sent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        HttpExceptionHandler.resolveException(e);
                    }
                });
    }

    public final void submit() {
        final String payPassword = mBinding.forgetPswNewEdt.getText().toString();
        // matches tests the whole string, so exactly six digits pass; "12345" and "1234567" are
        // both rejected.
        if (!payPassword.matches("\\d{6}")) {
            ToastHelper.showHigh(R.string.mine_wallet_pay_psw_six_digits);
            return;
        }
        // The confirm field must be identical to the first, digit for digit.
        if (!payPassword.equals(mBinding.forgetPswAgainEdt.getText().toString())) {
            ToastHelper.showHigh(R.string.mine_wallet_pay_psw_different);
            return;
        }
        // Both paths first fetch a key; nothing is sent until it arrives.
        if (change) {
            withKey(key -> checkOldPassword(key, payPassword));
        } else {
            withKey(key -> save(newPasswordApi(key, payPassword)));
        }
    }

    /** a fresh encrypt key from the server, handed to the next step */
    private void withKey(KeyStep step) {
        // On failure the error is reported and the step never runs, so no password request goes
        // out.
        HttpRequester.request(this, new EncryptApi(), new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onSucceed(HttpData<String> data) {
                step.run(data.getData());
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    /**
     * A callback for the step that needs the fetched key.
     */
    private interface KeyStep {
        void run(String key);
    }

    /** the old pay password is checked on its own first, then sent again with the change */
    private void checkOldPassword(String key, String payPassword) {
        // The old password is read once and used both for this check and for the update that
        // follows.
        String old = mBinding.forgetPswOldEdt.getText().toString();
        HttpRequester.request(this, new ValidPayPasswordApi().setUserUid(userUid()).setEncryptKey(key)
                        .setPayPw(CryptoUtils.encode(key + old)),
                new HttpCallback<HttpData<Object>>(null) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        // The check's key is not reused; a second key is fetched for the update.
                        // In change mode hasPayPassword is true, so newPasswordApi returns a bare
                        // UpdatePayPasswordApi, which gets channel 4 and the old password encoded
                        // with the new key.
                        withKey(next -> save(((UpdatePayPasswordApi) newPasswordApi(next, payPassword))
                                .setChannel(CHANNEL_OLD_PAY_PASSWORD)
                                .setOldPayPasswordVerification(new UpdatePayPasswordApi.OldPsdVer(next,
                                        CryptoUtils.encode(next + old)))));
                    }

                    @Override
                    public void onFail(Exception e) {
                        HttpExceptionHandler.resolveException(e);
                    }
                });
    }

    private IRequestApi newPasswordApi(String key, String payPassword) {
        // The key is prefixed to the password before ep, so key "k" and password "123456" encrypt
        // "k123456".
        String payPw = LatM.getInstance().ep(this, key + payPassword);
        // A user without a pay password sets one with no proof attached.
        if (!hasPayPassword) {
            return new SetPayPasswordApi().setUserUid(userUid()).setEncryptKey(key).setPayPw(payPw);
        }
        UpdatePayPasswordApi api = new UpdatePayPasswordApi().setUserUid(userUid()).setEncryptKey(key).setPayPw(payPw);
        // In change mode the bare update is returned; checkOldPassword adds the channel and proof.
        if (change) {
            return api;
        }
        // An empty code after trim chooses the login-password proof; any typed code chooses phone
        // or mail, even when a login password was also entered.
        String code = mBinding.forgetPswCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return api.setChannel(CHANNEL_LOGIN_PASSWORD)
                    .setPasswordVerification(new UpdatePayPasswordApi.PsdVer(key,
                            LatM.getInstance().ep(this, key + mBinding.forgetPswLoginEdt.getText().toString())));
        }
        UserInfoApi.UserInfo info = AppSettings.getInstance().getUserInfo();
        // byPhone being true means the user info is non-null with a phone, so the phone proof
        // reads it directly.
        if (byPhone()) {
            return api.setChannel(CHANNEL_PHONE).setPhoneVerification(new UpdatePayPasswordApi.PhoneVer(info.getUserPhone(), code));
        }
        // The mail proof gets a null address when there is no user info.
        return api.setChannel(CHANNEL_MAIL).setEmailVerification(new UpdatePayPasswordApi.EmailVer(
                info == null ? null : info.getUserMail(), code));
    }

    private void save(IRequestApi api) {
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(null) {
            @Override
            public void onSucceed(HttpData<Object> data) {
                // Success marks the shared pay state as having a password, whichever request was
                // sent, then closes the screen.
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
