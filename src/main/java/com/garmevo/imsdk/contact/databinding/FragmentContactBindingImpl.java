/*
 * Concrete binding created by the data-binding runtime for fragment_contact. It maps the four ids
 * to slots 1 to 4 of a bindings array and passes those views to the superclass. The layout has no
 * variables, so its binding work only tracks whether a rebind is pending, through mDirtyFlags.
 */
package com.garmevo.imsdk.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmevo.imsdk.contact.R;

public class FragmentContactBindingImpl extends FragmentContactBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, and the constructor's invalidateAll then sets it to 1. It stays
   * non-zero until executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.friend_root, 1);
    sViewsWithIds.put(R.id.title_right_icon, 2);
    sViewsWithIds.put(R.id.fragment_contact_search_edt, 3);
    sViewsWithIds.put(R.id.fragment_recycler_view, 4);
  }

  public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 covers the highest slot index used, 4, plus one. The slots are read back
    // by index in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The write is done under the instance lock, which hasPendingBindings and executeBindings
      // also take, so the three methods see consistent values.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables or expressions, a rebind consists only of clearing the dirty flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
