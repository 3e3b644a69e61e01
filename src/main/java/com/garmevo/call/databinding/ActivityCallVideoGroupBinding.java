/*
 * Holds typed references to the group video call page. These are one large video area from an
 * included layout, the mic, camera, flip and hang-up buttons, and the answer area with its button.
 * It has the same fields as ActivityCallVideoBinding except the small area, so this page has a
 * single place for video. bind checks seven ids in order and throws on the first one missing.
 */
package com.garmevo.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.call.R;

/**
 * Binding for activity_call_video_group.
 */
public final class ActivityCallVideoGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CallVideoGroupActivity empties this area's renderer container and adds the most recently bound
   * member's video there.
   */
  @NonNull
  public final LayoutCallVideoAreaBinding areaLarge;

  @NonNull
  public final TextView btMic;

  @NonNull
  public final TextView btCamera;

  @NonNull
  public final TextView btSwitch;

  @NonNull
  public final TextView btHangup;

  @NonNull
  public final LinearLayout areaRequestAnswer;

  @NonNull
  public final TextView btAnswer;

  private ActivityCallVideoGroupBinding(@NonNull FrameLayout rootView, @NonNull LayoutCallVideoAreaBinding areaLarge, @NonNull TextView btMic, @NonNull TextView btCamera, @NonNull TextView btSwitch, @NonNull TextView btHangup, @NonNull LinearLayout areaRequestAnswer, @NonNull TextView btAnswer) {
    this.rootView = rootView;
    this.areaLarge = areaLarge;
    this.btMic = btMic;
    this.btCamera = btCamera;
    this.btSwitch = btSwitch;
    this.btHangup = btHangup;
    this.areaRequestAnswer = areaRequestAnswer;
    this.btAnswer = btAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the layout's own root comes back. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_call_video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVideoGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_large;
      View areaLargeRoot = ViewBindings.findChildViewById(rootView, id);
      if (areaLargeRoot == null) {
        break missingId;
      }
      // If the include lacks one of its inner views, the nested bind throws here with that inner
      // id, before any of the buttons are checked.
      LayoutCallVideoAreaBinding areaLarge = LayoutCallVideoAreaBinding.bind(areaLargeRoot);

      id = R.id.bt_mic;
      TextView btMic = ViewBindings.findChildViewById(rootView, id);
      if (btMic == null) {
        break missingId;
      }

      id = R.id.bt_camera;
      TextView btCamera = ViewBindings.findChildViewById(rootView, id);
      if (btCamera == null) {
        break missingId;
      }

      id = R.id.bt_switch;
      TextView btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.bt_hangup;
      TextView btHangup = ViewBindings.findChildViewById(rootView, id);
      if (btHangup == null) {
        break missingId;
      }

      id = R.id.area_request_answer;
      // The answer area is a LinearLayout here; CallVideoGroupActivity hands it out through
      // getBtAnswerArea as a plain View.
      LinearLayout areaRequestAnswer = ViewBindings.findChildViewById(rootView, id);
      if (areaRequestAnswer == null) {
        break missingId;
      }

      id = R.id.bt_answer;
      TextView btAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btAnswer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityCallVideoGroupBinding((FrameLayout) rootView, areaLarge, btMic, btCamera, btSwitch, btHangup, areaRequestAnswer, btAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
