/*
 * Holds the views of activity_modify_personal_info: the LinearLayout root, the avatar row and its
 * circular image, and two EditText fields. Both static inflate methods build the layout and end in
 * bind. bind finds the four views by id and throws as soon as one is absent, so any binding that
 * exists has every field set.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_modify_personal_info: the avatar row, the nickname and the user name.
 */
public final class ActivityModifyPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modifyInfoAvatarLl;

  @NonNull
  public final CircleImageView modifyInfoAvatarIv;

  @NonNull
  public final EditText modifyInfoNicknameEdt;

  @NonNull
  public final EditText modifyInfoUserNameEdt;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityModifyPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout modifyInfoAvatarLl, @NonNull CircleImageView modifyInfoAvatarIv, @NonNull EditText modifyInfoNicknameEdt, @NonNull EditText modifyInfoUserNameEdt) {
    this.rootView = rootView;
    this.modifyInfoAvatarLl = modifyInfoAvatarLl;
    this.modifyInfoAvatarIv = modifyInfoAvatarIv;
    this.modifyInfoNicknameEdt = modifyInfoNicknameEdt;
    this.modifyInfoUserNameEdt = modifyInfoUserNameEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit. id is updated before each
    // search, so the exception reports exactly the view that was not found, e.g.
    // modify_info_nickname_edt when both avatar views exist but the nickname field does not.
    missingId: {
      id = R.id.modify_info_avatar_ll;
      LinearLayout modifyInfoAvatarLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfoAvatarLl == null) {
        break missingId;
      }

      id = R.id.modify_info_avatar_iv;
      CircleImageView modifyInfoAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfoAvatarIv == null) {
        break missingId;
      }

      id = R.id.modify_info_nickname_edt;
      EditText modifyInfoNicknameEdt = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfoNicknameEdt == null) {
        break missingId;
      }

      id = R.id.modify_info_user_name_edt;
      EditText modifyInfoUserNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfoUserNameEdt == null) {
        break missingId;
      }

      // The root is cast, not checked, so the layout's root must be a LinearLayout.
      return new ActivityModifyPersonalInfoBinding((LinearLayout) rootView, modifyInfoAvatarLl, modifyInfoAvatarIv, modifyInfoNicknameEdt, modifyInfoUserNameEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
