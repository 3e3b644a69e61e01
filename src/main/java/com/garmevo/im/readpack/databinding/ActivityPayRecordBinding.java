/*
 * Wraps an inflated activity_pay_record layout in fields typed to its views. Both inflate
 * overloads inflate the layout, attach it only when asked, and pass the root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. Instances come only from bind, so no field of a finished binding
 * is null.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.im.readpack.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_pay_record: the balance, the filter title, the month button and the paged record list.
 */
public final class ActivityPayRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final View llTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View btCalendar;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recWalletRecord;

  private ActivityPayRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance, @NonNull View llTitle, @NonNull TextView tvType, @NonNull View btCalendar, @NonNull TextView tvCalendar, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recWalletRecord) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.llTitle = llTitle;
    this.tvType = tvType;
    this.btCalendar = btCalendar;
    this.tvCalendar = tvCalendar;
    this.refreshLayout = refreshLayout;
    this.recWalletRecord = recWalletRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. The false
    // argument leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message below can name the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on its first miss, so the return is reached
    // only when all seven views exist. With tv_type and rec_wallet_record both absent, only
    // tv_type is reported, because it is checked first.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.bt_calendar;
      View btCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rec_wallet_record;
      RecyclerView recWalletRecord = ViewBindings.findChildViewById(rootView, id);
      if (recWalletRecord == null) {
        break missingId;
      }

      return new ActivityPayRecordBinding((LinearLayout) rootView, tvBalance, llTitle, tvType, btCalendar, tvCalendar, refreshLayout, recWalletRecord);
    }
    // getResourceName gives the full package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
