/*
 * A base Fragment that inflates a data-binding layout once, forwards each lifecycle callback to an
 * ImmersionProxy for status bar handling, and runs the subclass's initView then initData a single
 * time. Loading waits until both onActivityCreated has run and the fragment is user-visible,
 * whichever comes last. It also offers a reference-counted loading dialog, where nested
 * showProgress calls need a matching number of dismissProgress calls before the dialog closes.
 */
package com.garmevo.base.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.garmevo.base.R;

import unnamed.LoadingDialog;

/**
 * 所有基础Fragment的基类，可见且Activity创建后才加载数据
 * 使用{@link ViewDataBinding}
 *
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements ImmersionOwner {
  /**
   * Kept across view recreations, so the layout is inflated only on the first onCreateView.
   */
  public B binding;
  public Context activity;

  public boolean created;
  /**
   * Set once loadData has run and never cleared, so data loads at most once per fragment instance.
   */
  public boolean loaded;
  public boolean userVisible;
  /**
   * Number of showProgress calls not yet matched by dismissProgress.
   */
  public int progressCount;
  public ImmersionProxy lifecycleHelper = new ImmersionProxy(this);
  public LoadingDialog progressDialog;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    }
    return binding.getRoot();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleHelper.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activity = getActivity();
    // Must be set before loadDataIfReady, which needs it to be true.
    created = true;
    lifecycleHelper.onActivityCreated(savedInstanceState);
    loadDataIfReady();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycleHelper.onDestroy();
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    // Drops the dialog and the count so a later showProgress starts fresh.
    progressDialog = null;
    progressCount = 0;
  }

  @Override
  public void onResume() {
    super.onResume();
    lifecycleHelper.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    lifecycleHelper.onPause();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lifecycleHelper.setUserVisibleHint(isVisibleToUser);
    // Stored for subclasses; loadDataIfReady reads getUserVisibleHint instead.
    this.userVisible = isVisibleToUser;
    loadDataIfReady();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    lifecycleHelper.onHiddenChanged(hidden);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    lifecycleHelper.onConfigurationChanged(newConfig);
  }

  @Override
  public void initImmersionBar() {
    // Dark status bar text is used when the device is not in night mode, and the navigation bar is
    // set to the white color resource.
    ImmersionBar.with(this).statusBarDarkFont(!isNightMode(getActivity())).navigationBarColor(R.color.color_ffffff).init();
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

  @Override
  public void onLazyBeforeView() {
  }

  @Override
  public void onLazyAfterView() {

  }

  @Override
  public void onVisible() {

  }

  @Override
  public void onInvisible() {

  }

  public void loadDataIfReady() {
    // Runs from both onActivityCreated and setUserVisibleHint, so whichever of the two arrives
    // last triggers the load.
    if (getUserVisibleHint() && created && !loaded) {
      loadData();
      loaded = true;
    }
  }

  // 初始化视图和数据
  public final void loadData() {
    // initView runs before initData, so views are ready when data is bound.
    initView();
    initData();
  }


  public abstract int getLayoutId();

  public abstract void initView();

  public abstract void initData();

  public boolean isNightMode(Context context) {
    try {
      // Masking uiMode keeps only the night bits before comparing them with UI_MODE_NIGHT_YES.
      int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      return mode == Configuration.UI_MODE_NIGHT_YES;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * 根据资源ID和占位符返回字符串
   */
  public String getFormattedString(@StringRes int redId, Object... args) {
    return StringUtils.getString(redId, args);
  }

  /**
   * 设置防抖动的点击事件
   */
  public void setDebouncingClickListener(View view, View.OnClickListener listener) {
    ClickUtils.applySingleDebouncing(view, listener);
  }

  // 顶部留出状态栏高度
  public void applyStatusBarPadding(View topView) {
    int statusBarHeight = getStatusBarHeight();
    topView.setPadding(0, statusBarHeight, 0, 0);
  }

  /**
   * 获取状态栏高度
   */
  public final int getStatusBarHeight() {
    Resources resources = getResources();

    int resourceId = resources.getIdentifier(
        "status_bar_height", "dimen", "android");

    return resources.getDimensionPixelSize(resourceId);
  }

  public String getStringById(@StringRes int id) {
    return StringUtils.getString(id);
  }

  public void showProgress(String msg) {
    // The message is used only when the dialog is first created; later calls reuse the dialog and
    // ignore msg.
    if (progressDialog == null) {
      progressDialog = new LoadingDialog(getActivity(), msg);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
    // 每次显示，计数+1，计数归一时才真正关闭
    progressCount++;
  }

  public void dismissProgress() {
    // Example: two showProgress calls give a count of 2; the first dismissProgress only lowers it
    // to 1, and the second closes the dialog and lowers it to 0.
    if (progressCount == 1) {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
    // Keeps the count from going below zero on unmatched dismiss calls.
    if (progressCount > 0) {
      progressCount--;
    }
  }

}
