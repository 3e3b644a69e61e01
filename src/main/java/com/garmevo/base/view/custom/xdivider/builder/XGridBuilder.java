/*
 * Converts the two dp spacings to pixels once, in build, and returns a decoration that only sets
 * offsets. Every row after the first gets the row gap on top. The column gap is split so that all
 * cells in a row lose the same width. Example with 3 spans and a 30 px gap: the columns get
 * left/right offsets of 0/20, 10/10 and 20/0, so each gap between neighbours sums to 30 and each
 * cell gives up 20.
 */
package com.garmevo.base.view.custom.xdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the rows (h lines) and the columns (v lines) of a grid, in dp.
 */
public class XGridBuilder {

    private final float density;
    private float hLineSpacing;
    private float vLineSpacing;

    public XGridBuilder(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public XGridBuilder setHLineSpacing(float spacingDp) {
        hLineSpacing = spacingDp;
        return this;
    }

    public XGridBuilder setVLineSpacing(float spacingDp) {
        vLineSpacing = spacingDp;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int size = Math.round(hLineSpacing * density);
        final int gap = Math.round(vLineSpacing * density);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Any layout manager other than a grid is treated as a single column, which gives
                // row gaps only.
                int spanCount = 1;
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                }
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int column = position % spanCount;
                outRect.set(column * gap / spanCount, position >= spanCount ? size : 0,
                        gap - (column + 1) * gap / spanCount, 0);
            }
        };
    }
}
