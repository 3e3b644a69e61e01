/*
 * Validates the typed account for the chosen mode, can send a verification code, and registers the
 * user, then logs them in. A submit runs in this order: checkedAccount, local code and password
 * checks, checkWeakPassword (with its own EncryptApi key), a second EncryptApi key for the
 * registration request, then register. The mode and areaCode fields are shared by validation, code
 * sending and submission. areaCode comes from the intent, the device locale or the country picker.
 */
package com.garmevo.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.CheckWeakPassApi;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityRegisterWithModeBinding;
import com.garmevo.login.http.RegisterWithModeApi;
import com.garmevo.login.http.SendVerifyCodeApi;
import com.hjq.http.listener.HttpCallback;

import java.util.Locale;

import unnamed.CountryCodeUtil;
import unnamed.DeviceInfo;
import unnamed.HeaderStore;
import unnamed.EditTextWatcher;
import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

/**
 * Registration by account (1), mail (2) or phone (3): mail and phone prove the address with a
 * verification code; the password is sent as LatM.ep(encryptKey + password).
 */
public class RegisterWithModeActivity extends BaseActivity<ActivityRegisterWithModeBinding> {

    /** SendVerifyCodeApi type of a registration code. */
    public static final int CODE_TYPE_REGISTER = 1;

