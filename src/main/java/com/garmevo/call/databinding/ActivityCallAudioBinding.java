/*
 * Holds typed references to the four buttons of the audio call layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout detached and add the root to the parent
 * only when asked. Both then end in bind, which looks each view up by id and fails on the first
 * one missing.
 */
package com.garmevo.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.call.R;

/**
 * Binding for activity_call_audio.
 */
public final class ActivityCallAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMic;

  @NonNull
  public final TextView btHandsFree;

  @NonNull
  public final TextView btHangup;

  @NonNull
  public final TextView btAnswer;

  private ActivityCallAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView btMic, @NonNull TextView btHandsFree, @NonNull TextView btHangup, @NonNull TextView btAnswer) {
    this.rootView = rootView;
    this.btMic = btMic;
    this.btHandsFree = btHandsFree;
    this.btHangup = btHangup;
    this.btAnswer = btAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs. Attaching is
    // then done by hand, and a true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_call_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just tried, so
    // the error below names that view. For example, a layout without bt_hangup stops at the third
    // lookup.
    missingId: {
      id = R.id.bt_mic;
      TextView btMic = ViewBindings.findChildViewById(rootView, id);
      if (btMic == null) {
        break missingId;
      }

      id = R.id.bt_hands_free;
      TextView btHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (btHandsFree == null) {
        break missingId;
      }

      id = R.id.bt_hangup;
      TextView btHangup = ViewBindings.findChildViewById(rootView, id);
      if (btHangup == null) {
        break missingId;
      }

      id = R.id.bt_answer;
      TextView btAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btAnswer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityCallAudioBinding((LinearLayout) rootView, btMic, btHandsFree, btHangup, btAnswer);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
