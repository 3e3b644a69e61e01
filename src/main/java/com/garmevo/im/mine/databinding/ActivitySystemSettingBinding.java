/*
 * Wraps an inflated activity_system_setting layout and hands out typed references to its views.
 * Both inflate overloads end in bind, which looks up every required view and is the only caller of
 * the private constructor. After construction the references are final, so the object only holds
 * what bind found. A layout that lacks any required ID makes bind throw a NullPointerException; no
 * binding with null fields is ever produced.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.garmevo.base.view.custom.button.SwitchButton;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_system_setting: the notification switches, cache, language, about, keep-alive guide, logout and account closing rows.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mineNotifySwitch;

  @NonNull
  public final SwitchButton mineVoiceSwitch;

  @NonNull
  public final SwitchButton mineShockSwitch;

  @NonNull
  public final LinearLayout systemSettingClearCacheLayout;

  @NonNull
  public final TextView systemSettingCacheSizeTv;

  @NonNull
  public final TextView systemSettingMultilingualTv;

  @NonNull
  public final TextView systemSettingAboutUsTv;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final TextView brandGuideTip;

  @NonNull
  public final TextView systemSettingLogoutTv;

  @NonNull
  public final TextView unsubscribeTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The constructor only stores them.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton mineNotifySwitch,
      @NonNull SwitchButton mineVoiceSwitch,
      @NonNull SwitchButton mineShockSwitch,
      @NonNull LinearLayout systemSettingClearCacheLayout,
      @NonNull TextView systemSettingCacheSizeTv,
      @NonNull TextView systemSettingMultilingualTv,
      @NonNull TextView systemSettingAboutUsTv,
      @NonNull TextView guideTv,
      @NonNull TextView brandGuideTip,
      @NonNull TextView systemSettingLogoutTv,
      @NonNull TextView unsubscribeTv) {
    this.rootView = rootView;
    this.mineNotifySwitch = mineNotifySwitch;
    this.mineVoiceSwitch = mineVoiceSwitch;
    this.mineShockSwitch = mineShockSwitch;
    this.systemSettingClearCacheLayout = systemSettingClearCacheLayout;
    this.systemSettingCacheSizeTv = systemSettingCacheSizeTv;
    this.systemSettingMultilingualTv = systemSettingMultilingualTv;
    this.systemSettingAboutUsTv = systemSettingAboutUsTv;
    this.guideTv = guideTv;
    this.brandGuideTip = brandGuideTip;
    this.systemSettingLogoutTv = systemSettingLogoutTv;
    this.unsubscribeTv = unsubscribeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards lets the parent supply layout
   * params while bind still receives the layout root rather than the parent. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and stops at the first one that is absent. Every field is
   * required, so there is no partial binding.
   */
  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so after a break it names the missing view. For example, if
    // mine_notify_switch and mine_voice_switch resolve but mine_shock_switch does not, id still
    // equals R.id.mine_shock_switch when the message is built.
    int id;
    // Breaking out of this labeled block is the failure path; the return at its end is the only
    // successful exit.
    missingId: {
      id = R.id.mine_notify_switch;
      // findChildViewById searches only the root's children, so an ID set on the root view itself
      // does not match. A root that is not a ViewGroup finds nothing.
      SwitchButton mineNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mineNotifySwitch == null) {
        break missingId;
      }

      id = R.id.mine_voice_switch;
      SwitchButton mineVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.mine_shock_switch;
      SwitchButton mineShockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mineShockSwitch == null) {
        break missingId;
      }

      id = R.id.system_setting_clear_cache_layout;
      LinearLayout systemSettingClearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingClearCacheLayout == null) {
        break missingId;
      }

      id = R.id.system_setting_cache_size_tv;
      TextView systemSettingCacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingCacheSizeTv == null) {
        break missingId;
      }

      id = R.id.system_setting_multilingual_tv;
      TextView systemSettingMultilingualTv = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingMultilingualTv == null) {
        break missingId;
      }

      id = R.id.system_setting_about_us_tv;
      TextView systemSettingAboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingAboutUsTv == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.brand_guide_tip;
      TextView brandGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (brandGuideTip == null) {
        break missingId;
      }

      id = R.id.system_setting_logout_tv;
      TextView systemSettingLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingLogoutTv == null) {
        break missingId;
      }

      id = R.id.unsubscribe_tv;
      TextView unsubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even when every child view was found.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, mineNotifySwitch, mineVoiceSwitch, mineShockSwitch, systemSettingClearCacheLayout, systemSettingCacheSizeTv, systemSettingMultilingualTv, systemSettingAboutUsTv, guideTv, brandGuideTip, systemSettingLogoutTv, unsubscribeTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
