/*
 * Sets each item's offsets from its adapter position, taking the column as position modulo
 * spanCount. Each column gets its own share of the column gap, so all items keep equal width.
 */
package com.solrilin.notetogether.ui.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of spanCount columns: featureLeft between columns, featureRight between rows.
 * includeEdge also puts the spacing on the outer edges; includeTop puts the row spacing above the
 * first row.
 */
class SpacingItemDecorator(
    private val spanCount: Int,
    private val featureLeft: Int,
    private val featureRight: Int,
    private val includeEdge: Boolean,
    private val includeTop: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // For example, with spanCount 3 and featureLeft 30, the left and right offsets are
            // 30/10, 20/20 and 10/30, so every gap and outer edge is 30 wide.
            outRect.left = featureLeft - column * featureLeft / spanCount
            outRect.right = (column + 1) * featureLeft / spanCount
            if (position < spanCount) outRect.top = featureRight
            outRect.bottom = featureRight
        } else {
            // With the same sizes the offsets are 0/20, 10/10 and 20/0, which leaves 30 between
            // columns and none at the edges.
            outRect.left = column * featureLeft / spanCount
            outRect.right = featureLeft - (column + 1) * featureLeft / spanCount
            if (position >= spanCount || includeTop) outRect.top = featureRight
        }
    }
}
