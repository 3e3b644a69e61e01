/*
 * Abstract data-binding base for fragment_me, holding final references to 25 views: the avatar,
 * nickname and account texts, copy and QR icons, a role text, a sign-in text, four LinearLayouts,
 * many more TextViews and a final ImageView. FragmentMeBindingImpl finds each view by id and
 * passes them to the constructor in one fixed order. The static inflate and bind methods route
 * through ViewDataBinding, which creates that implementation for the layout.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import bold.client.app.R;

/**
 * Typed handles to the views of fragment_me: the profile card and the entry rows.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of FragmentMeBindingImpl's bindings array; like every field here it is
   * final and set only in the constructor.
   */
  @NonNull
  public final ImageView fragmentMeAvatar;

  @NonNull
  public final TextView fragmentMeNicknameTv;

  @NonNull
  public final TextView fragmentMeAccountTv;

  @NonNull
  public final ImageView fragmentMeCopyIv;

  @NonNull
  public final ImageView fragmentMeQrIv;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView fragmentMeBtSignIn;

  /**
   * The first of four LinearLayout fields; apart from the three ImageViews, all other fields are
   * TextViews.
   */
  @NonNull
  public final LinearLayout fragmentMeWalletTranslateLl;

  @NonNull
  public final TextView fragmentMeWalletTv;

  @NonNull
  public final TextView fragmentMeTranslateManagerTv;

  @NonNull
  public final LinearLayout fragmentMeTeamLl;

  @NonNull
  public final TextView fragmentMeTeamManageTv;

  @NonNull
  public final TextView fragmentMeInviteTv;

  @NonNull
  public final TextView fragmentMeCollectTv;

  @NonNull
  public final TextView fragmentMeBlacklistTv;

  @NonNull
  public final TextView fragmentMeSecurityTv;

  @NonNull
  public final TextView fragmentMePrivacyTv;

  @NonNull
  public final LinearLayout fragmentMeMultiLl;

  @NonNull
  public final TextView fragmentMeCurrentLanTv;

  @NonNull
  public final TextView fragmentMeSystemTv;

  /**
   * Unlike its neighbours this TextView has no Tv suffix, but it is still taken from its own slot,
   * 21.
   */
  @NonNull
  public final TextView fragmentMeNetCheck;

  @NonNull
  public final TextView fragmentMeComplainTv;

  @NonNull
  public final LinearLayout fragmentMeAboutLl;

  @NonNull
  public final TextView fragmentMeAboutTv;

  /**
   * Taken from slot 25, the last index of the 26-entry array built for this layout.
   */
  @NonNull
  public final ImageView ivHasUpdate;

  /**
   * Parameter order is the contract with FragmentMeBindingImpl, which casts bindings[1] through
   * bindings[25] in exactly this order. Adding or reordering a view means changing both lists
   * together; otherwise a view lands in the wrong field or fails its cast.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView fragmentMeAvatar, TextView fragmentMeNicknameTv, TextView fragmentMeAccountTv, ImageView fragmentMeCopyIv, ImageView fragmentMeQrIv, TextView tvRoleName, TextView fragmentMeBtSignIn, LinearLayout fragmentMeWalletTranslateLl, TextView fragmentMeWalletTv, TextView fragmentMeTranslateManagerTv, LinearLayout fragmentMeTeamLl, TextView fragmentMeTeamManageTv, TextView fragmentMeInviteTv, TextView fragmentMeCollectTv, TextView fragmentMeBlacklistTv, TextView fragmentMeSecurityTv, TextView fragmentMePrivacyTv, LinearLayout fragmentMeMultiLl, TextView fragmentMeCurrentLanTv, TextView fragmentMeSystemTv, TextView fragmentMeNetCheck, TextView fragmentMeComplainTv, LinearLayout fragmentMeAboutLl, TextView fragmentMeAboutTv, ImageView ivHasUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMeAvatar = fragmentMeAvatar;
    this.fragmentMeNicknameTv = fragmentMeNicknameTv;
    this.fragmentMeAccountTv = fragmentMeAccountTv;
    this.fragmentMeCopyIv = fragmentMeCopyIv;
    this.fragmentMeQrIv = fragmentMeQrIv;
    this.tvRoleName = tvRoleName;
    this.fragmentMeBtSignIn = fragmentMeBtSignIn;
    this.fragmentMeWalletTranslateLl = fragmentMeWalletTranslateLl;
    this.fragmentMeWalletTv = fragmentMeWalletTv;
    this.fragmentMeTranslateManagerTv = fragmentMeTranslateManagerTv;
    this.fragmentMeTeamLl = fragmentMeTeamLl;
    this.fragmentMeTeamManageTv = fragmentMeTeamManageTv;
    this.fragmentMeInviteTv = fragmentMeInviteTv;
    this.fragmentMeCollectTv = fragmentMeCollectTv;
    this.fragmentMeBlacklistTv = fragmentMeBlacklistTv;
    this.fragmentMeSecurityTv = fragmentMeSecurityTv;
    this.fragmentMePrivacyTv = fragmentMePrivacyTv;
    this.fragmentMeMultiLl = fragmentMeMultiLl;
    this.fragmentMeCurrentLanTv = fragmentMeCurrentLanTv;
    this.fragmentMeSystemTv = fragmentMeSystemTv;
    this.fragmentMeNetCheck = fragmentMeNetCheck;
    this.fragmentMeComplainTv = fragmentMeComplainTv;
    this.fragmentMeAboutLl = fragmentMeAboutLl;
    this.fragmentMeAboutTv = fragmentMeAboutTv;
    this.ivHasUpdate = ivHasUpdate;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so ViewDataBinding picks the implementation registered
    // for R.layout.fragment_me.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_me; the cast relies on that layout id producing
    // this binding type.
    return (FragmentMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_me);
  }
}
