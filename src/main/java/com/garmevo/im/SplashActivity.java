/*
 * Runs the launch screen. It closes a duplicate launch, checks free memory, resolves the
 * enterprise code and fetches boot info, either directly or through the racing manager, chosen by
 * the stored direct-connect flag. Valid boot info is saved and applied to the HTTP base URL, the
 * TCP servers, node refresh and logging. A stored login then leads to a token refresh and the main
 * screen; without one the login screen opens. Failures show a blocking boot-error popup whose
 * retry runs the same fetch again, and the launch intent's extras are kept for the main screen.
 */
package com.garmevo.im;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import bold.client.app.R;

import cn.ndg.im.databinding.ActivitySplashBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dradario.network.entity.RaceOssResultEntity;
import com.drasano.code.ErrorCodeBuilder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.LoganExtInfoUtil;
import com.garmevo.base.http.api.RefreshTokenApi;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.BootErrorPopup;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.pop.QuitTipsPopup;
import com.garmevo.login.activity.LoginActivity;
import com.garmevo.login.activity.UrlSettingActivity;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AccountRouter;
import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.BootInfoCallback;
import unnamed.BootInfoLoader;
import unnamed.ErrorReporter;
import unnamed.HeaderStore;
import unnamed.HttpRequester;
import unnamed.IdNodeCache;
import unnamed.InstallChecker;
import unnamed.LanguageSetHelper;
import unnamed.LoganLogger;
import unnamed.MemoryChecker;
import unnamed.MessageRepository;
import unnamed.NetTypeResolver;
import unnamed.RacingCallback;
import unnamed.RacingManager;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Extras of the launch intent, taken in initView and copied onto the MainActivity intent after
     * a token refresh; null when the launch carried none.
     */
    private Bundle intentExtras;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // When the system brought an existing task to the front, this splash instance closes at
        // once and the boot flow does not run again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        LanguageSetHelper.apply();
        intentExtras = getIntent().getExtras();
        // The boot sequence continues only from this memory callback, so nothing else starts the
        // fetch.
        MemoryChecker.checkAvailableMemory(this, this::checkLowMemory);
        cancelNotifications();
    }

    @Override
    public void onEvent() {
    }

    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //确保取消所有通知
        if (notificationManager != null) {
            // Clears every notification this app has posted, since the app is starting again.
            notificationManager.cancelAll();
        }
    }

    private void checkLowMemory(long availableMemory) {
        // The threshold is 1024 * 1024 = 1,048,576 in the unit MemoryChecker reports. At or below
        // it the user gets only the quit tip and no boot starts.
        if (availableMemory <= (1024 * 1024)) {// <= 1M
            QuitTipsPopup popup = new QuitTipsPopup(this, getString(R.string.app_low_menory_unuse));
            // Confirming the low-memory tip goes through ExitConfirmListener to showExitDialog,
            // which offers to close the app.
            popup.setOnConfirmClickListener(new ExitConfirmListener(this));
            new XPopup.Builder(this)
                    .asCustom(popup)
                    .show();
        } else {
            // Both branches leave the agreement flag true and start the boot sequence.
            if (AppSettings.getInstance().isFirstAgree()) {
                startBootSequence();
            } else {
                AppSettings.getInstance().setFirstAgree(Boolean.TRUE);
                startBootSequence();
            }
        }
    }

    private void startBootSequence() {

        // Sets the log name from the stored enterprise id: the id alone, or id-userName when a
        // user UID is stored. For example, id "e1" and user "bob" give "e1-bob". handleBootInfo2
        // sets the name again with the resolved code.
        if (AppSettings.getInstance().isUpLoadLogan()) {
            String enterpriseCode = AppSettings.getInstance().getEnterpriseId();
            if (!TextUtils.isEmpty(enterpriseCode)) {
                LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
                String userCode = enterpriseCode;
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUserUID())) {
                    userCode = enterpriseCode + "-" + loginInfo.getUserName();
                    LoganLogger.getInstance().logLogin(loginInfo.getUserName(), loginInfo.getUserUID());
                }
                LoganLogger.getInstance().getConfig().setLogName(userCode);
                AppLogger.warn("splashActivity----启动----自动上报日志");
            }
        }

        AppSettings.getInstance().setOpenSSO(AppConstants.OPEN_SSO_DEFAULT);
        boolean isReInstall = InstallChecker.isReinstalled(getApplicationContext());

        AppLogger.debug("splashActivity----启动----是否是重装----" + isReInstall);

        // On a reinstall, the cached inner enterprise value and the racing cache are emptied so
        // old connection data is not reused. The stored enterprise id is still read below.
        if (isReInstall) {
            AppSettings.getInstance().setInnerEnterpriseCache("");
            RacingManager.getInstance().clearCache();
            AppLogger.debug("splashActivity----启动----清空连接缓存");
        }
        String innerCode = AppSettings.getInstance().getEnterpriseId();
        // With no stored enterprise id, the built-in code is lowercased and fetched, and the
        // method returns before the URL-settings path below.
        if (TextUtils.isEmpty(innerCode) && !TextUtils.isEmpty("a60000")) {
            loadBootInfo("a60000".toLowerCase(), true);
            return;
        }
        if (TextUtils.isEmpty(innerCode)) {
            // The URL settings screen opens after 2000 ms, posted on a Handler bound to the
            // current thread's looper.
            new Handler().postDelayed(this::openUrlSettings, 2000);
        } else {
            loadBootInfo(innerCode, true);
        }
    }

    private void openUrlSettings() {
        ActivityUtils.startActivity(this, UrlSettingActivity.class);
        finish();
    }

    /**
     * Back and outside touches do not close this popup, so the user must pick retry or re-enter.
     */
    private void showBootError(String error, final String innerCode) {
        BootErrorPopup popup = new BootErrorPopup(this, error);
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup).show();
        // Retry fetches again with the same code and shows the loading dialog. Re-enter clears the
        // racing cache, opens URL settings and closes this screen.
        popup.setOnButtonClickListener(new BootErrorPopup.OnButtonClickListener() {
            @Override
            public void onRetry() {
                loadBootInfo(innerCode, true);
            }

            @Override
            public void onReenter() {
                RacingManager.getInstance().clearCache();
                startActivity(new Intent(SplashActivity.this, UrlSettingActivity.class));
                finish();
            }
        });
    }

    /**
     * isMongoServer is the direct-connect flag passed in from handleBootInfo2. The primary TCP
     * address and the TCP list both go to the message repository.
     */
    private void configureConnection(BootInfo bootInfo, boolean isMongoServer) {
        MessageRepository.getInstance().getConnectionConfig().setDirectConnect(isMongoServer);
        MessageRepository.getInstance().setTcpServers(bootInfo.getTcpAddress(), bootInfo.getTcpList());
    }

    /**
     * Picks the fetch path from the stored direct-connect flag. When it is set, BootInfoLoader
     * fetches and the result is always handled as direct (true), with no error branch. Otherwise
     * racing runs, and its result is handled with false unless an error code comes back.
     */
    private void loadBootInfo(final String innerCode, final boolean showLogin) {
        if (showLogin) {
            showLoadingDialog(getString(R.string.http_loading), false);
        }
        // This holds the stored direct-connect setting, not a live VPN check; the live VPN and
        // proxy states are only logged.
        final boolean isVPNConnected = AppSettings.getInstance().isDirectConnect();

        AppLogger.info("SplashActivity---开始-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());

        if (isVPNConnected) {
            BootInfoLoader.getInstance().fetchBootInfo(getApplicationContext(), innerCode, new BootInfoCallback() {
                @Override
                public void onBootInfo(BootInfo bootInfo) {
                    AppSettings.getInstance().setLoganEnterpriseId(innerCode);
                    AppLogger.info("SplashActivity---结束getBootInfo()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                    handleBootInfo2(innerCode, true, bootInfo);
                }
            });
        } else {
            RacingManager.getInstance().startRacing(getApplicationContext(), innerCode, true, new RacingCallback() {
                @Override
                public void onResult(BootInfo bootInfo, List<BootErrorInfo> bootErrorInfoList, String reason, ErrorCodeBuilder.ErrorCodeInfo errorCodeInfo) {
                    AppSettings.getInstance().setLoganEnterpriseId(innerCode);
                    AppLogger.info("SplashActivity---结束racing()-------isVPNConnected()--- " + NetTypeResolver.isVPNConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                    // A non-null error code means racing failed: the loading dialog is hidden and
                    // the error popup offers a retry with the same code.
                    if (errorCodeInfo != null) {
                        hideDialog();
                        showBootError(errorCodeInfo.getSimpleDescription(reason), innerCode);
                    } else {
                        handleBootInfo2(innerCode, false, bootInfo);
                    }
                }
            });
        }
    }

    /**
     * Checks the boot info, then saves and applies it. The isVPNConnected argument becomes the
     * stored direct-connect flag, so the next launch takes the same fetch path.
     */
    private void handleBootInfo2(final String innerCode, Boolean isVPNConnected, BootInfo bootInfo) {

        String userUid = null;
        String userName = null;
        LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
        String logRename = innerCode;

        // A stored login counts only when its UID is non-empty; then the log name and error
        // reports carry the UID and user name.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUserUID())) {
            userUid = loginInfo.getUserUID();
            userName = loginInfo.getUserName();
            logRename = innerCode + "-" + loginInfo.getUserName();
            LoganLogger.getInstance().logLogin(loginInfo.getUserName(), loginInfo.getUserUID());
            ErrorReporter.getInstance().getInfo().setUserUid(userUid).setUserName(userName);
        }

        LoganLogger.getInstance().getConfig().setLogName(logRename);

        ErrorReporter.getInstance().getInfo().setEnterprise(innerCode, isVPNConnected);

        // Config info and a TCP address are both required. If either is missing, an error popup
        // appears and no AppSettings values change, so the enterprise id and direct-connect flag
        // keep their old values.
        if (bootInfo.getConfigInfo() == null) {
            AppLogger.warn("handleBootInfo()----------info.getConfigInfo()=null");
            showBootError(getString(R.string.boot_get_config_error), innerCode);
            hideDialog();
            return;
        }
        String tcpAddress = bootInfo.getTcpAddress();
        if (TextUtils.isEmpty(tcpAddress)) {
            AppLogger.warn("handleBootInfo()----------info.getTcpAddress()=null");
            showBootError(getString(R.string.boot_im_connect_error), innerCode);
            hideDialog();
            return;
        }
        // From here the boot info is committed in this order: settings, node refresh, HTTP base
        // URL, TCP servers, racing endpoints and the group message interval. All of it happens
        // before any request or screen change.
        AppSettings.getInstance().setEnterpriseId(innerCode);
        AppSettings.getInstance().setDirectConnect(isVPNConnected);
        AppSettings.getInstance().saveBootInfo(bootInfo);
        updateIdNodes(bootInfo, innerCode);

        HttpRequester.setBaseUrl(SplashActivity.this, bootInfo.getConfigInfo().getUrl());
        configureConnection(bootInfo, isVPNConnected);
        RacingManager.getInstance().updateEndpoints(bootInfo.getConfigInfo().getUrl());
        AppSettings.getInstance().setMinSendInterval(bootInfo.getConfigInfo().getGroupMessageInterval());
        LoganExtInfoUtil.bindLoganExtInfo();
        // The same UID test as above decides between refreshing the token and opening the login
        // screen.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUserUID())) {
            refreshToken2(loginInfo);
        } else {
            hideDialog();
            ActivityUtils.startActivity(this, LoginActivity.class);
            finish();
        }
    }

    /**
     * Starts a periodic refresh of HTTP nodes from the OSS info. IP-list entries come first, then
     * DNS-list entries, each mapped to its getIp() value. For example, ipList [a, b] and dnsList
     * [c] give nodes [a, b, c], refreshed at the OSS interval.
     */
    public void updateIdNodes(BootInfo boot, String innerCode) {
        // 开关开启时不刷新节点
        if (HttpRequester.isNodeRefreshDisabled()) return;

        // If any link in the chain boot, OSS info, endpoints, http is missing, or the code is
        // empty, the method only logs and skips the refresh.
        if (boot == null || boot.getOssInfo() == null || boot.getOssInfo().getEndpoints() == null || boot.getOssInfo().getEndpoints().getHttp() == null || TextUtils.isEmpty(innerCode)) {
            AppLogger.logTagged(
                    "IDNodeCache", "开启刷新节点任务失败，失败原因，企业号为空或者BootInfo为空，BootInfo=" + boot + "  " +
                            "企业号：" + innerCode
            );
            return;
        }

        // The refresh runs only when the OSS info is marked as merge.
        if (!boot.getOssInfo().isMerge()) {
            return;
        }

        // A null list is skipped, so one list alone still starts the refresh.
        List<RaceOssResultEntity.NodeInfo> ipList = boot.getOssInfo().getEndpoints().getHttp().getIpList();

        List<RaceOssResultEntity.NodeInfo> dnsList = boot.getOssInfo().getEndpoints().getHttp().getDnsList();

        List<RaceOssResultEntity.NodeInfo> mergeList = new CopyOnWriteArrayList<>();
        if (ipList != null) {
            mergeList.addAll(ipList);
        }

        if (dnsList != null) {
            mergeList.addAll(dnsList);
        }

        List<String> nodes = new ArrayList<>();
        for (RaceOssResultEntity.NodeInfo nodeInfo : mergeList) {
            nodes.add(nodeInfo.getIp());
        }

        IdNodeCache.getInstance().startRefreshTask(innerCode, nodes, boot.getOssInfo().getInterval());
    }

    /**
     * The stored token is put into the request headers and the message repository before the
     * refresh call, so the refresh request and later calls carry it.
     */
    private void refreshToken2(LoginModel model) {
        if (model != null) {
            ErrorReporter.getInstance().getInfo().setUserUid(model.getUserUID()).setUserName(model.getUserName());
        }

        HeaderStore.getInstance().put("token", model.getToken());
        MessageRepository.getInstance().setToken(model.getToken());

        HttpRequester.post(this, new RefreshTokenApi().setToken(model.getToken()).setUserUid(model.getUserUID()),
                new HttpCallback<HttpData<String>>(null) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        hideDialog();
                        // An empty new token logs the user out instead of entering the app.
                        if (TextUtils.isEmpty(data.getData())) {
                            AppLogger.info("===============splash refreshToken token is null. 退出登录");
                            AccountRouter.getInstance().getLoginService().logout(SplashActivity.this);
                        } else {
                            // The new token replaces the old one in the model, the saved login,
                            // the headers and the message repository. MainActivity then opens with
                            // the launch extras.
                            model.setToken(data.getData());
                            AppSettings.getInstance().saveLoginInfo(model);
                            HeaderStore.getInstance().put("token", model.getToken());
                            MessageRepository.getInstance().setToken(model.getToken());
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            if (intentExtras != null) {
                                intent.putExtras(intentExtras);
                            }
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        AppLogger.info("refreshToken()----------onFail()" + e.getLocalizedMessage());
                        // A ResultException from either HTTP package is treated as a rejected
                        // token and logs the user out. Any other failure keeps the old token and
                        // enters the app, unless that token is empty.
                        if (e instanceof ResultException || e instanceof com.garmevo.imsdk.http.exception.ResultException) {
                            AppLogger.info("===============splash refreshToken " + "token is failed. 退出登录");
                            AccountRouter.getInstance().getLoginService().logout(SplashActivity.this);
                        } else {
                            if (TextUtils.isEmpty(model.getToken())) {
                                AppLogger.info("===============splash refreshToken " + "token is failed, old token is null. 退出登录");
                                AccountRouter.getInstance().getLoginService().logout(SplashActivity.this);
                                return;
                            }
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            if (intentExtras != null) {
                                intent.putExtras(intentExtras);
                            }
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Package-private so ExitConfirmListener can call it; confirming the popup runs
     * AppUtils.exitApp.
     */
    void showExitDialog() {
        CustomRightBluePopup popup = new CustomRightBluePopup(SplashActivity.this, "",
                getString(R.string.common_exist_app), getString(R.string.tip),
                getString(R.string.device_storage_too_low), true, false);
        popup.setOnConfirmClickListener(AppUtils::exitApp);
        new XPopup.Builder(SplashActivity.this)
                .asCustom(popup)
                .show();
    }
}
