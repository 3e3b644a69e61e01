/*
 * Reserves room after each item and paints the drawable in it. For HORIZONTAL, getItemOffsets
 * widens the item's right edge by the drawable's intrinsic width; for any other orientation it
 * extends the bottom by the intrinsic height. onDraw places the drawable in exactly that gap. Both
 * methods consult hasDivider and both skip a null drawable, so space and paint always agree.
 */
package com.garmevo.base.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawable divider between the items of a list, horizontal or vertical; with showLast the last
 * item gets one too.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    private final boolean showLast;

    public RecycleViewDivider(Context context, int orientation, int drawableId, boolean showLast) {
        this.orientation = orientation;
        // This may be null for a missing resource; every method then does nothing and the items
        // sit flush.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.showLast = showLast;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items and showLast false, positions 0-3 get a divider and 4 gets none.
        // Views without an adapter position, such as ones being removed, get none.
        return position != RecyclerView.NO_POSITION && (showLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent, state)) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The divider starts at the child's right edge and spans its height, filling the
                // offset reserved in getItemOffsets.
                int left = child.getRight();
                divider.setBounds(left, child.getTop(), left + divider.getIntrinsicWidth(), child.getBottom());
            } else {
                int top = child.getBottom();
                divider.setBounds(child.getLeft(), top, child.getRight(), top + divider.getIntrinsicHeight());
            }
            divider.draw(c);
        }
    }
}
