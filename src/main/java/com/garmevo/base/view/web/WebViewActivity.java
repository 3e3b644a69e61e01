/*
 * Hosts a web view that shows a URL, inline HTML, or a saved quick-web entry. startWithEntity and
 * startWithContent pass their input as intent extras, and initView reads them, picks or creates
 * the web view, wraps it in a BrowserWebViewClient held as webHelper, and loads the content. Back
 * presses, permission results and activity results all go through webHelper, so they rely on
 * initView having run first. The "more" bottom list offers opening the page in a browser, showing
 * it as a float window, or copying its URL.
 */
package com.garmevo.base.view.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.garmevo.base.R;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.databinding.ActivityWebViewBinding;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.quickweb.QuickWebFloatPopHelper;
import com.garmevo.base.quickweb.QuickWebManager;

import kotlin.Unit;

import com.lxj.xpopup.interfaces.OnSelectListener;
import unnamed.AppSettings;
import unnamed.BrowserWebViewClient;
import com.lxj.xpopup.XPopup;
import unnamed.ToastHelper;
import unnamed.WebHelper;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    public String content;
    /**
     * Selects how content is loaded: 1 means a URL, and any other value means HTML markup; it is 1
     * when the intent carries no "type" extra.
     */
    public int type;
    public String title;
    public MyWebView webView;
    /**
     * Read from the "quickWebEntity" extra; when it is non-null it takes precedence over type and
     * content in initView.
     */
    public QuickWebEntity quickWebEntity;
    public WebHelper webHelper;


    @Override
    public void onEvent() {
        click(mBinding.ivLeftBack, this::onBackClick);
        click(mBinding.btMore, this::onMoreClick);
        click(mBinding.btClose, this::onCloseClick);
    }


    /**
     * Steps back through the page history first and finishes only when there is none; it always
     * returns true, so the back press counts as handled.
     */
    @Override
    public boolean onHandleOnBackPressed() {
        if (webHelper.canGoBack()) {
            webHelper.goBack();
        } else {
            this.finish();
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }


    private void onMoreClick(View v) {
        showMorePopup();
    }

    /**
     * Sets only the entity extra, so the new activity's type defaults to 1 and its title stays
     * null.
     */
    public static void startWithEntity(Context context, QuickWebEntity quickWebEntity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("quickWebEntity", quickWebEntity);
        context.startActivity(intent);
    }

    public QuickWebEntity getQuickWebEntity() {
        return quickWebEntity;
    }


    public final void copyUrl() {
        // Does nothing when there is no helper yet or the current URL is empty.
        if (webHelper != null && webHelper.getUrl().length() != 0) {
            ClipboardUtils.copyText(webHelper.getUrl());
            ToastHelper.showHigh(R.string.copy_success);
        }
    }


    public final void openInBrowser() {
        // Hands the current URL to any app that handles ACTION_VIEW for it.
        if (webHelper != null && webHelper.getUrl().length() != 0) {
            String url = webHelper.getUrl();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    public final void showMorePopup() {
        XPopup.Builder popupBuilder = new XPopup.Builder(this).isDestroyOnDismiss(true);
        // The list has an empty title and checked position -1, so no item is marked; the listener
        // maps position 0 to browser, 1 to float, and any other position to copy, matching the
        // order of the string array.
        popupBuilder.dismissOnBackPressed(true).isDarkTheme(false).dismissOnTouchOutside(true).asBottomList("", new String[]{getString(R.string.ac_quick_web_tv_browser), getString(R.string.ac_quick_web_tv_float), getString(R.string.ac_quick_web_tv_copy)}, null, -1, new OnSelectListener() {
            @Override
            public void onSelect(int pos, String value) {
                if (pos == 0) {
                    onBrowserClick(WebViewActivity.this);
                } else if (pos == 1) {
                    onFloatClick(WebViewActivity.this);
                } else {
                    onCopyClick(WebViewActivity.this);
                }
            }
        }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item).show();
    }


    public final void showFloatWindow() {
        // updateQuickWebEntity runs as the callback passed after the float-permission check; the
        // other callback is null.
        QuickWebFloatPopHelper.INSTANCE.checkFloatPermission(this, () -> updateQuickWebEntity(), null);
    }

    /**
     * Both branches first name the entry from the trimmed title on screen. An entry already in the
     * cached list only has its title updated before the activity closes; any other entry is shown
     * as a float window that reuses this web view.
     */
    private Unit updateQuickWebEntity() {
        if (QuickWebManager.getInstance().getCacheQuickWebList().contains(quickWebEntity)) {
            quickWebEntity.setQaName(mBinding.tvCenterTitle.getText().toString().trim());
            QuickWebManager.getInstance().updataTitle(quickWebEntity);
            finish();
        } else {
            quickWebEntity.setQaName(mBinding.tvCenterTitle.getText().toString().trim());
            QuickWebFloatPopHelper.INSTANCE.showFloat(WebViewActivity.this, quickWebEntity, webView, false);
        }
        return null;
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so webHelper can consume results of the intents it started.
        webHelper.onActivityResult2(requestCode, resultCode, data);
    }


    public static void onCopyClick(WebViewActivity webViewActivity) {
        webViewActivity.copyUrl();
    }


    public static void onBrowserClick(WebViewActivity webViewActivity) {
        webViewActivity.openInBrowser();
    }


    public static void onFloatClick(WebViewActivity webViewActivity) {
        webViewActivity.showFloatWindow();
    }


    /**
     * Sets no title extra, so initView lets the web client fill the title from the page.
     */
    public static void startWithContent(Context context, int type, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        new StringBuilder().append("initView: -------------").append(android.os.Process.myPid());
        setViewHeight(mBinding.ll);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 1, so content is treated as a URL unless a type is given.
            type = intent.getIntExtra("type", 1);
            content = intent.getStringExtra("content");
            title = intent.getStringExtra("title");
            quickWebEntity = intent.getParcelableExtra("quickWebEntity");
        }
        // a relative address (the agreement pages) is a page of the boot config's web address
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (type == 1 && content != null && content.startsWith("/") && bootInfo != null && bootInfo.getConfigInfo() != null) {
            // The two strings are joined with no separator, so base "B" and content "/terms" give
            // "B/terms".
            content = bootInfo.getConfigInfo().getUrl() + content;
        }
        boolean isBind = false;
        // Reuses the web view that QuickWebManager keeps bound to this entry; when there is none,
        // a new one is created. isBind records the reuse so the page is not loaded again below.
        webView = QuickWebManager.getInstance().getBindWebViewFromQuickWeb(quickWebEntity);
        if (webView == null) {
            webView = new MyWebView(this);
        } else {
            isBind = true;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // A view can have only one parent, and a reused web view may still be attached elsewhere,
        // so it is detached first; addView would otherwise throw IllegalStateException.
        if (webView.getParent() != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
        }
        mBinding.flWebView.addView(webView);
        // Without a title extra, the client gets the title view so it can show the page title;
        // with one, the given title is set and the client receives null in place of that view.
        if (TextUtils.isEmpty(title)) {
            webHelper = new BrowserWebViewClient(webView, mBinding.progressBar, mBinding.tvCenterTitle, this);
        } else {
            mBinding.tvCenterTitle.setText(title);
            webHelper = new BrowserWebViewClient(webView, mBinding.progressBar, null, this);
        }
        webHelper.setupWebView(this);
        if (quickWebEntity != null) {
            // The entry's name overrides any title set above, and the right-side controls are
            // shown only for entries.
            mBinding.tvCenterTitle.setText(quickWebEntity.getQaName());
            mBinding.llRight.setVisibility(View.VISIBLE);
            // A bound web view already holds its page, so only a newly created one loads the
            // entry's URL.
            if (!isBind) {
                webHelper.loadUrl2(quickWebEntity.getQaAppUrl());
            }
        } else {
            mBinding.llRight.setVisibility(View.GONE);
            // type 1: content is a URL; otherwise it is HTML markup
            if (type == 1) {
                webHelper.loadUrl2(content);
            } else {
                // The markup is loaded directly as UTF-8 HTML rather than fetched from an address.
                webHelper.loadData(content, "text/html", "UTF-8");
            }
        }
    }
}
