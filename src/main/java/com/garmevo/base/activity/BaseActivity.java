/*
 * Generic base activity that inflates a ViewBinding chosen by its subclass's type argument. It
 * also sets up the status bar, an optional shared action bar and a reference-counted loading
 * dialog, and it drives that dialog from HTTP callbacks. onCreate runs in a fixed order: a state
 * check on restore, night-mode and status-bar setup, binding inflation, beforeInitView, action-bar
 * wiring, and then the subclass hooks initView and onEvent. As a result, mBinding and the
 * action-bar fields are assigned before those hooks run. Each showLoadingDialog call is meant to
 * be paired with a hideDialog call, and onStart and onEnd do this for requests that use this
 * activity as their listener. Lifecycle overrides pause, resume and clear image requests, and
 * onDestroy cancels network requests.
 */
package com.garmevo.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.http.listener.OnHttpListener;
import com.garmevo.base.R;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.imsdk.netty.request.TcpHttpClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import unnamed.AppRestartHelper;
import unnamed.AppStateChecker;
import unnamed.ErrorMessageHelper;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.MultiLanguageManager;
import unnamed.StartupInitializer;
import unnamed.TextSizeHelper;
import unnamed.ToastHelper;

/**
 * T must be named by the class that extends BaseActivity directly, because onCreate reads it by
 * reflection and calls T's static inflate(LayoutInflater).
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements OnHttpListener<Object> {
    public T mBinding;
    /**
     * Built from the runtime subclass, so for InviteActivity the tag is "InviteActivity=====>".
     */
    private final String TAG = getClass().getSimpleName() + "=====>";
    protected TextView mTvCenterTitle;
    protected TextView mTvLeftMenu;
    private LoadingDialog mDialog;

    protected ViewStub vsRightTvMenu;
    protected ViewStub vsRightIvMenu;
    protected ImageView mIvRightIcon;
    protected ImageView mIvLeftBack;
    protected FrameLayout mFlRoot;
    /**
     * Night mode as it was at creation, compared in onConfigurationChanged to decide whether to
     * recreate.
     */
    protected boolean mCurrentIsNightMod;

    protected TextView mTvRightSubTitle;

    /**
     * Number of outstanding showLoadingDialog calls; the dialog is dismissed only when the last
     * one is hidden.
     */
    private int mDialogTotal;

    /**
     * When false, setActionBarHeight pads the action bar by the status-bar height; it must be set
     * before onCreate reaches setActionBar, for example in beforeInitView.
     */
    private boolean mFitSystemWindow = false;

    public boolean isShowActionBar() {
        return true;
    }

    private boolean isShowSpecialActionBar() {
        return false;
    }

    public void beforeInitView() {
    }


    public abstract void initView();

    public boolean onHandleOnBackPressed() {
        return false;
    }

    public abstract void onEvent();

    private void onLeftBackClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is restoring this activity; if the state check
        // throws, the app restarts and the rest of onCreate is skipped.
        if (savedInstanceState != null) {
            try {
                AppStateChecker.getInstance().check();
            } catch (Exception e) {
                restartApp();
                return;
            }
        }
        // 适配黑暗模式
        mCurrentIsNightMod = isNightMode(this);
        ImmersionBar immersionBar = ImmersionBar.with(this).navigationBarColor(R.color.color_ffffff);
        // Dark status-bar text is requested only when not in night mode.
        if (!mCurrentIsNightMod) {
            immersionBar.statusBarDarkFont(true);
        }
        immersionBar.init();

        // Yields the class directly under BaseActivity, whose generic superclass is
        // BaseActivity<T>; for InviteActivity the type argument read below is
        // ActivityInviteBinding.
        Class<?> thisClass = getSuperViewBindingClass();
        Type type = thisClass.getGenericSuperclass();
        Class<T> entityClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            Method method = entityClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mBinding = (T) method.invoke(null, getLayoutInflater());
            setContentView(mBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are only printed, which leaves mBinding null and no content view
            // set.
            e.printStackTrace();
        }
        boolean isShowSpecialActionBar = isShowSpecialActionBar();
        beforeInitView();
        if (isShowActionBar()) {
            setActionBar(isShowSpecialActionBar);
        } else {
            // mFlRoot is assigned only in setActionBarHeight, so it is null here unless
            // beforeInitView called that method.
            if (mFlRoot != null) {
                mFlRoot.setVisibility(View.GONE);
            }
        }
        initView();
        onEvent();
        // Back presses reach onHandleOnBackPressed first; returning true keeps the activity open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!onHandleOnBackPressed()) {
                    finish();
                }
            }
        });
    }

    private Class<?> getSuperViewBindingClass() {
        Class<?> activityClass = getClass();
        while (activityClass.getSuperclass() != BaseActivity.class) {
            activityClass = activityClass.getSuperclass();
        }
        return activityClass;
    }

    public void click(View view, View.OnClickListener onClickListener) {
        // The listener is debounced, so rapid repeat taps trigger it once.
        ClickUtils.applySingleDebouncing(view, onClickListener);
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public void logA(String information) {
        LogUtils.aTag(TAG, information);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; if the resource is not found, the result stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false);
    }

    public void showLoadingDialog(String message, boolean cancel) {
        // A finishing or destroyed activity neither shows the dialog nor raises the count.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // One dialog instance is reused, and the message is passed only when the dialog is first
        // created here.
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, message);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setCancelable(cancel);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // The count rises even if the dialog was already showing, so two overlapping requests give
        // 2.
        mDialogTotal++;
    }

    /**
     * Sets the message on every call, so repeated calls can update the text while the count keeps
     * rising.
     */
    public void showLoadingDialogWithProgress(String message) {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, message);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.setMessage(message);
        mDialogTotal++;
    }

    public void hideDialog() {
        // Dismisses only for the last outstanding show. With two overlapping requests, the first
        // hide takes the count from 2 to 1 and leaves the dialog up, and the second dismisses it
        // and reaches 0. While finishing, the last hide returns before touching the count.
        if (mDialogTotal == 1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (mDialog != null) {
                if (mDialog.isShowing() && !isFinishing()) {
                    mDialog.dismiss();
                }
            }
        }
        // The count never drops below 0, so an unmatched hide leaves it at 0.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    public void hideDialogForce() {
        // Resetting the count means no pending hide calls are needed afterwards.
        mDialogTotal = 0;
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart(Call call) {
        // The request start shows the dialog and onEnd hides it, which keeps the count balanced
        // per request.
        showLoadingDialog("");
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // Only HttpData results have their message shown.
        if (result instanceof HttpData) {
            ToastHelper.showHighTextIfNotEmpty(((HttpData<?>) result).getMessage());
        }
    }

    @Override
    public void onSucceed(Object result, boolean cache) {
        // Cached and fresh results are handled the same way.
        onSucceed(result);
    }


    @Override
    public void onFail(Exception e) {
        HttpExceptionHandler.resolveException(e);
    }

    public void showRightIm(boolean b) {
        if (b) {
            // The stub fields are set only for the standard action bar. The icon view exists only
            // once the ViewStub is inflated by becoming visible, so it is looked up afterwards.
            visible(vsRightIvMenu);
            mIvRightIcon = findViewById(R.id.iv_right_icon);
        } else {
            gone(vsRightIvMenu);
        }
    }

    public void showRightTv(boolean b) {
        if (b) {
            visible(vsRightTvMenu);
            mTvRightSubTitle = findViewById(R.id.tv_right_subtitle);
        } else {
            gone(vsRightTvMenu);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the base class tears down, and requests tied to this
        // lifecycle are cancelled after.
        hideDialogForce();
        super.onDestroy();
        TcpHttpClient.cancelAllRequestsForLifecycle(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A night-mode change since creation recreates the activity, so onCreate reapplies the
        // colours.
        if (mCurrentIsNightMod != isNightMode(getApplicationContext())) {
            recreate();
        }
    }

    public boolean isNightMode(Context context) {
        boolean currentIsNightMode = false;
        try {
            // Masks uiMode down to the night bits; any exception counts as day mode.
            currentIsNightMode = (context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception ignored) {
        }
        return currentIsNightMode;
    }

    private void restartApp() {
        AppRestartHelper.getInstance().getRestarter().restart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageLoader.getInstance().resumeRequests(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ImageLoader.getInstance().clearRequests(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ImageLoader.getInstance().pauseRequests(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped for the selected language before the base class stores it.
        super.attachBaseContext(MultiLanguageManager.attachBaseContext(newBase));
        MultiLanguageManager.getInstance().applyConfiguration(newBase);
        ErrorMessageHelper.getInstance().attach(this);
        StartupInitializer.init();
    }

    public void setViewHeight(View view) {
        int height = getStatusBarHeight();
        view.setPadding(0, height, 0, 0);
    }

    /**
     * Null or empty input becomes ""; any other string is returned unchanged.
     */
    public String pk(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }


    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }


    public void setTitle(String title) {
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setText(title);
            TextSizeHelper.fitTextSize(mTvCenterTitle, 16.0F);
        }
    }

    public void setRightTvText(String s) {
        // mTvRightSubTitle is set only by showRightTv(true), which has to run first.
        mTvRightSubTitle.setText(s);
    }

    public void setRightTvTextSize(int s) {
        mTvRightSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
    }

    public TextView getRightTvMenu() {
        return mTvRightSubTitle;
    }

    public ImageView getRightIvMenu() {
        return mIvRightIcon;
    }

    public void setRightIm(int icon) {
        // mIvRightIcon is set only by showRightIm(true), which has to run first.
        mIvRightIcon.setImageResource(icon);
    }

    /**
     * 是否需要留出状态栏高度
     * mFitsystemWidow 若为false，则为标题栏留出状态栏高度的顶部内边距
     *
     * @see #setActionBarHeight()
     */
    public void setFitSystemWindow(boolean mFitsystemWindow) {
        this.mFitSystemWindow = mFitsystemWindow;
    }

    private void setActionBar(boolean specialActionBar) {
        View f = findViewById(R.id.fl_action_bar);
        if (f == null) {
            return;
        }
        // The special bar keeps only the height handling and hides the title; the standard bar
        // also binds the back button, the title and both right-side stubs.
        if (specialActionBar) {
            setActionBarHeight();
            findViewById(R.id.tv_center_title).setVisibility(View.GONE);
        } else {
            setActionBarHeight();
            mIvLeftBack = findViewById(R.id.iv_left_back);
            mIvLeftBack.setOnClickListener(this::onLeftBackClick);
            mTvCenterTitle = findViewById(R.id.tv_center_title);
            vsRightTvMenu = findViewById(R.id.vs_right_tv_menu);
            vsRightIvMenu = findViewById(R.id.vs_right_iv_menu);
        }
    }

    public void setActionBarHeight() {
        mFlRoot = findViewById(R.id.fl_action_bar);
        // actionBar  <- status_bar_height
        int sb = getStatusBarHeight();
        if (!mFitSystemWindow) {
            mFlRoot.setPadding(0, sb, 0, 0);
        }
        View view = findViewById(R.id.rl_action_bar);
        // The bar's height is known only after layout, so a one-shot listener sets the container
        // to status-bar height plus the measured inner bar, for example 63 + 147 = 210 px. The
        // status-bar height is added even when mFitSystemWindow is true.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that the resize runs once rather than on every
                // later layout pass.
                findViewById(R.id.rl_action_bar).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int b = findViewById(R.id.rl_action_bar).getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mFlRoot.getLayoutParams();
                layoutParams.height = sb + b;
                mFlRoot.setLayoutParams(layoutParams);
            }
        });

    }

    public boolean getPermission(String... permission) {
        final boolean[] is = {false};
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Partial grants show a toast and leave the flag false.
                        if (!all) {
                            ToastHelper.showHigh(R.string.permission_denied_not_all);
                            return;
                        }
                        is[0] = true;
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial, the permission settings page opens for the
                        // denied permissions.
                        if (never) {
                            ToastHelper.showHigh(R.string.permission_denied_forever);
                            XXPermissions.startPermissionActivity(BaseActivity.this, permissions);
                        } else {
                            ToastHelper.showHigh(R.string.permission_denied);
                        }
                    }
                });
        return is[0];
    }
}
