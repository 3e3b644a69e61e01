package com.garmevo.login.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.CreateTextVerCodeApi;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityPassBinding;
import com.garmevo.login.http.CaptchaApi;
import com.garmevo.login.http.CaptchaValidApi;
import com.garmevo.login.http.LoginApi;
import com.garmevo.login.http.ResetPwdApi;
import com.garmevo.login.http.SecurityCodeLoginApi;
import com.garmevo.login.http.SendVerifyCodeApi;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.DeviceInfo;
import unnamed.HeaderStore;
import unnamed.HttpRequester;
import unnamed.IntentFactory;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * Second login step for a known account: the password (sent as LatM.ep(encryptKey + password)
 * with a one-time key), or a verification code sent to the account's mail or phone. After a
 * password the server refused, the next one also asks for the characters of an image (captcha).
 * A mail or phone account that forgot its password resets it with a code sent to it; an account
 * with a device security code, logging in on a device it has not used, is asked for that code.
 */
public class PassActivity extends BaseActivity<ActivityPassBinding> {

    /** SendVerifyCodeApi type of a login code. */
    public static final int CODE_TYPE_LOGIN = 2;
    /** CaptchaApi type of the login's image. */
    public static final String CAPTCHA_TYPE = "1";

    public String account;
    public boolean passExit;
    public int loginType;
    public String countryCode;
    public boolean codeMode;
    /** Shown after a failed password: the characters of an image the server draws. */
    public boolean captchaShown;
    /** resetting a forgotten password: a code sent to the account, and the new password */
    public boolean resetMode;
    /** the login waiting for the device security code (the server's key of it), or null */
    public String scKey;

    @Override
    public void initView() {
        account = getIntent().getStringExtra("account");
        passExit = getIntent().getBooleanExtra("passExit", true);
        loginType = getIntent().getIntExtra("loginType", 1);
        countryCode = getIntent().getStringExtra("countryCode");
        // An account without a password can only log in with a code; so can an account name,
        // which has no address to send a code to, only with its password.
        codeMode = !passExit && loginType != 1;
        // the server knows the devices of an account by the id of the install
        HeaderStore.getInstance().put("deviceId", DeviceInfo.getDeviceId(this));
        mBinding.passTitleTv.setText(R.string.login_pass_title);
        mBinding.passSecurityCodeEt.getEdit().setHint(R.string.login_security_code_hint);
        mBinding.passSecurityCodeEt.getEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mBinding.passAccountTv.setText(TextUtils.isEmpty(countryCode) ? account : countryCode + " " + account);
        applyMode();
    }

    @Override
    public void onEvent() {
        click(mBinding.passLoginTv, this::onLoginClick);
        click(mBinding.passSwitchTv, v -> {
            codeMode = !codeMode;
            applyMode();
        });
        click(mBinding.passSendCodeTv, this::onSendCodeClick);
        click(mBinding.passCaptchaIv, v -> loadCaptcha());
        click(mBinding.passForgotTv, v -> {
            resetMode = !resetMode;
            codeMode = !resetMode && !passExit;
            mBinding.passPasswordEt.setText("");
            applyMode();
        });
    }

    public final void applyMode() {
        boolean security = scKey != null;
        mBinding.passPasswordEt.setVisibility(codeMode || security ? View.GONE : View.VISIBLE);
        mBinding.passPasswordEt.setHint(resetMode ? R.string.login_new_password_hint : R.string.login_password_hint);
        mBinding.passCodeLl.setVisibility((codeMode || resetMode) && !security ? View.VISIBLE : View.GONE);
        mBinding.passSecurityCodeEt.setVisibility(security ? View.VISIBLE : View.GONE);
        mBinding.passLoginTv.setText(resetMode ? R.string.login_reset_password : R.string.login_login);
        mBinding.passSwitchTv.setText(codeMode ? R.string.login_with_password : R.string.login_with_code);
        mBinding.passSwitchTv.setVisibility(loginType == 1 || !passExit || resetMode || security ? View.GONE : View.VISIBLE);
        // only a mail or phone account has an address that a reset code can be sent to
        mBinding.passForgotTv.setText(resetMode ? R.string.login_back_to_password : R.string.login_forgot_password);
        mBinding.passForgotTv.setVisibility(loginType == 1 || security ? View.GONE : View.VISIBLE);
    }

