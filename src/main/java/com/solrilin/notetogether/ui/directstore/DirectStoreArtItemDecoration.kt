/*
 * Puts an equal pixel gap on all four sides of every store grid item.
 */
package com.solrilin.notetogether.ui.directstore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.notetogether.R

/**
 * Spacing for the art store's two-column grid, whose first row (the promoted item) spans both
 * columns: every item gets the same gap on each side.
 */
class DirectStoreArtItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Read on every call. The same inset on each side gives twice the value between neighbours
        // and once at the list edges, so 4 pixels leaves 8 between items.
        val space = parent.resources.getDimensionPixelSize(R.dimen._4sdp)
        outRect.set(space, space, space, space)
    }
}
