/*
 * Concrete binding for fragment_conversation with no variables or expressions. A static id-to-slot
 * table tells mapBindings where to store each of ten views in an 11-slot array. The constructor
 * passes slots 1–10 to the parent. A dirty-flag field, guarded by the object's lock, tracks
 * whether a rebind is pending. executeBindings only clears that flag, since nothing is bound to
 * data.
 */
package cn.ndg.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bold.client.app.R;

public class FragmentConversationBindingImpl extends FragmentConversationBinding {

  /**
   * This is null, so mapBindings handles no included layouts for this binding.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.srl is placed in slot 8
   * and passed as the SmartRefreshLayout argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * This starts with every bit set, invalidateAll narrows it to 1, and executeBindings sets it to
   * 0. hasPendingBindings is true until that last step.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.conversation_root, 1);
    sViewsWithIds.put(R.id.fragment_conversation_avatar, 2);
    sViewsWithIds.put(R.id.fragment_conversation_name_tv, 3);
    sViewsWithIds.put(R.id.fragment_conversation_search_iv, 4);
    sViewsWithIds.put(R.id.fragment_conversation_add_iv, 5);
    sViewsWithIds.put(R.id.bt_quick_web, 6);
    sViewsWithIds.put(R.id.tv_loading_first, 7);
    sViewsWithIds.put(R.id.srl, 8);
    sViewsWithIds.put(R.id.fragment_conversation_rv, 9);
    sViewsWithIds.put(R.id.fragment_conversation_scroll_top_iv, 10);
  }

  public FragmentConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 11 slots because the highest index in the table is 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable fields are registered, so onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
        , (com.garmevo.im.view.ConversationRecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[10]);
    // Marks the root so that later lookups can find this binding from the view.
    setRootTag(root);
    // Sets the dirty flag and requests a rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag can be read and written from more than one thread, so every access holds this
    // object's lock.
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
    // Accepts any variable id and ignores the value, since this layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is evaluated, so executing bindings only clears the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
