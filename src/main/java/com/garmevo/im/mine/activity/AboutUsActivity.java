package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivityAboutUsBinding;

import unnamed.MultiLanguageManager;

/**
 * The app's version, with its user agreement and privacy policy.
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_about));
        mBinding.aboutUsVersionTv.setText("v" + AppUtils.getAppVersionName());
    }

    @Override
    public void onEvent() {
        click(mBinding.aboutUsServiceAgreementTv, v -> openPage(2));
        click(mBinding.aboutUsPrivacyPolicyTv, v -> openPage(1));
    }

    private void openPage(int showType) {
        String page = String.format("/?showType=%d&lan=%s", showType, MultiLanguageManager.getInstance().getRealLanguageType());
        WebViewActivity.startWithContent(this, 1, page);
    }
}
