/*
 * Lets the user choose the server to sign in against, either by enterprise code or by host name
 * with an optional port, chosen by the selected tab. The enterprise path hands the code to
 * RacingManager. The host path loads a BootInfo through ConfigLoader. On success, both paths save
 * the BootInfo and enterprise in AppSettings, rebuild HttpRequester around the config URL, pass
 * the TCP address to MessageRepository, and restart LoginActivity. The screen also shows a network
 * diagnostic as JSON and exports the error log after five quick taps on the version label.
 * serverList and the tap counter are the state shared across callbacks.
 */
package com.garmevo.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.tabs.TabLayout;
import com.dradario.network.entity.RaceOssResultEntity;
import com.drasano.code.ErrorCodeBuilder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.activity.NetCheckActivity;
import com.garmevo.base.activity.ScanActivity;
import com.garmevo.base.http.LoganExtInfoUtil;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.CacheErrorPopup;
import com.garmevo.login.R;
import com.garmevo.login.bean.NetTestBean;
import com.garmevo.login.databinding.ActivityUrlSettingBinding;
import com.garmevo.login.view.dialog.InnerEnterprisePickerPop;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;
import unnamed.NetworkSettings;
import unnamed.RacingManager;
import unnamed.MessageRepository;
import unnamed.HttpRequester;
import unnamed.IdNodeCache;
import unnamed.IntentFactory;
import unnamed.HostValidator;
import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.InputCharFilter;
import unnamed.PublicIpFetcher;
import unnamed.GsonProvider;
import unnamed.ConfigCallback;
import unnamed.RacingCallback;
import unnamed.ToastHelper;
import unnamed.EditTextWatcher;
import unnamed.LocaleHelper;
import unnamed.DeviceInfo;
import unnamed.HelpPopup;
import unnamed.NetTypeResolver;
import unnamed.ConfigLoader;

/**
 * Tab 0 is the enterprise-code mode and tab 1 the host-and-port mode. connectEnterprise follows
 * the selected tab, not whichever field happens to hold text.
 */
public class UrlSettingActivity extends BaseActivity<ActivityUrlSettingBinding> {

    /**
     * A new popup is built on every help tap, and the reference is dropped in onDestroy.
     */
    public HelpPopup helpPopup;
    /**
     * This popup is kept so that showCacheErrorPopup can tell whether a log popup is already on
     * screen.
     */
    public CacheErrorPopup cacheErrorPopup;

    @Override
    public void onDestroy() {
        super.onDestroy();
        helpPopup = null;
    }

    /**
     * One watcher instance serves both the enterprise field and the host field.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //不支持特殊字符或者汉字
            String ss = s.subSequence(start, start + count).toString();
            // Only the enterprise field is cleaned, and only the just-inserted range is checked. If
            // it holds anything but ASCII letters and digits, every occurrence of that range is cut
            // from the whole text and the cursor moves to the end. The setText call runs this
            // watcher again with the full text as the inserted range, and that pass stops once the
            // text is all letters and digits or empty.
            if (s == mBinding.et.getText() && !TextUtils.isEmpty(ss) && !ss.matches("[0-9a-zA-Z]+")) {
                ss = s.toString().replace(ss, "");
                mBinding.et.setText(ss);
                mBinding.et.setSelection(mBinding.et.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Because both fields share this callback, the confirm button follows the field edited
            // last. A tab switch recomputes it from the field that is now visible.
            mBinding.sure.setEnabled(s != null && !TextUtils.isEmpty(s));
        }
    };

    /**
     * Filled in place by loadServerList and passed to each new picker popup, so every picker sees
     * the latest list.
     */
    public final List<String> serverList = new ArrayList<>();

