package com.garmevo.login.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityPassBinding;
import com.garmevo.login.http.CaptchaApi;
import com.garmevo.login.http.CaptchaValidApi;
import com.garmevo.login.http.LoginApi;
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

    @Override
    public void initView() {
        account = getIntent().getStringExtra("account");
        passExit = getIntent().getBooleanExtra("passExit", true);
        loginType = getIntent().getIntExtra("loginType", 1);
        countryCode = getIntent().getStringExtra("countryCode");
        // An account without a password can only log in with a code; so can an account name,
        // which has no address to send a code to, only with its password.
        codeMode = !passExit && loginType != 1;
        mBinding.passTitleTv.setText(R.string.login_pass_title);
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
    }

    public final void applyMode() {
        mBinding.passPasswordEt.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        mBinding.passCodeLl.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        mBinding.passSwitchTv.setText(codeMode ? R.string.login_with_password : R.string.login_with_code);
        mBinding.passSwitchTv.setVisibility(loginType == 1 || !passExit ? View.GONE : View.VISIBLE);
    }

    private void onSendCodeClick(View v) {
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
                onLoggedIn(PassActivity.this, result.getData(), loginType, account);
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