    /**
     * Read from the intent in initView, with 1 as the default. It picks the title, hints, input
     * type, validation and whether a code is needed.
     */
    public int mode;
    /**
     * Sent to the server only when mode is 3. It also decides whether the mobile number pattern in
     * checkedAccount applies.
     */
    public String areaCode;
    /** the area code picked on the country list */
    public final ActivityResultLauncher<Intent> areaCodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick or a result without data leaves the previous areaCode in place.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    areaCode = result.getData().getStringExtra("show");
                    mBinding.registerAccount.loginType.setText(areaCode);
                }
            });

    /**
     * Opens the form empty; startWithAccount also prefills the account and area code.
     */
    public static void start(Context context, int mode) {
        startWithAccount(context, mode, null, null);
    }

    /**
     * Null extras are put as they are. initView reads them back as null, leaves the account field
     * empty and, in phone mode, falls back to the locale's code.
     */
    public static void startWithAccount(Context context, int mode, String account, String areaCode) {
        Intent intent = new Intent(context, RegisterWithModeActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("account", account);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra("mode", 1);
        // the server keeps the devices of an account by the id of the install
        HeaderStore.getInstance().put("deviceId", DeviceInfo.getDeviceId(this));
        setTitle(getString(mode == 3 ? R.string.register_mode_phone : mode == 2 ? R.string.register_mode_email : R.string.register_mode_account));
        areaCode = getIntent().getStringExtra("areaCode");
        // A phone registration started without an area code takes the one CountryCodeUtil gives
        // for the device locale's country. That gives the number check in checkedAccount a code to
        // compare.
        if (mode == 3 && TextUtils.isEmpty(areaCode)) {
            areaCode = CountryCodeUtil.getCode(Locale.getDefault().getCountry());
        }
        mBinding.registerAccount.loginType.setText(areaCode);
        // The area code picker is shown only for phone numbers.
        mBinding.registerAccount.codeLl.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        mBinding.registerAccount.ivClear.setOnClickListener(v -> mBinding.registerAccount.etEdit.setText(""));
        // An account registration has no address to prove, so no code field is shown.
        // onSubmitClick also skips the code check and sends a null code for mode 1.
        mBinding.registerCodeLl.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        mBinding.registerAccount.etEdit.setHint(mode == 3 ? R.string.login_phone : mode == 2 ? R.string.login_mail : R.string.login_account);
        mBinding.registerAccount.etEdit.setInputType(mode == 3 ? InputType.TYPE_CLASS_PHONE
                : mode == 2 ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT);
        mBinding.registerAccount.etEdit.setFilters(new InputFilter[]{new InputCharFilter()});
        // The length filter stops typing past 16 characters. The lower bound of 6 is enforced only
        // in onSubmitClick.
        mBinding.registerPasswordEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        String account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            mBinding.registerAccount.etEdit.setText(account);
        }
    }

    @Override
    public void onEvent() {
        mBinding.registerAccount.etEdit.addTextChangedListener(new EditTextWatcher(mBinding.registerAccount.etEdit));
        // The picker answers through areaCodeLauncher, which stores the returned code.
        click(mBinding.registerAccount.codeLl, v -> areaCodeLauncher.launch(new Intent(this, CountryCodeActivity.class)));
        click(mBinding.registerSendCodeTv, this::onSendCodeClick);
        click(mBinding.registerSubmitTv, this::onSubmitClick);
    }

    /**
     * The typed account, or null after a toast saying what is wrong with it.
     */
    public final String checkedAccount() {
        // Trimmed before any check, so surrounding spaces neither fail the checks nor reach the
        // server.
        String account = mBinding.registerAccount.etEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showHigh(mode == 3 ? R.string.login_tips_empty_phone : mode == 2 ? R.string.login_tips_empty_mail : R.string.login_tips_empty_account);
            return null;
        }
        // The exact mobile pattern applies only with the +86 area code. Under any other code, any
        // non-empty text passes.
        if (mode == 3 && "+86".equals(areaCode) && !RegexUtils.isMobileExact(account)) {
            ToastHelper.showHigh(R.string.login_tips_error_phone);
            return null;
        }
        if (mode == 2 && !RegexUtils.isEmail(account)) {
            ToastHelper.showHigh(R.string.login_tips_error_mail);
            return null;
        }
        // Account names must be 6 to 16 characters after trimming. For example, "abc12" with 5
        // characters fails and "abc123" with 6 passes.
        if (mode == 1 && (account.length() < 6 || account.length() > 16)) {
            ToastHelper.showHigh(R.string.login_account_lenght_error_tip);
            return null;
        }
        return account;
    }

    private void onSendCodeClick(View v) {
        String account = checkedAccount();
        if (account == null) {
            return;
        }
        // The code type goes into the constructor as a string and into setType as a number. The
        // area code is sent only for phone registrations.
        SendVerifyCodeApi api = new SendVerifyCodeApi(String.valueOf(CODE_TYPE_REGISTER), false)
                .setType(CODE_TYPE_REGISTER)
                .setLoginType(mode)
                .setLoginInfo(account)
                .setAreaCode(mode == 3 ? areaCode : null);
        HttpRequester.post(this, api, new HttpCallback<HttpData<Boolean>>(this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                ToastHelper.showHigh(R.string.login_code_sent);
            }
        });
    }

    private void onSubmitClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        String account = checkedAccount();
        if (account == null) {
            return;
        }
        // Read in every mode, but required and sent only when mode is not 1.
        String code = mBinding.registerCodeEt.getText().toString().trim();
        if (mode != 1 && TextUtils.isEmpty(code)) {
            ToastHelper.showHigh(R.string.login_tips_empty_code);
            return;
        }
        String password = mBinding.registerPasswordEt.getText().toString();
        // Measured untrimmed, so spaces count toward the 6 to 16 characters.
        if (password.length() < 6 || password.length() > 16) {
            ToastHelper.showHigh(R.string.register_tips_password);
            return;
        }
        // An empty nickname is replaced by the account when the request is built.
        String nickName = mBinding.registerNickEt.getText().toString().trim();
        String inviteCode = mBinding.registerInviteEt.getText().toString().trim();
        // The weak-password check runs first. Only a strong result goes on to fetch a fresh key
        // for the registration request.
        checkWeakPassword(password, () -> HttpRequester.post(this, new EncryptApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String key = result.getData();
                // The password is prefixed with the key before LatM.ep. For example, key k1 and
                // password abc123 give ep of "k1abc123".
                RegisterWithModeApi api = new RegisterWithModeApi()
                        .setEncryptKey(key)
                        .setLoginType(mode)
                        .setLoginInfo(account)
                        .setAreaCode(mode == 3 ? areaCode : null)
                        .setCode(mode == 1 ? null : code)
                        .setNickName(TextUtils.isEmpty(nickName) ? account : nickName)
                        .setInviteCode(inviteCode)
                        .setUserPw(LatM.getInstance().ep(RegisterWithModeActivity.this, key + password));
                register(api, account);
            }
        }));
    }

    /** A password the server finds weak is refused with its reason; a strong one goes on. */
    public final void checkWeakPassword(String password, Runnable strong) {
        // Fetches its own key, so the password is encrypted separately for this check and for
        // registration.
        HttpRequester.post(this, new EncryptApi(), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                String key = result.getData();
                CheckWeakPassApi api = new CheckWeakPassApi().setEncryptKey(key)
                        .setPassword(LatM.getInstance().ep(RegisterWithModeActivity.this, key + password));
                HttpRequester.post(RegisterWithModeActivity.this, api,
                        new HttpCallback<HttpData<CheckWeakPassApi.WeakPasswordCheckResult>>(RegisterWithModeActivity.this) {
                            @Override
                            public void onSucceed(HttpData<CheckWeakPassApi.WeakPasswordCheckResult> check) {
                                // A missing result counts as strong. A weak one shows the
                                // account-equal message when its type is TYPE_PASSWORD_EQ_ACCOUNT,
                                // or the general weak message otherwise, and stops here, so strong
                                // never runs.
                                if (check.getData() != null && check.getData().isWeakPassword()) {
                                    ToastHelper.showHigh(CheckWeakPassApi.WeakPasswordCheckResult.TYPE_PASSWORD_EQ_ACCOUNT.equals(check.getData().getType())
                                            ? R.string.register_password_eq_account : R.string.register_weak_password);
                                    return;
                                }
                                strong.run();
                            }
                        });
            }
        });
    }

    public final void register(RegisterWithModeApi api, String account) {
        HttpRequester.post(this, api, new HttpCallback<HttpData<LoginModel>>(this) {
            @Override
            public void onSucceed(HttpData<LoginModel> result) {
                // The mode doubles as the login type saved with the last login account. Closing
                // the mode-select screen means neither registration screen remains once onLoggedIn
                // starts the main screen and finishes this activity.
                ActivityUtils.finishActivity(RegisterModeSelectActivity.class);
                PassActivity.onLoggedIn(RegisterWithModeActivity.this, result.getData(), mode, account);
            }
        });
    }
}
