/*
 * Drives the login screen: it builds tabs for phone, email and account login from the boot
 * configuration's loginMethod code, prefills each field from the last saved accounts, and enables
 * the next button only while the field of the current loginMode has text. On next, onNextClick
 * validates the input and saves the account, then checkLoginLock hands over to checkAccountExist,
 * which asks the server whether the user and a password exist. An existing user goes to
 * PassActivity with account, mode and area code; an unknown one gets a register popup or a toast,
 * chosen by the configured register method. loginMode, countryCode and loginAccount are the state
 * these steps share, and a global layout listener pads and scrolls the form while the soft
 * keyboard is up.
 */
package com.garmevo.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.utils.DensityUtil;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.LoganExtInfoUtil;
import com.garmevo.base.http.api.UserPswExistApi;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.TipsPopup;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityLoginBinding;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.Locale;
import java.util.Map;

import unnamed.MessageRepository;
import unnamed.HttpRequester;
import unnamed.MultiLanguageManager;
import unnamed.LinkSpan;
import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.InputCharFilter;
import unnamed.CountryCodeUtil;
import unnamed.RegisterTipsPopup;
import unnamed.ToastHelper;
import unnamed.EditTextWatcher;

/**
 * 登录页：
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements RegisterTipsPopup.Listener{
    //点击次数
    public int clickCount = 0;
    //是否同意协议
    public boolean agreed = true;
    //手机区号
    public String countryCode = "";
    //上次点击的时间
    public long lastClickTime = 0;
    //启动信息
    public BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
    //当前登录方式：3手机 2邮箱 1账号
    public int loginMode;
    //登录账号
    public String loginAccount;
    //注册弹窗
    public RegisterTipsPopup registerPopup;

    /**
     * Configured login method code from the boot info, 0 when absent; setupTabs maps 1 to account
     * only, 2 mail, 3 phone, 4 phone and mail, 5 phone and account, 6 mail and account, 7 all
     * three, and openRegister(true) forwards it.
     */
    public int loginMethod;


    /**
     * Registers the listeners once the views exist; textWatcher on all three fields keeps the next
     * button in step with whichever field loginMode shows.
     */
    @Override
    public void onEvent() {
        //监听输入框变化
        mBinding.etPhone.addTextChangedListener(textWatcher);
        mBinding.etMail.addTextChangedListener(textWatcher);
        mBinding.etAccount.addTextChangedListener(textWatcher);

        mBinding.etPhone.setOnFocusChangeListener(this::onPhoneFocusChange);

        View root = getWindow().getDecorView().getRootView();
        // The keyboard height is not read directly: each layout pass compares the screen height
        // with the visible window frame, and a gap above 100dp counts as an open keyboard. For
        // example, with a 2000px screen and a 1200px visible frame, s is 800. The lowest visible
        // text gets 800px of bottom padding, which is the register link or the agreement text when
        // registration is hidden, and the scroll view moves up by 800.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = new DisplayMetrics();
                //屏幕高度
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenHeight = metrics.heightPixels;
                //可见区域高度
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int s = screenHeight - rect.height();
                if (s > DensityUtil.dip2px(LoginActivity.this,100)) {
                    if (mBinding.tvRegister.getVisibility() == View.VISIBLE){
                        //登录和注册显示
                        mBinding.tvRegister.setPadding(0,0,0,s);
                        mBinding.tvAgree.setPadding(0,0,0,0);
                    }else {
                        //仅登录显示
                        mBinding.tvAgree.setPadding(0,0,0,s);
                        mBinding.tvRegister.setPadding(0,0,0,0);
                    }
                    mBinding.svView.smoothScrollBy(0,s);
                } else {
                    //已经收起键盘
                    mBinding.tvRegister.setPadding(0,0,0,0);
                    mBinding.tvAgree.setPadding(0,0,0,0);
                    // When the gap is small, both paddings are cleared and the scroll returns to
                    // the top, so no offset from an earlier keyboard remains.
                    mBinding.svView.smoothScrollTo(0,0);
                }
            }
        });

        click(mBinding.btPhoneCode, this::onCountryCodeClick);
        click(mBinding.btServerChange, this::onServerChangeClick);
        click(mBinding.tvAgree, this::onAgreeClick);
        click(mBinding.btNext, this::onNextClick);
        mBinding.tvServerTitle.setText(getString(R.string.login_server_title) + "/" + getString(R.string.login_server_domain));//服务器信息

        mBinding.etPhone.addTextChangedListener(new EditTextWatcher(mBinding.etPhone));
        mBinding.etMail.addTextChangedListener(new EditTextWatcher(mBinding.etMail));
        mBinding.etAccount.addTextChangedListener(new EditTextWatcher(mBinding.etAccount));
    }

    /**
     * 协议文本
     */
    public final SpannableStringBuilder buildAgreeText() {
        // Only the two document names carry a LinkSpan, each covering its whole string; the
        // lead-in and the joining word stay plain text.
        SpannableString agree1 = new SpannableString(getString(R.string.agree));
        SpannableString agree2 = new SpannableString(getString(R.string.agree1));
        SpannableString and = new SpannableString(getString(R.string.and));
        SpannableString agree3 = new SpannableString(getString(R.string.agree2));
        agree2.setSpan(new LinkSpan(this) {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }
        }, 0, agree2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agree3.setSpan(new LinkSpan(this) {
            @Override
            public void onClick(@NonNull View widget) {
               openPrivacyPolicy();
            }
        }, 0, agree3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder agreeSpanned = new SpannableStringBuilder();
        // For language type 17 the lead-in text goes after both links, otherwise before them; the
        // order of the two links stays the same.
        if (17 == MultiLanguageManager.getInstance().getRealLanguageType()){
            agreeSpanned.append(agree2).append(and).append(agree3).append(agree1);
        }else {
            agreeSpanned.append(agree1).append(agree2).append(and).append(agree3);
        }
        return agreeSpanned;
    }

    /**
     * 注册文本
     */
    public final SpannableStringBuilder buildRegisterText() {
        // The empty prefix adds nothing, so the result is just the register_now text, clickable as
        // a whole to open registration mode selection.
        SpannableString space  = new SpannableString("");
        SpannableString registerSpan = new SpannableString(getString(R.string.register_now));
        registerSpan.setSpan(new LinkSpan(this) {
            @Override
            public void onClick(@NonNull View widget) {
                openRegister(true);
            }
        }, 0, registerSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(space).append(registerSpan);
        return builder;
    }

    /**
     * 更新头部boot信息
     */
    public final void updateBootInfo(){
        // Reads the boot info fresh from AppSettings instead of the field, so onResume shows the
        // current values; the company name is replaced only when a non-empty project name exists,
        // while the server text is always set to the enterprise id.
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        String domainAddress = AppSettings.getInstance().getEnterpriseId();
        if (null != bootInfo && null != bootInfo.getConfigInfo() && !TextUtils.isEmpty(bootInfo.getConfigInfo().getProjectName())){
            String projectName = bootInfo.getConfigInfo().getProjectName();
            mBinding.tvCompany.setText(projectName);
        }
        mBinding.tvServer.setText(domainAddress);
    }

    private void onServerChangeClick(View view) {
        // The IM connection and cached messages are dropped before the server is switched, and
        // finish removes this screen once the URL settings screen is started.
        KeyboardUtils.hideSoftInput(this);
        //退出登录
        ImClientBootstrap.getInstance().close();
        MessageRepository.getInstance().clear();

        ActivityUtils.startActivity(this,UrlSettingActivity.class);
        finish();
    }


    private void onCountryCodeClick(View v) {
        // The result comes back through registerLauncher into onRegisterResult, which reads the
        // "show" extra as the new area code.
        Intent intent  = new Intent(this, CountryCodeActivity.class);
        registerLauncher.launch(intent);
    }

    /**
     * 监听输入框变化
     */
    public TextWatcher textWatcher =  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit of any of the three fields, so the button follows the field in
            // use even when a hidden field changes.
            updateNextButton();
        }
    };

    /**
     * 手机号输入焦点变化
     */
    private void onPhoneFocusChange(View view, boolean hasFocus) {
        // The border is swapped on the container areaEtPhone rather than on the field itself; this
        // is the same view applyMode shows or hides for phone mode.
        mBinding.areaEtPhone.setBackgroundResource(hasFocus ? R.drawable.bg_login_et_focused : R.drawable.bg_login_et_normal);
    }

    /**
     * 是否同意协议，点击勾选
     */
    private void onAgreeClick(View v) {
        // The agreement TextView uses LinkMovementMethod, and agreement is toggled only when the
        // view reports no selection at both ends (-1).
        if (mBinding.tvAgree.getSelectionStart() == -1 && mBinding.tvAgree.getSelectionEnd() == -1){
            toggleAgree();
        }
    }
    /**
     * 下一步点击事件
     */
    private void onNextClick(View v) {
        //判断输入账号
        String account;
        // The account comes from the field matching loginMode; any mode other than 3 or 2 falls
        // back to the account field.
        if (loginMode == 3) {
            account = mBinding.etPhone.getText().toString();
        }else if (loginMode == 2){
            account = mBinding.etMail.getText().toString();
        }else {
            account = mBinding.etAccount.getText().toString();
        }
        if (TextUtils.isEmpty(account)) {
            //账号不能为空
            ToastHelper.showHigh(loginMode == 3 ? R.string.login_tips_empty_phone : loginMode == 2 ? R.string.login_tips_empty_mail : R.string.login_tips_empty_account);
            return;
        }
        // The phone format is checked only when the area code is exactly "+86", so other area
        // codes pass with any non-empty input. Mode 2 checks email form with RegexUtils. Mode 1
        // needs 6 to 16 characters, so "abc12" (5) is rejected and "abc123" (6) passes.
        if (loginMode == 3 && countryCode.equals("+86")  && !RegexUtils.isMobileExact(account)) {
            //格式不对
            ToastHelper.showHigh(R.string.login_tips_error_phone);
            return;
        }else if (loginMode == 2 && !RegexUtils.isEmail(account)) {
            //格式不对
            ToastHelper.showHigh(R.string.login_tips_error_mail);
            return;
        }else if (loginMode == 1) {
            if (account.length() <6 || account.length() >16){
                ToastHelper.showHigh(R.string.login_account_lenght_error_tip);
                return;
            }
        }
        // The button stays disabled until the checkAccountExist callback enables it again on
        // success or failure, so a second tap cannot send another request meanwhile.
        setNextEnabled(false);
        //输入合规则保存账号
        KeyboardUtils.hideSoftInput(this);
        AppSettings.getInstance().setLoginAccount(account);
        checkLoginLock();
    }

    /**
     * 检查登录密码锁定
     */
    public final void checkLoginLock() {
        // clickCount is reset once at least one full five-minute period has passed since
        // lastClickTime. For example, 360000 ms elapsed gives 360000 / 300000 = 1 and resets,
        // while 299999 ms gives 0 and keeps the count. A lastClickTime of 0 means cancel has not
        // yet reached three, so nothing is reset.
        if (lastClickTime != 0) {
            long intervals = System.currentTimeMillis() - lastClickTime;
            long periods = intervals / (5 * 60 * 1000);
            if (periods > 0) {
                //超过5分钟重置点击次数
                clickCount = 0;

            }
        }
        // The existence check runs whether or not the count was reset.
        checkAccountExist();
    }

    @Override
    public void initView() {

        LoganExtInfoUtil.bindLoganExtInfo();

        // An offlineType above 0 shows a popup that back presses and outside taps cannot close; 6
        // and 13 pick their own messages, and any other positive value uses the password change
        // text.
        int offlineType = getIntent().getIntExtra("offlineType",0);
        if (offlineType > 0){//有离线通知
            String offlineTips = getString(R.string.offline_pwd_change);
            if (offlineType == 6){
                offlineTips  = getString(R.string.offline_account_change);
            }
            if (offlineType == 13){
                offlineTips  = getString(R.string.offline_account_change_by_manager);
            }

            TipsPopup tipsPopup = new TipsPopup(this,offlineTips);

            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(tipsPopup).show();
        }
        //启动信息
        if (null != bootInfo && null != bootInfo.getConfigInfo()) {
            // loginMethod must be set before setupTabs below, because the tab set is computed from
            // it; without config it stays 0, so no tabs are added and mode 1 is used.
            loginMethod = bootInfo.getConfigInfo().getLoginMethod();
        }
        //同意协议
        mBinding.tvAgree.setText(buildAgreeText());
        mBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps link taps from leaving a coloured background.
        mBinding.tvAgree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        updateAgreeIcon();
        //立即注册
        mBinding.tvRegister.setText(buildRegisterText());
        mBinding.tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvRegister.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        //输入过滤
        mBinding.etPhone.setFilters(new InputFilter[]{new InputCharFilter()});
        mBinding.etMail.setFilters(new InputFilter[]{new InputCharFilter()});
        mBinding.etAccount.setFilters(new InputFilter[]{new InputCharFilter()});
        //初始化区号
        initCountryCode();
        //初始化公司
        if (null != bootInfo && null != bootInfo.getConfigInfo()) {
            mBinding.tvCompany.setText(bootInfo.getConfigInfo().getProjectName());
        }
        //初始化页签
        setupTabs();
        //更新boot信息
        updateBootInfo();
        //版本信息
        mBinding.tvVersion.setText("vb" + AppUtils.getAppVersionName() + " 2025111018");
        // The agreement text is built and given its icon above, but hidden from this point on.
        mBinding.tvAgree.setVisibility(View.GONE);

    }

    /**
     * 页签设置
     */
    public final void setupTabs(){
        // Existing tabs are cleared so that repeated calls do not add duplicates.
        if(mBinding.tl.getTabCount() > 0){
            mBinding.tl.removeAllTabs();
        }
        // For example, loginMethod 5 makes codePhone and codeAccount true and codeMail false,
        // which gives tab 0 phone and tab 1 account.
        boolean codePhone = (loginMethod == 3 || loginMethod == 4 || loginMethod == 5 || loginMethod == 7);
        boolean codeMail = (loginMethod == 2 || loginMethod == 4 || loginMethod == 6 || loginMethod == 7);
        boolean codeAccount = (loginMethod == 1 || loginMethod == 5 || loginMethod == 6 || loginMethod == 7);
        mBinding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to modes by which tabs exist. Position 0 is the first enabled type
                // in phone, mail, account order. Position 1 is mail only when both phone and mail
                // exist, else account, and position 2 can only be account. With loginMethod 5,
                // position 1 gives mode 1.
                switch (tab.getPosition()) {
                    case 0 : {
                        int type = codePhone ? 3 : codeMail ? 2 : 1;
                        applyMode(type);
                        break;
                    }
                    case 1 : {
                        int type  = codePhone && codeMail ? 2 : 1;
                        applyMode(type);
                        break;
                    }
                    case 2:{
                        applyMode(1);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each tab's text is set by its position, which depends on how many earlier types are
        // enabled.
        if (codePhone){
            mBinding.tl.addTab(mBinding.tl.newTab());
            mBinding.tl.getTabAt(0).setText(R.string.login_phone);
        }

        if (codeMail){
            mBinding.tl.addTab(mBinding.tl.newTab());
            if (codePhone){
                mBinding.tl.getTabAt(1).setText(R.string.login_mail);
            }else {
                mBinding.tl.getTabAt(0).setText(R.string.login_mail);
            }
        }

        if (codeAccount){
            mBinding.tl.addTab(mBinding.tl.newTab());
            if (codePhone){
                if (codeMail){
                    mBinding.tl.getTabAt(2).setText(R.string.login_account);
                }else {
                    mBinding.tl.getTabAt(1).setText(R.string.login_account);
                }
            }else {
                if (codeMail){
                    mBinding.tl.getTabAt(1).setText(R.string.login_account);
                }else {
                    mBinding.tl.getTabAt(0).setText(R.string.login_account);
                }
            }
        }
        // Selection runs before the prefill, so the fields are filled after the mode is set and
        // the final updateNextButton sees the filled text.
        initTabSelection(codePhone, codeMail);
        fillAccountFields(codePhone, codeMail);
    }

    public final void fillAccountFields(boolean codePhone, boolean codeMail) {
        // Last accounts are keyed by mode: 1 account, 2 mail, 3 phone. The account field is filled
        // even without its tab, since mode 1 is the fallback, and the cursor goes to the end of
        // each prefilled text.
        Map<Integer, String> accounts = AppSettings.getInstance().getLastLoginAccounts();
        //通用账号填充
        mBinding.etAccount.setText(accounts.get(1));
        mBinding.etAccount.setSelection(mBinding.etAccount.getText().toString().length());

        //邮件填充
        if (codeMail){
            mBinding.etMail.setText(accounts.get(2));
            mBinding.etMail.setSelection(mBinding.etMail.getText().toString().length());
        }
        //手机号填充
        if (codePhone) {
            mBinding.etPhone.setText(accounts.get(3));
            mBinding.etPhone.setSelection(mBinding.etPhone.getText().toString().length());
        }

        // Makes the button state match the prefilled text for the current mode.
        updateNextButton();
    }

    public final void initTabSelection(boolean codePhone, boolean codeMail) {
        // Selecting tab 0 may fire onTabSelected as well. applyMode is still called directly with
        // the same phone, mail, account priority, so the mode is set even when the tab was already
        // selected.
        int count =  mBinding.tl.getTabCount();
        if (count > 0){
            mBinding.tl.getTabAt(0).select();
            //tabLayout存在手机 邮箱账号 显示第一个
            if (codePhone) {
                applyMode(3);
            } else {
                if (codeMail) {
                    applyMode(2);
                } else {
                    applyMode(1);
                }
            }
        }else {//默认
            // No tabs, as with loginMethod 0 or any code outside 1 to 7, falls back to account
            // mode.
            applyMode(1);
        }
    }

    public final void applyMode(int mode) {
        // Only the input for the chosen mode stays visible, and phone mode shows the container
        // areaEtPhone. The keyboard is requested on the matching field, and the button is
        // refreshed because the field in use changed.
        loginMode = mode;
        // 切换输入区可视状态
        mBinding.areaEtPhone.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        mBinding.etMail.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        mBinding.etAccount.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // 请求焦点+弹键盘
        View target = (mode == 3)
                ? mBinding.etPhone
                : (mode == 2 ? mBinding.etMail : mBinding.etAccount);
        if(mode != 0){
            KeyboardUtils.showSoftInput(target);
        }

        updateNextButton();
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Inflates and attaches the binding only if the base class has not already done so, so
        // later code can rely on mBinding.
        if (null == mBinding){
            mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
        }
    }

    /**
     * 区号选择结果
     */
    private void onRegisterResult(ActivityResult result) {
        // Cancelled results, or results without data, leave the current area code unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // There are no request codes
            Intent data = result.getData();
            if (data != null) {
                String show = data.getStringExtra("show");
                setCountryCode(show);
            }
        }
    }

    /**
     * 设置区号
     */
    public final void setCountryCode(String show) {
        // countryCode drives phone validation, the existence request and the extras passed on, so
        // it is updated together with its label.
        countryCode = show;
        mBinding.tvPhoneCode.setText(show);
    }

    /**
     * 初始化区号
     */
    public final void initCountryCode() {
        Locale locale;
        // Android N and later take the first entry of the locale list; older versions use the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // "+86" is only a default for a null locale; otherwise the locale's region code, such as
        // "CN", is passed to CountryCodeUtil.getCode, whose result becomes countryCode.
        String country = "+86";
        if (null != locale){
            country = locale.getCountry();
        }
        new StringBuilder().append("initView: -------当前地区").append(country);
        //判断当前locale区域地区获取区号
        setCountryCode(CountryCodeUtil.getCode(country));
    }

    // 统一调用的方法（设置下一步按钮是否可用）
    public final void setNextEnabled(boolean enable) {
        mBinding.btNext.setEnabled(enable);
    }

    /**
     * 根据当前 loginMode + 输入框内容 自动刷新下一步按钮状态
     */
    public final void updateNextButton() {
        // True only when the field for the current loginMode has text; a mode outside 1 to 3 keeps
        // the button disabled. For example, mode 2 with an empty mail field disables it even when
        // the phone field has text.
        boolean enableNext =
                (loginMode == 3 && !TextUtils.isEmpty(mBinding.etPhone.getText())) ||
                (loginMode == 2 && !TextUtils.isEmpty(mBinding.etMail.getText())) ||
                (loginMode == 1 && !TextUtils.isEmpty(mBinding.etAccount.getText()));

        setNextEnabled(enableNext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps updateBootInfo from running before the binding exists.
        if (null != mBinding) {
            updateBootInfo();
        }
    }

    /**
     * 设置协议图标
     */
    public final void updateAgreeIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, agreed ?R.drawable.ic_agree :R.drawable.ic_no_agree);
        // setCompoundDrawablesRelative draws using the drawable's bounds, so they are set first:
        // intrinsic width and the drawable's minimum height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        mBinding.tvAgree.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * 打开隐私协议
     */
    public final void openPrivacyPolicy(){
            // 隐私政策
        String aboutUs = String.format("/?showType=1&lan=%s", MultiLanguageManager.getInstance().getRealLanguageType());
            WebViewActivity.startWithContent(this, 1, aboutUs);
    }

    /**
     * 打开用户协议
     */
    public final void openUserAgreement(){
        // showType 2 selects the user agreement here and 1 the privacy policy; lan passes the
        // numeric language type from MultiLanguageManager.
        String aboutUs = String.format("/?showType=2&lan=%s", MultiLanguageManager.getInstance().getRealLanguageType());
        WebViewActivity.startWithContent(this, 1, aboutUs);
    }
    /**
     * 同意协议
     */
    public final void toggleAgree() {
        // The new state is stored under the key "agree" with SPUtils; the field itself starts as
        // true for each instance and is not read back from storage here.
        agreed =!agreed;
        updateAgreeIcon();
        SPUtils.getInstance().put("agree",agreed);
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            onRegisterResult(result);
        }
    });

    /**
     * 检查账号是否存在
     */
    public final void checkAccountExist() {
        // loginAccount is re-read from the field and kept, because the response handler and
        // openRegister use it later.
        if (loginMode == 3) {
            loginAccount = mBinding.etPhone.getText().toString();
        }else if (loginMode == 2){
            loginAccount = mBinding.etMail.getText().toString();
        }else {
            loginAccount = mBinding.etAccount.getText().toString();
        }
        // The login type mirrors loginMode, and the area code is sent only for phone mode, null
        // otherwise.
        UserPswExistApi userPswExistApi = new UserPswExistApi()
                .setLoginInfo(loginAccount).setLoginType(this.loginMode == 3 ? 3 : this.loginMode == 2 ? 2 : 1)
                .setAreaCode(this.loginMode == 3 ? this.countryCode:null);

        HttpRequester.send(this, userPswExistApi, new HttpCallback<HttpData<UserPswExistApi.Response>>(this) {

            @Override
            public void onFail(Exception e) {
                // Failure only re-enables next and logs the error, so the user can tap again.
                super.onFail(e);
                setNextEnabled(true);
                AppLogger.error("LoginActivity----------exist()----------onFail()-----"+e.getLocalizedMessage());
            }

            @Override
            public void onSucceed(HttpData<UserPswExistApi.Response> data) {
                // A missing response body counts as neither user nor password existing, which
                // leads to the register popup.
                boolean  userExist = data.getData() != null && data.getData().isUserExit();
                boolean  pwdExit =  data.getData() != null && data.getData().isPwdExit();
                setNextEnabled(true);
                if (userExist) {
                    //存在用户
                    Intent intent = new Intent(LoginActivity.this, PassActivity.class);
                    intent.putExtra("account",loginAccount);
                    intent.putExtra("passExit",pwdExit);
                    intent.putExtra("loginType",loginMode);
                    intent.putExtra("countryCode", loginMode == 3 ? countryCode : null);
                    startActivity(intent);
                } else {//用户不存在
                    //弹框提示
                    showRegisterPopup();
                }

            }
        });
    }

    /**
     * 展示注册弹窗
     */
    private void showRegisterPopup(){
        // Without boot config there is no popup and no toast. registerType 7 always offers
        // registration; otherwise each mode has its own allowed codes. For example, registerType 4
        // with loginMode 3 shows the popup, but with loginMode 1 it shows the account-not-exist
        // toast.
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (null != bootInfo && null != bootInfo.getConfigInfo()){
            int registerType = bootInfo.getConfigInfo().getRegisterMethod();
            if (registerType == 7){
                showRegisterDialog();
                return;
            }

            //通过注册类型判断
            boolean shouldPopup = false;
            switch (loginMode){
                case 1:
                    shouldPopup = containsValue(registerType,1,5,6);
                    if(!shouldPopup){
                        ToastHelper.showHigh(R.string.login_account_not_exist);
                    }
                    break;
                case 2:
                    shouldPopup = containsValue(registerType,2,6,4);
                    if(!shouldPopup){
                        ToastHelper.showHigh(R.string.business_code_50000);
                    }
                    break;
                case 3:
                    shouldPopup = containsValue(registerType,3,5,4);
                    if(!shouldPopup){
                        ToastHelper.showHigh(R.string.business_code_50001);
                    }
                    break;
            }
            if (shouldPopup){
                showRegisterDialog();
            }
        }
    }

    /**
     * 显示注册提示弹窗，已创建则只更新内容
     */
    public final void showRegisterDialog() {
        // The popup is created once and reused, and later calls only update its info text with the
        // current mode's label. The listener is set each time, so cancel and sure land on this
        // activity.
        String typeTitle = getString(loginMode == 3 ? R.string.login_phone : loginMode == 2 ? R.string.login_mail : R.string.login_account);
        if (registerPopup == null) {
            registerPopup = new RegisterTipsPopup(this, getString(R.string.register_pop_title), getString(R.string.register_pop_info, typeTitle));
        } else {
            registerPopup.setInfo(getString(R.string.register_pop_info, typeTitle));
        }
        registerPopup.setOnListener(this);
        registerPopup.show();
    }

    @Override
    public void cancel() {
        // Counts dismissals; the third one stamps lastClickTime, which checkLoginLock uses to
        // reset the count after five minutes. Later cancels keep counting without a new stamp.
        clickCount++;
        if (clickCount ==3){
            //记录当前时间
            lastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public void sure() {
        // Confirming resets the count and opens registration, prefilled with the checked account.
        clickCount = 0;
        openRegister(false);
    }

    /**
     * 工具方法：判断 target 是否等于 value 中的任意一个值。
     *
     * @param target 要判断的值
     * @param value  用来比较的值
     * @return 如果 target 等于 value 中任意一个即返回true 否则false
     */
    public final boolean containsValue(int target, int... value) {
        // Linear scan; an empty value list returns false.
        for (int b : value) {
            if (target == b) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击注册
     * @param isSkip 是否点击注册按钮跳转
     */
    public final void openRegister(boolean isSkip){
        // true comes from the register link and goes to mode selection with loginMethod. false
        // comes from the popup and uses loginMode, prefilling loginAccount when it is set and
        // passing the area code only for phone mode.
        if (isSkip) {
            //立即注册
            RegisterModeSelectActivity.startWithLoginType(this,loginMethod);
        }else {
            //判断是否有账号传递
            if (TextUtils.isEmpty(loginAccount)) {
                //直接进入,不预填账号注册
                RegisterWithModeActivity.start(this, loginMode);
            }else {
                //预填账号跳转
                RegisterWithModeActivity.startWithAccount(this, loginMode, loginAccount, loginMode == 3 ? countryCode : null);
            }
        }
    }



}
