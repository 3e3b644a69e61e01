/*
 * Concrete binding for fragment_envelope_private, which declares no variables or expressions. A
 * static table maps each of the six view ids to a slot of the array that mapBindings fills, and
 * the private constructor casts those slots into the parent's fields. The dirty flags only record
 * that a rebind is pending; executeBindings clears them and sets nothing on the views.
 */
package com.garmevo.im.readpack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmevo.im.readpack.R;

public class FragmentEnvelopePrivateBindingImpl extends FragmentEnvelopePrivateBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set. invalidateAll in the constructor narrows it to one bit,
   * executeBindings resets it to zero, and hasPendingBindings reports whether it is non-zero.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_tip_tv, 1);
    sViewsWithIds.put(R.id.fragment_envelope_private_receiver_tv, 2);
    sViewsWithIds.put(R.id.fragment_envelope_private_amount_edt, 3);
    sViewsWithIds.put(R.id.fragment_envelope_private_greetings_edt, 4);
    sViewsWithIds.put(R.id.fragment_envelope_private_total_tv, 5);
    sViewsWithIds.put(R.id.fragment_envelope_private_btn, 6);
  }

  public FragmentEnvelopePrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 for the root, then 1 to 6 for the views in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentEnvelopePrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The slots are cast in the order the parent constructor takes them, so
    // the table and this list must change together.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
