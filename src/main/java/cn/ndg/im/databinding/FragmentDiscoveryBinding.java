/*
 * Abstract data-binding base for the fragment_discovery layout. It holds final references to the
 * root LinearLayout, the SmartRefreshLayout and the RecyclerView. Its static inflate and bind
 * methods go through ViewDataBinding, which builds the concrete FragmentDiscoveryBindingImpl that
 * passes the three views up to the constructor.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import bold.client.app.R;

/**
 * Typed handles to the views of fragment_discovery.
 */
public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discoveryRoot;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rv;

  /**
   * The views arrive already found, and the subclass supplies them in the order root, refresh
   * layout, list.
   */
  public FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout discoveryRoot, SmartRefreshLayout srl, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoveryRoot = discoveryRoot;
    this.srl = srl;
    this.rv = rv;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Creation goes through ViewDataBinding with the default binding component, so the returned
    // object is the subclass chosen for this layout id.
    return ViewDataBinding.<FragmentDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_discovery, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoveryBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_discovery; the cast holds only when the
    // view really comes from that layout.
    return (FragmentDiscoveryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_discovery);
  }
}
