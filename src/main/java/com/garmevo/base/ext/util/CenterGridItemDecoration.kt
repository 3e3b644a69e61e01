/*
 * Insets grid cells so each column loses the same total width while the outer edges keep the full
 * spacing.
 */
package com.garmevo.base.ext.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing (px) around and between the cells of a grid, the outer edges included.
 */
class CenterGridItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Example: with spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of
        // 30/10, 20/20 and 10/30, so adjacent insets always sum to 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top inset; bottom insets separate every row.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