    @Override
    public void initView() {
        // The input filter acts as characters are typed, before textWatcher sees the change.
        mBinding.et.setFilters(new InputFilter[]{new InputCharFilter()});
        //添加TabLayout的Tab
        mBinding.tab.addTab(mBinding.tab.newTab());
        mBinding.tab.getTabAt(0).setText(R.string.login_server_title);
        mBinding.tab.addTab(mBinding.tab.newTab());
        mBinding.tab.getTabAt(1).setText(R.string.login_server_domain);
        mBinding.tab.getTabAt(0).select();

        String explainText = getString(R.string.server_setting_tip);
        mBinding.serverExplainTv.setText(explainText);
        String language = getString(R.string.login_language);


        mBinding.language.setText(language);
        // Besides showing the version, this label is the hidden trigger handled by
        // onVersionClicked.
        mBinding.tvVersion.setText("vb" + AppUtils.getAppVersionName() + " 2025111018");
        refreshNetCheck();
        // For a private server the enterprise field takes free text and the picker icon is hidden.
        // Otherwise the field is not focusable and acts as a button that opens the picker, and the
        // list is loaded to prefill it.
        if (AppSettings.getInstance().isPrivateServer()) {
            mBinding.et.setEnabled(true);
            mBinding.et.setHint(R.string.server_setting_title);
            mBinding.ivEt.setVisibility(View.GONE);
        } else {
            mBinding.et.setHint(R.string.login_server_title);
            mBinding.et.setClickable(true);
            mBinding.et.setFocusable(false);
            mBinding.et.setFocusableInTouchMode(false);
            mBinding.ivEt.setVisibility(View.VISIBLE);
            loadServerList();
        }
    }

