/*
 * Fills the friend tab binding by walking the inflated tree once and reading each view out of a
 * slot table. The public constructor calls mapBindings and passes the resulting array to the
 * private constructor. That constructor casts the slots into the superclass fields and then marks
 * the binding invalid. The layout binds no variables, so a rebind pass only clears the dirty
 * flags.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmevo.imsdk.contact.R;

public class FragmentContactTabFriendBindingImpl extends FragmentContactTabFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
     * R.id.rv_friend lands in bindings[2].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // all bits set: everything starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_loading, 1);
        sViewsWithIds.put(R.id.rv_friend, 2);
        sViewsWithIds.put(R.id.sbv_friend, 3);
    }


    public FragmentContactTabFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root at slot 0 plus the three ids in sViewsWithIds at slots
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContactTabFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count registers no observed fields, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.garmevo.base.view.custom.LoadingView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garmevo.imsdk.contact.view.sidebar.SideBarLayout) bindings[3]
            );
        // Clears the root's plain tag, then setRootTag attaches this binding to the root view so
        // the binding can be found from that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field has a flag of its own; any
                // nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id; the call returns true whatever id and value are
        // passed.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind; the lock is the same monitor used by
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
