/*
 * Binds activity_team_home: a statistics card with three TextView figures and a refreshable list
 * under a LinearLayout root. inflate builds the layout and hands it to bind. bind looks up the six
 * children in a fixed order and throws naming the first one absent, so every field of a returned
 * binding is non-null.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import bold.client.app.R;

/**
 * Binding for activity_team_home: the statistics card and the refreshable team list.
 */
public final class ActivityTeamHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the card container, found by its own id separately from the three figures inside it.
   */
  @NonNull
  public final LinearLayout areaCard;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final TextView tvMonth;

  /**
   * This is the pull-to-refresh container from the SmartRefreshLayout library; it is bound
   * separately from the list it wraps.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rv;

  private ActivityTeamHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCard,
      @NonNull TextView tvToday,
      @NonNull TextView tvYesterday,
      @NonNull TextView tvMonth,
      @NonNull SmartRefreshLayout srl,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.areaCard = areaCard;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.tvMonth = tvMonth;
    this.srl = srl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before checking, so a break carries the first missing id out of the
    // block.
    missingId: {
      id = R.id.area_card;
      LinearLayout areaCard = ViewBindings.findChildViewById(rootView, id);
      if (areaCard == null) {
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

      id = R.id.srl;
      // The lookup type must match the view in the layout, or the assignment throws
      // ClassCastException.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new ActivityTeamHomeBinding((LinearLayout) rootView, areaCard, tvToday, tvYesterday, tvMonth, srl, rv);
    }
    // The recorded id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
