/*
 * Collects thickness, colour and insets in dp; build then fixes them as pixels and returns a
 * decoration. Its getItemOffsets leaves a gap of that thickness under every item except the last.
 * Its onDraw fills a rectangle of that height under each laid-out child except the final one. Each
 * line runs from the list's left padding plus the left inset to its right padding minus the right
 * inset.
 */
package com.garmevo.base.view.custom.xdivider.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a vertical list: thickness, colour and side insets in dp.
 */
public class XLinearBuilder {

    private final float density;
    /**
     * Thickness defaults to 1 dp, and build raises any smaller or zero result to at least 1 px.
     */
    private float spacing = 1f;
    /**
     * The default of 0 is a fully transparent colour, so lines are invisible until setColor is
     * called.
     */
    private int color;
    private float leftPadding;
    private float rightPadding;

    public XLinearBuilder(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public XLinearBuilder setSpacing(float spacingDp) {
        spacing = spacingDp;
        return this;
    }

    public XLinearBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public XLinearBuilder setLeftPadding(float paddingDp) {
        leftPadding = paddingDp;
        return this;
    }

    public XLinearBuilder setRightPadding(float paddingDp) {
        rightPadding = paddingDp;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int size = Math.max(1, Math.round(spacing * density));
        final int left = Math.round(leftPadding * density);
        final int right = Math.round(rightPadding * density);
        // The colour is set on this Paint at build time, so builder calls made after build do not
        // change a decoration already returned.
        final Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, size);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int start = parent.getPaddingLeft() + left;
                int end = parent.getWidth() - parent.getPaddingRight() - right;
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    // Each line starts at the child's bottom edge, inside the gap that
                    // getItemOffsets reserved.
                    int top = child.getBottom();
                    c.drawRect(start, top, end, top + size, paint);
                }
            }
        };
    }
}
