/*
 * Holds the views of the group chat settings screen: a members list, text rows for name, notice
 * and other entries, and switches for the group's options. bind casts the root to LinearLayout and
 * passes it to the constructor, which fills every field by findViewById on that root. Unlike a
 * binding that checks each view, nothing here is verified; findViewById returns null for an id
 * that is not in the tree, and that null is stored in the field.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmevo.im.chat.R;

/**
 * Binding for activity_group_chat_setting: the members grid and the rows of the group's settings.
 */
public final class ActivityGroupChatSettingBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; the layout's root element must be a LinearLayout for the
   * cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Looked up by id rv_group_setting_members; the list of group members.
   */
  @NonNull
  public final RecyclerView rvGroupSettingMembers;
  @NonNull
  public final TextView tvGroupSettingMemberAll;
  @NonNull
  public final TextView tvGroupSettingMemberAdd;
  @NonNull
  public final TextView tvGroupSettingMemberRemove;
  /**
   * Name, notice and nickname each have both a LinearLayout row and a TextView for the value, so a
   * listener can be attached to the whole row while the text is set separately.
   */
  @NonNull
  public final LinearLayout llGroupSettingName;
  @NonNull
  public final TextView tvGroupSettingName;
  @NonNull
  public final LinearLayout llGroupSettingNotice;
  @NonNull
  public final TextView tvGroupSettingNotice;
  @NonNull
  public final TextView tvGroupSettingNoticeTranslate;
  @NonNull
  public final TextView tvGroupSettingQr;
  @NonNull
  public final TextView tvGroupSettingTransfer;
  /**
   * The six SwitchCompat fields hold on/off settings; their checked state is read and set through
   * these references.
   */
  @NonNull
  public final SwitchCompat swGroupSettingVerify;
  @NonNull
  public final SwitchCompat swGroupSettingTop;
  @NonNull
  public final SwitchCompat swGroupSettingDnd;
  @NonNull
  public final TextView tvGroupSettingAdmin;
  @NonNull
  public final TextView tvGroupSettingForbid;
  @NonNull
  public final SwitchCompat swGroupSettingForbidAll;
  @NonNull
  public final SwitchCompat swGroupSettingPrivateChat;
  @NonNull
  public final LinearLayout llGroupSettingNick;
  @NonNull
  public final TextView tvGroupSettingNick;
  @NonNull
  public final TextView tvGroupSettingRobot;
  @NonNull
  public final TextView tvGroupSettingClear;
  @NonNull
  public final TextView tvGroupSettingQuit;
  @NonNull
  public final TextView tvGroupSettingDissolve;

  /**
   * Each field is filled by one findViewById on the root, in the order declared above; a view
   * missing from the layout leaves only its own field null.
   */
  private ActivityGroupChatSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    rvGroupSettingMembers = rootView.findViewById(R.id.rv_group_setting_members);
    tvGroupSettingMemberAll = rootView.findViewById(R.id.tv_group_setting_member_all);
    tvGroupSettingMemberAdd = rootView.findViewById(R.id.tv_group_setting_member_add);
    tvGroupSettingMemberRemove = rootView.findViewById(R.id.tv_group_setting_member_remove);
    llGroupSettingName = rootView.findViewById(R.id.ll_group_setting_name);
    tvGroupSettingName = rootView.findViewById(R.id.tv_group_setting_name);
    llGroupSettingNotice = rootView.findViewById(R.id.ll_group_setting_notice);
    tvGroupSettingNotice = rootView.findViewById(R.id.tv_group_setting_notice);
    tvGroupSettingNoticeTranslate = rootView.findViewById(R.id.tv_group_setting_notice_translate);
    tvGroupSettingQr = rootView.findViewById(R.id.tv_group_setting_qr);
    tvGroupSettingTransfer = rootView.findViewById(R.id.tv_group_setting_transfer);
    swGroupSettingVerify = rootView.findViewById(R.id.sw_group_setting_verify);
    swGroupSettingTop = rootView.findViewById(R.id.sw_group_setting_top);
    swGroupSettingDnd = rootView.findViewById(R.id.sw_group_setting_dnd);
    tvGroupSettingAdmin = rootView.findViewById(R.id.tv_group_setting_admin);
    tvGroupSettingForbid = rootView.findViewById(R.id.tv_group_setting_forbid);
    swGroupSettingForbidAll = rootView.findViewById(R.id.sw_group_setting_forbid_all);
    swGroupSettingPrivateChat = rootView.findViewById(R.id.sw_group_setting_private_chat);
    llGroupSettingNick = rootView.findViewById(R.id.ll_group_setting_nick);
    tvGroupSettingNick = rootView.findViewById(R.id.tv_group_setting_nick);
    tvGroupSettingRobot = rootView.findViewById(R.id.tv_group_setting_robot);
    tvGroupSettingClear = rootView.findViewById(R.id.tv_group_setting_clear);
    tvGroupSettingQuit = rootView.findViewById(R.id.tv_group_setting_quit);
    tvGroupSettingDissolve = rootView.findViewById(R.id.tv_group_setting_dissolve);
  }

  /**
   * Returns the same root that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true,
    // which keeps the parent's layout parameters on the root either way.
    View root = inflater.inflate(R.layout.activity_group_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding bind(@NonNull View rootView) {
    // The constructor does all the lookups, so bind consists of the LinearLayout cast alone.
    return new ActivityGroupChatSettingBinding((LinearLayout) rootView);
  }
}