    @Override
    public void onEvent() {
        mBinding.et.addTextChangedListener(textWatcher);
        mBinding.ipEt.addTextChangedListener(textWatcher);
        click(mBinding.language, v -> openLanguage(v));
        click(mBinding.help, v -> showHelp(v));
        click(mBinding.setting, v -> openSettings(v));
        click(mBinding.btProxy, v -> openProxySetting(v));
        click(mBinding.sure, m -> connectEnterprise(m));
        mBinding.et.addTextChangedListener(new EditTextWatcher(mBinding.et));
        click(mBinding.scanTv, m -> startScan(m));
        // Each tab shows only its own input area and sets the confirm button from that area's
        // field, so switching tabs never leaves the button in the other mode's state.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mBinding.ipLayout.setVisibility(View.GONE);
                    mBinding.areaEt.setVisibility(View.VISIBLE);
                    mBinding.sure.setEnabled(!TextUtils.isEmpty(mBinding.et.getText().toString()));
                } else {
                    mBinding.ipLayout.setVisibility(View.VISIBLE);
                    mBinding.areaEt.setVisibility(View.GONE);
                    mBinding.sure.setEnabled(!TextUtils.isEmpty(mBinding.ipEt.getText().toString()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.tvVersion.setOnClickListener(this::onVersionClicked);
        click(mBinding.tvNetCheck, this::onNetCheckClicked);
        click(mBinding.tvCheckNet, this::openNetCheck);
        // The picker is wired only in the non-private mode, which matches the non-focusable field
        // set up in initView.
        if (!AppSettings.getInstance().isPrivateServer()) {
            click(mBinding.et, this::onEnterpriseClicked);
        }
    }

    private void onEnterpriseClicked(View view) {
        showEnterprisePicker();
    }

    /**
     * Shows the current text and serverList. The chosen entry comes back through fillEnterprise,
     * which triggers the text watchers. The popup is destroyed on dismiss, so each click builds a
     * fresh one.
     */
    public final void showEnterprisePicker() {
        String currentText = mBinding.et.getText() == null ? "" : mBinding.et.getText().toString();
        InnerEnterprisePickerPop popup = new InnerEnterprisePickerPop(
                this,
                currentText,
                serverList,
                this::fillEnterprise
        );
        new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true).hasShadowBg(false).asCustom(popup).show();
    }

    private void fillEnterprise(String enterprise) {
        mBinding.et.setText(enterprise);
    }

    private void onNetCheckClicked(View view) {
        refreshNetCheck();
    }

    public int clickCount = 0;
    public long lastClickTime = 0;

    public final int clickThreshold = 5; // 连续点击次数
    public final long clickIntervalMs = 3000; // 最大间隔，单位毫秒

    /**
     * Counts taps that are each under 3000 ms after the one before. Example: taps at 0, 1000,
     * 2000, 2500 and 2900 ms give counts 1 to 5, and the fifth starts exportLogs. A gap of 3000 ms
     * or more restarts at 1. The first tap always counts 1 because lastClickTime starts at 0.
     */
    private void onVersionClicked(View view) {
        long now = System.currentTimeMillis();

        if (now - lastClickTime < clickIntervalMs) {
            clickCount++;
        } else {
            clickCount = 1; // 重置
        }

        lastClickTime = now;

        // The count stays at 5 or more until an exportLogs callback resets it, so further quick
        // taps before then start more exports.
        if (clickCount >= clickThreshold) {
            // 达到阈值，执行日志导出
            exportLogs();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshNetCheck() {
        if (!NetworkSettings.netCheckEnabled) {
            mBinding.tvNetCheck.setText("");
        } else {
            mBinding.tvNetCheck.setText("Checking NetWork......");
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {
                @SuppressLint("MissingPermission")
                @Override
                public String doInBackground() {
                    NetTestBean netTestBean = new NetTestBean();
                    netTestBean.c = NetworkUtils.isConnected();
                    netTestBean.airplane = NetTypeResolver.isAirplaneMode(UrlSettingActivity.this.getApplicationContext());
                    netTestBean.wa = NetworkUtils.isWifiAvailable();
                    netTestBean.bp = NetworkUtils.isBehindProxy();
                    netTestBean.vpn = NetworkUtils.isUsingVPN();
                    netTestBean.dns = NetworkUtils.isAvailableByDns("api.ip.sb");

                    netTestBean.nt = NetworkUtils.getNetworkType().toString();
                    // Either an empty result or an exception from the public-IP lookup leaves the
                    // same readable fallback, so the JSON always carries an ip value.
                    try {
                        String ip = PublicIpFetcher.getInstance().getIp();
                        netTestBean.ip = ip;
                        if (TextUtils.isEmpty(ip)) {
                            netTestBean.ip = "can not get ip";
                        }
                    } catch (Exception e) {
                        netTestBean.ip = "can not get ip";
                    }

                    // The whole bean is shown as one JSON string in tvNetCheck.
                    return GsonProvider.get().toJson(netTestBean);
                }

                @Override
                public void onSuccess(String result) {
                    mBinding.tvNetCheck.setText(TextUtils.isEmpty(result) ? "no result" : result);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {
                    mBinding.tvNetCheck.setText("check network error" + (t != null ? ", e= " + t : ""));
                }
            });
        }

    }

    /**
     * Builds the list off the main thread behind a loading dialog. Every outcome (success, failure
     * or cancel) hides the dialog.
     */
    public final void loadServerList() {
        showLoadingDialog("");
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() {
                List<String> mainList = new ArrayList<>();
                List<String> otherList = parseDomains("");
                List<String> chinaList = parseDomains("");

                // Under a Chinese locale the other-region entries come first. Otherwise the China
                // entries lead.
                if (LocaleHelper.isChineseLocale()) {
                    mainList.addAll(otherList);
                    mainList.addAll(chinaList);
                } else {
                    mainList.addAll(chinaList);
                    mainList.addAll(otherList);
                }

                // The cached enterprise moves to the front only if it is already in the list.
                // Example: list [a, b, c] with cache "c" becomes [c, a, b]. A cache that is not in
                // the list is not added.
                String cachedEnterprise = AppSettings.getInstance().getInnerEnterpriseCache();
                if (cachedEnterprise != null && !cachedEnterprise.trim().isEmpty()) {
                    int index = mainList.indexOf(cachedEnterprise);
                    if (index != -1) {
                        mainList.remove(index);
                        mainList.add(0, cachedEnterprise);
                    }
                }

                return mainList;
            }

            @Override
            public void onSuccess(List<String> result) {
                serverList.clear();
                serverList.addAll(result);
                // The first entry, which is the cached enterprise when it was found, prefills the
                // field. An empty list leaves the field as it was.
                if (!serverList.isEmpty()) {
                    mBinding.et.setText(serverList.get(0));
                }
                hideDialog();
            }

            @Override
            public void onFail(Throwable t) {
                hideDialog();
            }

            @Override
            public void onCancel() {
                hideDialog();
            }
        });
    }

    /**
     * Splits on runs of ASCII or full-width commas, trims whitespace including the ideographic
     * space (which Java's \s does not match), and drops empty pieces. Example: "a.com,
     * b.com，，c.com " gives [a.com, b.com, c.com]. Null or empty input gives an empty list.
     */
    public final List<String> parseDomains(String raw) {
        List<String> list = new ArrayList<>();
        if (raw == null || raw.isEmpty()) return list;

        String[] parts = raw.split("[,，]+");
        for (String part : parts) {
            String cleaned = part.replaceAll("^[\\s\\u3000]+|[\\s\\u3000]+$", "");
            if (!cleaned.isEmpty()) {
                list.add(cleaned);
            }
        }
        return list;
    }

    public final void exportLogs() {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                StringBuilder builder = new StringBuilder();
                // Iterates a copy of the reporter's log list so that entries added meanwhile do
                // not touch this loop.
                List<String> vLogs = new ArrayList<>(ErrorReporter.getInstance().getLogs());
                for (String v : vLogs) {
                    builder.append(v).append("\n\n");
                }
                return DeviceInfo.attach(builder.toString(), false);
            }

            @Override
            public void onSuccess(String result) {
                hideDialog();
                showCacheErrorPopup(result);
                // Every outcome resets the tap counter, so the next export needs five fresh quick
                // taps.
                clickCount = 0;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                hideDialog();
                clickCount = 0;
            }

            @Override
            public void onFail(Throwable t) {
                hideDialog();
                clickCount = 0;
            }
        });
    }

    /**
     * The popup cannot be closed by tapping outside it, and the soft keyboard does not open with
     * it.
     */
    public final void showCacheErrorPopup(String content) {
        // 如果当前已有弹窗并处于显示状态，则不重复弹出
        if (cacheErrorPopup != null && cacheErrorPopup.isShow()) {
            return;
        }

        // 创建弹窗实例
        cacheErrorPopup = new CacheErrorPopup(this, content);
        // 使用弹窗管理器进行弹出
        new XPopup.Builder(this).autoOpenSoftInput(false).dismissOnTouchOutside(false).asCustom(cacheErrorPopup).show();

    }

    /**
     * 打开扫码页面
     */
    private void startScan(View view) {
        ScanActivity.startScanActivity(this, true);
    }

    /**
     * 打开网络检测页面
     */
    private void openNetCheck(View view) {
        Intent intent = new Intent(UrlSettingActivity.this, NetCheckActivity.class);
        if (mBinding.et.getText() != null) {
            // The current enterprise text goes to the check screen under
            // ACTION_NET_CHECK_ENTERPRISE. The extra is omitted only when getText returns null.
            intent.putExtra("ACTION_NET_CHECK_ENTERPRISE", mBinding.et.getText().toString());
        }
        startActivity(intent);
    }

    /**
     * 打开语言切换页面
     */
    private void openLanguage(View view) {
        // The language screen is resolved by class name, and isLogin=false tells it that it was
        // opened from this screen.
        Intent intent = IntentFactory.create("com.garmevo.im.mine.activity.LanguageSelectActivity");
        intent.putExtra("isLogin", false);
        startActivity(intent);
    }

    /**
     * 连接企业
     */
    private void connectEnterprise(View view) {
        // The field matching the selected tab is trimmed and must be non-empty. A blank field only
        // shows a toast.
        if (mBinding.tab.getSelectedTabPosition() == 0) {
            String s = mBinding.et.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastHelper.showHigh(R.string.server_setting_input);
                return;
            }
            connectByEnterprise(s);
        } else {
            String s = mBinding.ipEt.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastHelper.showHigh(R.string.server_setting_input_domain);
                return;
            }
            // The host path sets the log extension info here with true. The enterprise path does
            // the same inside connectByEnterprise with false.
            LoganExtInfoUtil.reSetLoganExInfo(s, true);
            connectByDomain(s);
        }

    }

    /**
     * ip 连接
     */
    public final void connectByDomain(final String domain) {
        // The port is optional and is read at the moment of connecting. The host must pass
        // HostValidator before any loading starts.
        final String port = mBinding.portEt.getText().toString().trim();
        if (TextUtils.isEmpty(domain) || !HostValidator.isValidHost(domain)) {
            ToastHelper.showHigh(R.string.server_setting_input_domain);
            return;
        }
        showLoadingDialog("", false);
        AppLogger.log("UrlSettingActivity---开始getConfig()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
        ConfigLoader.getInstance().getConfig(getApplicationContext(), domain, port, new ConfigCallback() {
            @Override
            public void onConfigLoaded(BootInfo info) {
                hideDialog();
                //记录企业号
                AppSettings.getInstance().setEnterpriseId(domain);
                LoganExtInfoUtil.reSetLoganExInfo(domain, true);
                ErrorReporter.getInstance().getEnterpriseTracker().record(domain, true);
                AppLogger.log("UrlSettingActivity---结束getConfig()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                // A missing config or empty TCP address stops here with a toast. Nothing is saved
                // to the boot cache and the screen stays open.
                if (info.getConfigInfo() == null) {
                    ToastHelper.showHigh(R.string.boot_get_config_error);
                    AppLogger.log("UrlSettingActivity----------getConfig()--- info.getConfigInfo() = null");
                    return;
                }
                if (TextUtils.isEmpty(info.getTcpAddress())) {
                    ToastHelper.showHigh(R.string.boot_im_connect_error);
                    AppLogger.log("UrlSettingActivity----------getConfig()--- info.getTcpAddress() = null");
                    return;
                }
                StringBuilder domainPort = new StringBuilder(domain);
                if (!TextUtils.isEmpty(port)) {
                    domainPort.append(":").append(port);
                }
                String domainPortText = domainPort.toString();
                AppSettings.getInstance().setInnerEnterpriseCache(domainPortText);
                AppSettings.getInstance().setEnterpriseId(domainPortText);
                // The true flag marks this as a direct host connection. The enterprise path stores
                // false.
                AppSettings.getInstance().setDirectConnect(true);
                AppSettings.getInstance().saveBootInfo(info);
                // The requester is reset before init, so it is rebuilt against the config URL from
                // this BootInfo.
                HttpRequester.reset();
                HttpRequester.init(UrlSettingActivity.this, info.getConfigInfo().getUrl());
                RacingManager.getInstance().setConfigUrl(info.getConfigInfo().getUrl());
                //设置产品信息列表拉取频率
                AppSettings.getInstance().setMinSendInterval(info.getConfigInfo().getGroupMessageInterval());
                //更新扩展日志信息
                LoganExtInfoUtil.bindLoganExtInfo();
                // IP mode is set to true for the host path, then the login screen is reopened.
                setBootInfo(info, true);
                returnToLogin();
            }
        });
    }

    /**
     * 打开设置页面
     */
    private void openSettings(View view) {
        SettingActivity.start(this);
    }

    /**
     * 打开Proxy页面
     */
    private void openProxySetting(View view) {
        ProxySettingActivity.start(this);
    }

    private void showHelp(View view) {
        helpPopup = new HelpPopup(this);
        helpPopup.show();
    }

    /**
     * 通过企业号连接
     */
    public final void connectByEnterprise(String enterprise) {
        // The code is lowercased once, and that form is used for logging, racing, caching and
        // tracking alike.
        final String enterpriseLowCase = enterprise.toLowerCase();
        LoganExtInfoUtil.reSetLoganExInfo(enterpriseLowCase, false);
        showLoadingDialog("", false);
        AppLogger.log("UrlSettingActivity---开始racing()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
        RacingManager.getInstance().startRacing(getApplicationContext(), enterpriseLowCase, true, new RacingCallback() {
            @Override
            public void onResult(BootInfo bootInfo, List<BootErrorInfo> errorInfos, String errorInfoString, ErrorCodeBuilder.ErrorCodeInfo errorCodeInfo) {
                //记录企业号
                AppSettings.getInstance().setEnterpriseId(enterpriseLowCase);
                LoganExtInfoUtil.reSetLoganExInfo(enterpriseLowCase, false);
                ErrorReporter.getInstance().getEnterpriseTracker().record(enterpriseLowCase, false);
                hideDialog();
                AppLogger.log("UrlSettingActivity---结束racing()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                // On error, the user gets a short description, the diagnostic is refreshed, and
                // the per-endpoint errors open in UrlCheckActivity when there are any.
                if (errorCodeInfo != null) {
                    ToastHelper.showHighTextIfNotEmpty(errorCodeInfo.getSimpleDescription(errorInfoString));
                    refreshNetCheck();
                    // The endpoints that were tried, each with its error, are listed on their own
                    // screen.
                    if (errorInfos != null && !errorInfos.isEmpty()) {
                        startActivity(new Intent(UrlSettingActivity.this, UrlCheckActivity.class)
                                .putExtra("info", GsonProvider.get().toJson(errorInfos)));
                    }
                } else {
                    //保存当前Boot信息
                    AppSettings.getInstance().setInnerEnterpriseCache(enterpriseLowCase);
                    AppSettings.getInstance().saveBootInfo(bootInfo);
                    AppSettings.getInstance().setDirectConnect(false);

                    AppSettings.getInstance().setInnerEnterpriseCache(enterpriseLowCase);
                    cacheNodeIps(bootInfo, enterpriseLowCase);
                    HttpRequester.reset();
                    HttpRequester.init(UrlSettingActivity.this, bootInfo.getConfigInfo().getUrl());
                    RacingManager.getInstance().setConfigUrl(bootInfo.getConfigInfo().getUrl());
                    //设置产品信息列表拉取频率
                    AppSettings.getInstance().setMinSendInterval(bootInfo.getConfigInfo().getGroupMessageInterval());
                    LoganExtInfoUtil.bindLoganExtInfo();
                    setBootInfo(bootInfo, false);
                    returnToLogin();
                }
            }
        });
    }

    /**
     * Switches the message layer between IP mode and enterprise mode, then gives it the main TCP
     * address together with the full TCP list from the BootInfo.
     */
    public final void setBootInfo(BootInfo bootInfo, boolean isIp) {
        MessageRepository.getInstance().getConnectionConfig().setIpMode(isIp);
        MessageRepository.getInstance().setTcpAddress(bootInfo.getTcpAddress(), bootInfo.getTcpList());
    }

    /**
     * Does nothing when node refresh is disabled or the merge flag is off. Missing BootInfo parts
     * or an empty code are logged and then skipped.
     */
    public final void cacheNodeIps(BootInfo bootInfo, String enterpriseCode) {
        if (HttpRequester.isNodeRefreshDisabled()) return;
        if (bootInfo == null || bootInfo.getOssInfo() == null || bootInfo.getOssInfo().getEndpoints() == null || bootInfo.getOssInfo().getEndpoints().getHttp() == null || TextUtils.isEmpty(enterpriseCode)) {
            AppLogger.logWithTag("IDNodeCache", "开启刷新节点任务失败，失败原因，企业号为空或者BootInfo为空，BootInfo=" + bootInfo + "  企业号：" + enterpriseCode);
            return;
        }
        if (!bootInfo.getOssInfo().isMerge()) {
            return;
        }
        List<RaceOssResultEntity.NodeInfo> ipNodeList = bootInfo.getOssInfo().getEndpoints().getHttp().getIpList();
        List<RaceOssResultEntity.NodeInfo> dnsNodeList = bootInfo.getOssInfo().getEndpoints().getHttp().getDnsList();
        // The IP nodes come first, then the DNS nodes, and duplicates are kept. Example: two IP
        // nodes and one DNS node give three addresses in that order. The refresh task uses the OSS
        // interval.
        List<RaceOssResultEntity.NodeInfo> nodeList = new ArrayList<>();
        if (ipNodeList != null) {
            nodeList.addAll(ipNodeList);
        }
        if (dnsNodeList != null) {
            nodeList.addAll(dnsNodeList);
        }
        List<String> ips = new ArrayList<>();
        for (RaceOssResultEntity.NodeInfo nodeInfo : nodeList) {
            ips.add(nodeInfo.getIp());
        }
        IdNodeCache.getInstance().startRefreshTask(enterpriseCode, ips, bootInfo.getOssInfo().getInterval());
    }

    /**
     * 返回登录页面
     */
    public final void returnToLogin() {
        // Any saved login and user info is cleared so that the new server starts without a stale
        // session. Open LoginActivity instances are finished before a fresh one starts, and then
        // this screen closes.
        if (AppSettings.getInstance().getLoginInfo() != null) {
            AppSettings.getInstance().clearLoginInfo();
            AppSettings.getInstance().clearUserInfo();
        }
        ActivityUtils.finishActivity(LoginActivity.class);
        ActivityUtils.startActivity(this, LoginActivity.class);
        finish();
    }
}