    private void onSendCodeClick(View v) {
        if (resetMode) {
            CreateTextVerCodeApi forget = new CreateTextVerCodeApi().setLoginName(account)
                    .setType(CreateTextVerCodeApi.VERCODE_TYPE_FORGET);
            HttpRequester.post(this, forget, new HttpCallback<HttpData<Boolean>>(this) {
                @Override
                public void onSucceed(HttpData<Boolean> result) {
                    ToastHelper.showHigh(R.string.login_code_sent);
                }
            });
            return;
        }
        SendVerifyCodeApi api = new SendVerifyCodeApi(String.valueOf(CODE_TYPE_LOGIN), false)
                .setType(CODE_TYPE_LOGIN)
                .setLoginType(loginType)
                .setLoginInfo(account)
                .setAreaCode(countryCode);
        HttpRequester.post(this, api, new HttpCallback<HttpData<Boolean>>(this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                ToastHelper.showHigh(R.string.login_code_sent);
            }
        });
    }

    private void onLoginClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        if (scKey != null) {
            securityCodeLogin(mBinding.passSecurityCodeEt.getText());
            return;
        }
        if (resetMode) {
            resetPassword(mBinding.passCodeEt.getText().toString().trim(), mBinding.passPasswordEt.getText().toString());
            return;
        }
        if (codeMode) {
            String code = mBinding.passCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showHigh(R.string.login_tips_empty_code);
                return;
            }
            login(new LoginApi(false).setType(CODE_TYPE_LOGIN).setCode(code));
            return;
        }
        String password = mBinding.passPasswordEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showHigh(R.string.login_tips_empty_password);
            return;
        }
        if (!captchaShown) {
            passwordLogin(password, null);
            return;
        }
        String captcha = mBinding.passCaptchaEt.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastHelper.showHigh(R.string.login_captcha_hint);
            return;
        }
        CaptchaValidApi valid = new CaptchaValidApi().setCode(captcha).setDeviceId(DeviceInfo.getDeviceId(this)).setType(CAPTCHA_TYPE);
        HttpRequester.post(this, valid, new HttpCallback<HttpData<Boolean>>(this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                if (result.getData() != null && result.getData()) {
                    passwordLogin(password, captcha);
                } else {
                    ToastHelper.showHigh(R.string.login_captcha_error);
                    loadCaptcha();
                }
            }
        });
    }

    private void passwordLogin(String password, String captcha) {
        // A new key for every attempt; the server accepts each key once.
        HttpRequester.post(this, new EncryptApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String key = result.getData();
                login(new LoginApi(false).setType(1).setEncryptKey(key).setLoginFailVerifyCode(captcha)
                        .setUserPw(LatM.getInstance().ep(PassActivity.this, key + password)));
            }
        });
    }

    /** The forgotten password replaced with the code sent to the account; then a login with it. */
    private void resetPassword(String code, String password) {
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showHigh(R.string.login_tips_empty_code);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showHigh(R.string.login_tips_empty_password);
            return;
        }
        HttpRequester.post(this, new EncryptApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String key = result.getData();
                ResetPwdApi api = new ResetPwdApi().setCode(code).setLoginInfo(account).setAreaCode(countryCode)
                        .setType(CreateTextVerCodeApi.VERCODE_TYPE_FORGET).setLoginType(loginType)
                        .setEncryptKey(key).setUserPw(LatM.getInstance().ep(PassActivity.this, key + password));
                HttpRequester.post(PassActivity.this, api, new HttpCallback<HttpData<Object>>(PassActivity.this) {
                    @Override
                    public void onSucceed(HttpData<Object> done) {
                        ToastHelper.showHigh(R.string.login_password_reset_done);
                        resetMode = false;
                        mBinding.passCodeEt.setText("");
                        mBinding.passPasswordEt.setText("");
                        applyMode();
                    }
                });
            }
        });
    }

    private void securityCodeLogin(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showHigh(R.string.login_security_code_hint);
            return;
        }
        HttpRequester.post(this, new EncryptApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String key = result.getData();
                SecurityCodeLoginApi api = new SecurityCodeLoginApi().setScKey(scKey).setEncryptKey(key)
                        .setSecurityCode(LatM.getInstance().ep(PassActivity.this, key + code));
                HttpRequester.post(PassActivity.this, api, new HttpCallback<HttpData<LoginModel>>(PassActivity.this) {
                    @Override
                    public void onSucceed(HttpData<LoginModel> login) {
                        onLoggedIn(PassActivity.this, login.getData(), loginType, account);
                    }
                });
            }
        });
    }

    /** A new image; its characters are asked with the next password. */
    public final void loadCaptcha() {
        CaptchaApi api = new CaptchaApi().setDeviceId(DeviceInfo.getDeviceId(this)).setType(CAPTCHA_TYPE);
        HttpRequester.post(this, api, new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String image = result.getData() == null ? "" : result.getData();
                byte[] png = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
                mBinding.passCaptchaIv.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            }
        });
    }

    public final void login(LoginApi api) {
        api.setLoginInfo(account).setLoginType(loginType).setAreaCode(countryCode);
        HttpRequester.post(this, api, new HttpCallback<HttpData<LoginModel>>(this) {
            @Override
            public void onSucceed(HttpData<LoginModel> result) {
                LoginModel model = result.getData();
                if (TextUtils.isEmpty(model.getToken()) && !TextUtils.isEmpty(model.getScKey())) {
                    scKey = model.getScKey();
                    mBinding.passCaptchaLl.setVisibility(View.GONE);
                    applyMode();
                    ToastHelper.showHigh(R.string.login_security_code_asked);
                    return;
                }
                onLoggedIn(PassActivity.this, model, loginType, account);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (!codeMode && e instanceof ResultException) {
                    captchaShown = true;
                    mBinding.passCaptchaEt.setText("");
                    mBinding.passCaptchaLl.setVisibility(View.VISIBLE);
                    loadCaptcha();
                }
            }
        });
    }

    /**
     * Keeps the login and its token, logs the IM SDK in and opens the main screen in place of the
     * login screens.
     */
    public static void onLoggedIn(Activity activity, LoginModel model, int loginType, String account) {
        AppSettings.getInstance().saveLoginInfo(model);
        AppSettings.getInstance().saveLastLoginAccount(loginType, account);
        HeaderStore.getInstance().put("token", model.getToken());
        MessageRepository.getInstance().login(model.getUserUID(), model.getToken());
        ActivityUtils.finishActivity(LoginActivity.class);
        activity.startActivity(IntentFactory.create("com.garmevo.im.activity.MainActivity"));
        activity.finish();
    }
}
