package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.im.mine.R;

/**
 * Binding for activity_translate_default_setting: the channel and language of sent and of received messages.
 */
public final class ActivityTranslateDefaultSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView translateSendTv;

  @NonNull
  public final TextView translateReceiveTv;

  private ActivityTranslateDefaultSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView translateSendTv, @NonNull TextView translateReceiveTv) {
    this.rootView = rootView;
    this.translateSendTv = translateSendTv;
    this.translateReceiveTv = translateReceiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateDefaultSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateDefaultSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_default_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateDefaultSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.translate_send_tv;
      TextView translateSendTv = ViewBindings.findChildViewById(rootView, id);
      if (translateSendTv == null) {
        break missingId;
      }

      id = R.id.translate_receive_tv;
      TextView translateReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (translateReceiveTv == null) {
        break missingId;
      }

      return new ActivityTranslateDefaultSettingBinding((LinearLayout) rootView, translateSendTv, translateReceiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
