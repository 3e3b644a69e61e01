/*
 * Holds typed references to the views of activity_team_detail: name, statistics, invite code,
 * download link and QR image, plus the TextView buttons beside them. The inflate overloads create
 * the layout and pass it to bind. bind looks up all thirteen children in a fixed order inside a
 * labeled block and throws on the first one absent, so a binding exists only when every view was
 * found. All fields are final and set once in the private constructor.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import bold.client.app.R;

/**
 * Binding for activity_team_detail: name, statistics, invite code, download link and its QR code.
 */
public final class ActivityTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView btModifyName;

  @NonNull
  public final TextView btSetTop;

  /**
   * This is the one child typed as LinearLayout. It holds the total-people figure, while the other
   * text fields are TextViews.
   */
  @NonNull
  public final LinearLayout areaCardTotalPeople;

  @NonNull
  public final TextView tvTotalPeople;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView btCopyInviteCode;

  @NonNull
  public final TextView tvDownloadUrl;

  @NonNull
  public final TextView btCopyDownloadUrl;

  /**
   * This is the only ImageView in the layout, so its lookup is the one place that needs that type.
   */
  @NonNull
  public final ImageView ivQr;

  private ActivityTeamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView btModifyName,
      @NonNull TextView btSetTop,
      @NonNull LinearLayout areaCardTotalPeople,
      @NonNull TextView tvTotalPeople,
      @NonNull TextView tvToday,
      @NonNull TextView tvYesterday,
      @NonNull TextView tvMonth,
      @NonNull TextView tvInviteCode,
      @NonNull TextView btCopyInviteCode,
      @NonNull TextView tvDownloadUrl,
      @NonNull TextView btCopyDownloadUrl,
      @NonNull ImageView ivQr) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.btModifyName = btModifyName;
    this.btSetTop = btSetTop;
    this.areaCardTotalPeople = areaCardTotalPeople;
    this.tvTotalPeople = tvTotalPeople;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.tvMonth = tvMonth;
    this.tvInviteCode = tvInviteCode;
    this.btCopyInviteCode = btCopyInviteCode;
    this.tvDownloadUrl = tvDownloadUrl;
    this.btCopyDownloadUrl = btCopyDownloadUrl;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent supplies layout params; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each null check, id is set to the view being looked up. A break therefore leaves id
    // pointing at the first missing view, in the order written below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bt_modify_name;
      TextView btModifyName = ViewBindings.findChildViewById(rootView, id);
      if (btModifyName == null) {
        break missingId;
      }

      id = R.id.bt_set_top;
      TextView btSetTop = ViewBindings.findChildViewById(rootView, id);
      if (btSetTop == null) {
        break missingId;
      }

      id = R.id.area_card_total_people;
      // The result type is taken from the variable, so if the view under this id is not a
      // LinearLayout, ClassCastException is thrown here rather than a missing-view error.
      LinearLayout areaCardTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (areaCardTotalPeople == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      TextView tvTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.bt_copy_invite_code;
      TextView btCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (btCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      id = R.id.bt_copy_download_url;
      TextView btCopyDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (btCopyDownloadUrl == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      // This is the last lookup. A failure here means all twelve earlier views were found.
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // TextView type, so a swap would still compile but would bind the wrong views.
      return new ActivityTeamDetailBinding((LinearLayout) rootView, tvName, btModifyName, btSetTop, areaCardTotalPeople, tvTotalPeople, tvToday, tvYesterday, tvMonth, tvInviteCode, btCopyInviteCode, tvDownloadUrl, btCopyDownloadUrl, ivQr);
    }
    // The id left from the failed lookup becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
