package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.AppUpdateApi;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.service.InAppUpdateStrategy;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivityAboutUsBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.MultiLanguageManager;
import unnamed.ToastHelper;

/**
 * The app's version, with its user agreement and privacy policy. Where the boot config asks for
 * version checks, the user can check for a new version (the update popup of InAppUpdateStrategy);
 * a debuggable build also offers the upload and send test screens (TestUpload).
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    public InAppUpdateStrategy updateStrategy;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_about));
        mBinding.aboutUsVersionTv.setText("v" + AppUtils.getAppVersionName());
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (bootInfo != null && bootInfo.getConfigInfo() != null && bootInfo.getConfigInfo().isVerifyAppVersion()) {
            mBinding.btCheckUpdate.setVisibility(View.VISIBLE);
            showUpdateState();
        }
        if (AppUtils.isAppDebug()) {
            mBinding.testUploadTv.setVisibility(View.VISIBLE);
            mBinding.testSendTv.setVisibility(View.VISIBLE);
        }
    }

    public final void showUpdateState() {
        mBinding.tvHasUpdate.setText(AppSettings.getInstance().isAppCheckUpdateHasNewVersion()
                ? R.string.mine_about_has_update : R.string.mine_about_check_update);
    }

    @Override
    public void onEvent() {
        click(mBinding.aboutUsServiceAgreementTv, v -> openPage(2));
        click(mBinding.aboutUsPrivacyPolicyTv, v -> openPage(1));
        click(mBinding.btCheckUpdate, v -> checkUpdate());
        click(mBinding.testUploadTv, v -> TestUpload.start(this, 1));
        click(mBinding.testSendTv, v -> TestUpload.start(this, 2));
    }

    private void openPage(int showType) {
        String page = String.format("/?showType=%d&lan=%s", showType, MultiLanguageManager.getInstance().getRealLanguageType());
        WebViewActivity.startWithContent(this, 1, page);
    }

    /** the strategy's answer to the install-unknown-apps screen that its popup opened */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (updateStrategy != null && updateStrategy.getActivityResultListener() != null) {
            updateStrategy.getActivityResultListener().onActivityResult(requestCode, resultCode, data);
        }
    }

    /** asks the server for the latest version; a newer one shows the update popup, else a toast */
    public final void checkUpdate() {
        HttpRequester.post(this, new AppUpdateApi().setVersion(AppUtils.getAppVersionName()), new HttpCallback<HttpData<AppUpdateApi.UpdateResult>>(this) {
            @Override
            public void onSucceed(HttpData<AppUpdateApi.UpdateResult> result) {
                if (result.getData() == null || result.getData().getVersionNumber() == null) {
                    AppSettings.getInstance().setAppCheckUpdateHasNewVersion(false);
                } else {
                    // one strategy for the screen: each one listens to the download, and each would install it
                    if (updateStrategy == null) updateStrategy = new InAppUpdateStrategy(AboutUsActivity.this);
                    updateStrategy.updateShow(result.getData());
                }
                showUpdateState();
                if (!AppSettings.getInstance().isAppCheckUpdateHasNewVersion()) {
                    ToastHelper.showHigh(R.string.mine_about_latest);
                }
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
