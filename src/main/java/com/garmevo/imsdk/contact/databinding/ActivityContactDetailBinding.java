/*
 * Binds the views of the contact detail layout to typed final fields. These cover the avatar area,
 * the name and account texts, the remark, description and group nickname rows, the message and
 * call buttons, and the online indicator. inflate creates the layout and passes it to bind, which
 * looks up every required id in turn. bind throws a NullPointerException naming the first id not
 * found, so a partly matching layout never yields a binding. The Group fields are ConstraintLayout
 * helpers that set visibility on the views they reference together, and the action bar is held as
 * its own nested binding.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.databinding.ActionBarBinding;
import com.garmevo.imsdk.contact.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and non-null and is filled once by the private constructor, so a binding is
 * either complete or never created.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaAvatar;

  @NonNull
  public final LinearLayout chatGroup;

  @NonNull
  public final TextView contactDetailAccountTv;

  /**
   * Typed as the circle image view from the circleimageview library, so code reaching it gets that
   * class's API and not just ImageView's.
   */
  @NonNull
  public final CircleImageView contactDetailAvatar;

  @NonNull
  public final TextView contactDetailBlackTv;

  @NonNull
  public final LinearLayout contactDetailDesLl;

  @NonNull
  public final TextView contactDetailGroupNick;

  @NonNull
  public final LinearLayout contactDetailGroupNicknameLl;

  @NonNull
  public final TextView contactDetailInfoPassTv;

  @NonNull
  public final TextView contactDetailNicknameTv;

  @NonNull
  public final TextView contactDetailRemarkTv;

  @NonNull
  public final LinearLayout contactDetailRemarksLl;

  @NonNull
  public final LinearLayout contactDetailSendMessage;

  @NonNull
  public final LinearLayout contactDetailSendMessageLl;

  @NonNull
  public final TextView contactDetailSetDesTv;

  @NonNull
  public final TextView contactDetailSetRemarkTv;

  @NonNull
  public final LinearLayout contactDetailVideoCallLl;

  @NonNull
  public final LinearLayout contactDetailVoiceCallLl;

  @NonNull
  public final View desDivider;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group desGroup;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the included action bar; its own fields give access to the bar's children.
   */
  @NonNull
  public final ActionBarBinding flActionBar;

  @NonNull
  public final View groupNickDivider;

  /**
   * Another Group, so its visibility applies to all of its referenced views at once.
   */
  @NonNull
  public final Group groupNickGroup;

  /**
   * Kept as a plain View, so only View methods such as visibility and background are available on
   * it.
   */
  @NonNull
  public final View ivOnline;

  /**
   * Also a Group; hiding it hides every view it references, not the Group alone.
   */
  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private, and bind is its only caller. The argument order there must match this parameter order
   * one for one: many parameters share a type, so a swap would still compile.
   */
  private ActivityContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaAvatar, @NonNull LinearLayout chatGroup,
      @NonNull TextView contactDetailAccountTv, @NonNull CircleImageView contactDetailAvatar,
      @NonNull TextView contactDetailBlackTv, @NonNull LinearLayout contactDetailDesLl,
      @NonNull TextView contactDetailGroupNick, @NonNull LinearLayout contactDetailGroupNicknameLl,
      @NonNull TextView contactDetailInfoPassTv, @NonNull TextView contactDetailNicknameTv,
      @NonNull TextView contactDetailRemarkTv, @NonNull LinearLayout contactDetailRemarksLl,
      @NonNull LinearLayout contactDetailSendMessage,
      @NonNull LinearLayout contactDetailSendMessageLl, @NonNull TextView contactDetailSetDesTv,
      @NonNull TextView contactDetailSetRemarkTv, @NonNull LinearLayout contactDetailVideoCallLl,
      @NonNull LinearLayout contactDetailVoiceCallLl, @NonNull View desDivider,
      @NonNull Group desGroup, @NonNull View divider, @NonNull ActionBarBinding flActionBar,
      @NonNull View groupNickDivider, @NonNull Group groupNickGroup, @NonNull View ivOnline,
      @NonNull Group remarkGroup, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.areaAvatar = areaAvatar;
    this.chatGroup = chatGroup;
    this.contactDetailAccountTv = contactDetailAccountTv;
    this.contactDetailAvatar = contactDetailAvatar;
    this.contactDetailBlackTv = contactDetailBlackTv;
    this.contactDetailDesLl = contactDetailDesLl;
    this.contactDetailGroupNick = contactDetailGroupNick;
    this.contactDetailGroupNicknameLl = contactDetailGroupNicknameLl;
    this.contactDetailInfoPassTv = contactDetailInfoPassTv;
    this.contactDetailNicknameTv = contactDetailNicknameTv;
    this.contactDetailRemarkTv = contactDetailRemarkTv;
    this.contactDetailRemarksLl = contactDetailRemarksLl;
    this.contactDetailSendMessage = contactDetailSendMessage;
    this.contactDetailSendMessageLl = contactDetailSendMessageLl;
    this.contactDetailSetDesTv = contactDetailSetDesTv;
    this.contactDetailSetRemarkTv = contactDetailSetRemarkTv;
    this.contactDetailVideoCallLl = contactDetailVideoCallLl;
    this.contactDetailVoiceCallLl = contactDetailVoiceCallLl;
    this.desDivider = desDivider;
    this.desGroup = desGroup;
    this.divider = divider;
    this.flActionBar = flActionBar;
    this.groupNickDivider = groupNickDivider;
    this.groupNickGroup = groupNickGroup;
    this.ivOnline = ivOnline;
    this.remarkGroup = remarkGroup;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params and
    // the returned binding wraps the layout root.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it still holds the id of the missing
    // view for the error message.
    int id;
    // Lookups run in alphabetical order of id name, and the first missing one breaks out here. The
    // error therefore reports only that one id, even if later ones are missing too.
    missingId: {
      id = R.id.area_avatar;
      FrameLayout areaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (areaAvatar == null) {
        break missingId;
      }

      id = R.id.chat_group;
      LinearLayout chatGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatGroup == null) {
        break missingId;
      }

      id = R.id.contact_detail_account_tv;
      TextView contactDetailAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailAccountTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_avatar;
      CircleImageView contactDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailAvatar == null) {
        break missingId;
      }

      id = R.id.contact_detail_black_tv;
      TextView contactDetailBlackTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailBlackTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_des_ll;
      LinearLayout contactDetailDesLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailDesLl == null) {
        break missingId;
      }

      id = R.id.contact_detail_group_nick;
      TextView contactDetailGroupNick = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailGroupNick == null) {
        break missingId;
      }

      id = R.id.contact_detail_group_nickname_ll;
      LinearLayout contactDetailGroupNicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailGroupNicknameLl == null) {
        break missingId;
      }

      id = R.id.contact_detail_info_pass_tv;
      TextView contactDetailInfoPassTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailInfoPassTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_nickname_tv;
      TextView contactDetailNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailNicknameTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_remark_tv;
      TextView contactDetailRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailRemarkTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_remarks_ll;
      LinearLayout contactDetailRemarksLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailRemarksLl == null) {
        break missingId;
      }

      id = R.id.contact_detail_send_message;
      LinearLayout contactDetailSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSendMessage == null) {
        break missingId;
      }

      id = R.id.contact_detail_send_message_ll;
      LinearLayout contactDetailSendMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSendMessageLl == null) {
        break missingId;
      }

      id = R.id.contact_detail_set_des_tv;
      TextView contactDetailSetDesTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSetDesTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_set_remark_tv;
      TextView contactDetailSetRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSetRemarkTv == null) {
        break missingId;
      }

      id = R.id.contact_detail_video_call_ll;
      LinearLayout contactDetailVideoCallLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailVideoCallLl == null) {
        break missingId;
      }

      id = R.id.contact_detail_voice_call_ll;
      LinearLayout contactDetailVoiceCallLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailVoiceCallLl == null) {
        break missingId;
      }

      id = R.id.des_divider;
      View desDivider = ViewBindings.findChildViewById(rootView, id);
      if (desDivider == null) {
        break missingId;
      }

      id = R.id.des_group;
      // The generic lookup casts to Group at this assignment. If the view with this id has another
      // type, a ClassCastException is thrown instead of the missing-id error.
      Group desGroup = ViewBindings.findChildViewById(rootView, id);
      if (desGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_action_bar;
      // The action bar is found as a plain View first and only then wrapped below.
      View flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }
      // Binding the action bar runs its own lookups inside that subtree, and any failure there
      // comes from ActionBarBinding, not from this block.
      ActionBarBinding binding_flActionBar = ActionBarBinding.bind(flActionBar);

      id = R.id.group_nick_divider;
      View groupNickDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupNickDivider == null) {
        break missingId;
      }

      id = R.id.group_nick_group;
      Group groupNickGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupNickGroup == null) {
        break missingId;
      }

      id = R.id.iv_online;
      View ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.remark_group;
      Group remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // Passes binding_flActionBar, not the raw action bar view, in the flActionBar position. The
      // cast requires the layout root to be a ConstraintLayout.
      return new ActivityContactDetailBinding((ConstraintLayout) rootView, areaAvatar, chatGroup,
          contactDetailAccountTv, contactDetailAvatar, contactDetailBlackTv, contactDetailDesLl,
          contactDetailGroupNick, contactDetailGroupNicknameLl, contactDetailInfoPassTv,
          contactDetailNicknameTv, contactDetailRemarkTv, contactDetailRemarksLl,
          contactDetailSendMessage, contactDetailSendMessageLl, contactDetailSetDesTv,
          contactDetailSetRemarkTv, contactDetailVideoCallLl, contactDetailVoiceCallLl, desDivider,
          desGroup, divider, binding_flActionBar, groupNickDivider, groupNickGroup, ivOnline,
          remarkGroup, tvRoleName);
    }
    // Converts the stored id into its resource name, of the form package:type/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException carrying that name; nothing after this
    // point runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
