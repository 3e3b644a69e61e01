/*
 * Shows a web page opened from a chat link, under a title bar with back, more and close buttons.
 * The launchers put the link, title, icon and id into the Intent, and initView turns them into a
 * QuickWebEntity. It then asks QuickWebManager for a web view already bound to that entry: a bound
 * one is adopted and refreshed, otherwise a new one is created and loads the link. The more menu
 * sends the current page to an external browser, the clipboard or a floating window that takes the
 * same web view.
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
import com.garmevo.base.databinding.ActivityQuickWebBinding;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.quickweb.QuickWebFloatPopHelper;
import com.garmevo.base.quickweb.QuickWebManager;

import kotlin.Unit;

import unnamed.BrowserWebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import unnamed.ToastHelper;
import unnamed.WebHelper;

public class ChatLinkActivity extends BaseActivity<ActivityQuickWebBinding> {

    public int type;
    public String content;
    public String title;
    public MyWebView webView;
    public WebHelper webHelper;
    public QuickWebEntity quickWebEntity;

    public static void launch(Context context, int type, String content, String id) {
        Intent intent = new Intent(context, ChatLinkActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("id", id + content);
        context.startActivity(intent);
    }
    /**
     * Unlike launch, this passes the id unchanged and adds the title and icon that the entity
     * keeps.
     */
    public static void launchWithDetails(Context context, int type, String content, String title, String tag,String id) {
        Intent intent = new Intent(context, ChatLinkActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("tagIcon", tag);
        intent.putExtra("id", id );
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setViewHeight(mBinding.ll);
        Intent intent = getIntent();
        if (intent != null) {
            // The type defaults to 1 when the extra is absent, and the strings stay null when they
            // are missing.
            type = intent.getIntExtra("type", 1);
            content = intent.getStringExtra("content");
            title = intent.getStringExtra("title");
            String tagIcon=intent.getStringExtra("tagIcon");
            String id=intent.getStringExtra("id");
            quickWebEntity = new QuickWebEntity();
            quickWebEntity.setQaAppUrl(content);
            quickWebEntity.setQaName(title);
            quickWebEntity.setQaAppPic(tagIcon);
            quickWebEntity.setQaUuid(id);
        }

        // The entity is built only when an Intent is present, so without one the screen reports
        // failure and closes before any web view work.
        if (quickWebEntity == null) {
            ToastHelper.showHigh(R.string.common_operate_fail);
            finish();
            return;
        }
        boolean isBind = false;
        // A non-null result is a web view already holding this entry's page, and it is reused
        // instead of a new one.
        MyWebView bindWebView = QuickWebManager.getInstance().getBindWebViewFromQuickWeb(quickWebEntity);
        if (bindWebView == null) {
            bindWebView = new MyWebView(this);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            bindWebView.setLayoutParams(layoutParams);
        } else {
            isBind = true;
        }
        webView = bindWebView;

        webHelper = new BrowserWebViewClient(bindWebView, mBinding.progressBar, null,this);

        mBinding.tvTitle.setText(quickWebEntity.getQaName());


        // A reused web view may still sit in an earlier container, and Android will not add a view
        // that already has a parent, so it is detached first.
        if (bindWebView.getParent() != null) {
            ViewGroup parent = (ViewGroup) bindWebView.getParent();
            parent.removeView(bindWebView);
        }
        mBinding.flWebView.addView(bindWebView);

        webHelper.setupWebView(ChatLinkActivity.this);

        // A web view already bound to this entry only needs a refresh
        if (isBind) {
            reloadPage();
        } else {
            webHelper.loadUrl2(quickWebEntity.getQaAppUrl());

        }

    }

    public void reloadPage() {
        if (webHelper != null) {
            webHelper.refresh();
        }
    }

    /**
     * Consumes the back press only while the page has history to step back through; returning
     * false leaves the press to the activity.
     */
    @Override
    public boolean onHandleOnBackPressed() {
        if (webHelper.canGoBack()) {
            webHelper.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onEvent() {
        click(mBinding.btBack, this::onBackClick);
        click(mBinding.btMore, this::onMoreClick);
        click(mBinding.btClose, this::onCloseClick);

    }

    /**
     * Goes through the back dispatcher rather than finishing directly, so the button acts like the
     * system back key.
     */
    private void onBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    private void onCloseClick(View view) {
        finish();
    }

    public final void showMoreMenu() {
        String[] items = new String[]{
                getString(R.string.ac_quick_web_tv_browser),
                getString(R.string.ac_quick_web_tv_float),
                getString(R.string.ac_quick_web_tv_copy)
        };

        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(true)
                .asBottomList("", items, null, -1, (position, str) -> {
                    // Positions follow the order of items: 0 is the browser, 1 the float and 2
                    // copy.
                    if (position == 0) {
                        actionBrowser(this);
                    } else if (position == 1) {
                        actionFloat(this);
                    } else if (position == 2) {
                        actionCopy(this);
                    }
                }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item)
                .show();
    }

    public static void actionBrowser(ChatLinkActivity activity) {
        activity.openInBrowser();
    }

    public final void openInBrowser() {
        // Does nothing when there is no current URL; otherwise it hands the URL to whatever app
        // handles ACTION_VIEW for it.
        if (webHelper != null && !TextUtils.isEmpty(webHelper.getUrl())) {
            String url = webHelper.getUrl();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    public static void actionFloat(ChatLinkActivity activity) {
        activity.checkAndShowFloat();
    }

    /**
     * The floating window needs a name. When the entity has none, the title bar text is used, and
     * if that is blank too the action stops silently.
     */
    public final void checkAndShowFloat() {
        if (TextUtils.isEmpty(quickWebEntity.getQaName())) {
            String title = mBinding.tvTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                return;
            }
            quickWebEntity.setQaName(title);
        }

        // The second argument is the action passed to the permission check. It returns null
        // because the callback is a Kotlin function returning Unit.
        QuickWebFloatPopHelper.INSTANCE.checkFloatPermission(this, () -> {
            saveOrShowFloat();
            return null;
        }, null);
    }

    private Unit saveOrShowFloat() {
        // Membership is tested with the entity's equals against the cached list. A cached entry
        // only gets its name refreshed from the title bar, and then the screen closes. A new entry
        // takes the page's current URL and title, so it is saved as the page now shows rather than
        // as it was launched, and the same web view goes into the float.
        if (QuickWebManager.getInstance().getCacheQuickWebList().contains(quickWebEntity)) {
            quickWebEntity.setQaName(mBinding.tvTitle.getText().toString().trim());
            QuickWebManager.getInstance().updataTitle(quickWebEntity);
            finish();
        } else {
            String url = webView.getUrl();
            String title = webView.getTitle();
            quickWebEntity.setQaAppUrl(url);
            quickWebEntity.setQaName(title);

            QuickWebFloatPopHelper.INSTANCE.showFloat(this, quickWebEntity, webView, false);
        }

        return null;
    }


    public static void actionCopy(ChatLinkActivity activity) {
        activity.copyLink();
    }

    public final void copyLink() {
        // Copies the current page URL, not the launch link, then shows a success toast.
        if (webHelper != null && webHelper.getUrl().length() != 0) {
            ClipboardUtils.copyText(webHelper.getUrl());
            ToastHelper.showHigh(R.string.copy_success);
        }
    }
    /**
     * Each permission result is passed on to the web helper after the activity's own handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webHelper.onActivityResult2(requestCode, resultCode, data);
    }
}
