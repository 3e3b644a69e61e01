/*
 * Binds activity_titled_list: a LinearLayout root holding a RecyclerView and a TextView. inflate
 * builds the layout and passes it to bind, which looks up both children and throws naming the
 * first one absent. Both fields are non-null in any binding that bind returns.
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
import bold.client.app.R;

/**
 * Binding for activity_titled_list: the title bar, a list, and a line shown while it is empty.
 */
public final class ActivityTitledListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView rv;

  private ActivityTitledListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_titled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitledListBinding bind(@NonNull View rootView) {
    int id;
    // tv_empty is looked up before rv, so if both are missing the message names tv_empty.
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This succeeds only for a LinearLayout root; any other type throws ClassCastException.
      return new ActivityTitledListBinding((LinearLayout) rootView, tvEmpty, rv);
    }
    // The id left from the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
