/*
 * Concrete binding for fragment_me with no variables or expressions. A static table maps each of
 * the 25 view ids to a slot, mapBindings collects the views into a 26-entry array, and the private
 * constructor casts each slot to the type that FragmentMeBinding expects. A dirty-flag word only
 * records whether a rebind is pending; executeBindings clears it and updates no views.
 */
package cn.ndg.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bold.client.app.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0, and zero means
   * no rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // The numbers are array indices: R.id.fragment_me_avatar goes to index 1 and
    // R.id.iv_has_update to index 25, and the casts below match these one for one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_me_avatar, 1);
    sViewsWithIds.put(R.id.fragment_me_nickname_tv, 2);
    sViewsWithIds.put(R.id.fragment_me_account_tv, 3);
    sViewsWithIds.put(R.id.fragment_me_copy_iv, 4);
    sViewsWithIds.put(R.id.fragment_me_qr_iv, 5);
    sViewsWithIds.put(R.id.tv_role_name, 6);
    sViewsWithIds.put(R.id.fragment_me_bt_sign_in, 7);
    sViewsWithIds.put(R.id.fragment_me_wallet_translate_ll, 8);
    sViewsWithIds.put(R.id.fragment_me_wallet_tv, 9);
    sViewsWithIds.put(R.id.fragment_me_translate_manager_tv, 10);
    sViewsWithIds.put(R.id.fragment_me_team_ll, 11);
    sViewsWithIds.put(R.id.fragment_me_team_manage_tv, 12);
    sViewsWithIds.put(R.id.fragment_me_invite_tv, 13);
    sViewsWithIds.put(R.id.fragment_me_collect_tv, 14);
    sViewsWithIds.put(R.id.fragment_me_blacklist_tv, 15);
    sViewsWithIds.put(R.id.fragment_me_security_tv, 16);
    sViewsWithIds.put(R.id.fragment_me_privacy_tv, 17);
    sViewsWithIds.put(R.id.fragment_me_multi_ll, 18);
    sViewsWithIds.put(R.id.fragment_me_current_lan_tv, 19);
    sViewsWithIds.put(R.id.fragment_me_system_tv, 20);
    sViewsWithIds.put(R.id.fragment_me_net_check, 21);
    sViewsWithIds.put(R.id.fragment_me_complain_tv, 22);
    sViewsWithIds.put(R.id.fragment_me_about_ll, 23);
    sViewsWithIds.put(R.id.fragment_me_about_tv, 24);
    sViewsWithIds.put(R.id.iv_has_update, 25);
  }

  public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is one more than the highest slot, 25, so every mapped index fits the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked. Each cast must match the
    // view's class in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[25]);
    // Tags the root view with this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag used; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock as the writes, so a concurrent invalidateAll or executeBindings
      // is seen consistently.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is reported as handled and nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the entire rebind, because the layout has no expressions.
      mDirtyFlags = 0;
    }
  }
}
