/*
 * Binds the activity_translate_default_setting layout and exposes its four labels as typed, final
 * references. inflate produces the view tree and bind resolves the labels in a fixed order. The
 * first one not found ends the lookup with a NullPointerException naming that ID. The private
 * constructor is reached only after all four lookups succeed, so every field is non-null.
 */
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
  /**
   * bind casts the given root to LinearLayout, so the layout must use one as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView translateSendChannelTv;

  @NonNull
  public final TextView translateSendLangTv;

  @NonNull
  public final TextView translateReceiveChannelTv;

  @NonNull
  public final TextView translateReceiveLangTv;

  /**
   * Stores the already-checked views; only bind calls it.
   */
  private ActivityTranslateDefaultSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView translateSendChannelTv, @NonNull TextView translateSendLangTv, @NonNull TextView translateReceiveChannelTv, @NonNull TextView translateReceiveLangTv) {
    this.rootView = rootView;
    this.translateSendChannelTv = translateSendChannelTv;
    this.translateSendLangTv = translateSendLangTv;
    this.translateReceiveChannelTv = translateReceiveChannelTv;
    this.translateReceiveLangTv = translateReceiveLangTv;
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

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to the parent
   * when asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityTranslateDefaultSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_default_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks send channel, send language, receive channel, then receive language; the first missing
   * one decides the error.
   */
  @NonNull
  public static ActivityTranslateDefaultSettingBinding bind(@NonNull View rootView) {
    // Keeps the ID last tried. For example, if translate_receive_channel_tv is the first missing
    // view, the message is built from that ID.
    int id;
    missingId: {
      id = R.id.translate_send_channel_tv;
      // findChildViewById matches only views below the root, never the root itself.
      TextView translateSendChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (translateSendChannelTv == null) {
        break missingId;
      }

      id = R.id.translate_send_lang_tv;
      TextView translateSendLangTv = ViewBindings.findChildViewById(rootView, id);
      if (translateSendLangTv == null) {
        break missingId;
      }

      id = R.id.translate_receive_channel_tv;
      TextView translateReceiveChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (translateReceiveChannelTv == null) {
        break missingId;
      }

      id = R.id.translate_receive_lang_tv;
      TextView translateReceiveLangTv = ViewBindings.findChildViewById(rootView, id);
      if (translateReceiveLangTv == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here after every lookup has passed.
      return new ActivityTranslateDefaultSettingBinding((LinearLayout) rootView, translateSendChannelTv, translateSendLangTv, translateReceiveChannelTv, translateReceiveLangTv);
    }
    // Converts the ID to package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
