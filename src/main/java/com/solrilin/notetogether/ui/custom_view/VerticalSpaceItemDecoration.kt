/*
 * Adds spacing around RecyclerView items. Horizontal or vertical rules are picked by whether the
 * layout manager scrolls horizontally. Flags control the spacing before the first item, after the
 * last item, and above and below items in horizontal lists.
 */
package com.solrilin.notetogether.ui.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(
    private val spacing: Int,
    private val spaceLastItem: Boolean = true,
    private val spaceFistItem: Boolean = false,
    private val spaceVertical: Boolean = true
) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager, no offsets are set.
        val orientation = parent.layoutManager?.let { resolveDisplayMode(it) } ?: return
        when (orientation) {
            HORIZONTAL -> {
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                val itemCount: Int = state.itemCount
                outRect.left = if (spaceFistItem) spacing else 0
                // Non-last items get right spacing here, but when spaceLastItem is true the next
                // block overwrites it.
                if (itemPosition != itemCount - 1) {
                    outRect.right = spacing
                }

                // With spacing 8 and three items, positions 0 and 1 get right 0 and position 2
                // gets right 8.
                if (spaceLastItem) {
                    outRect.right = if (itemPosition == itemCount - 1) {
                        spacing
                    } else {
                        0
                    }
                }
                if (spaceVertical) {
                    outRect.top = spacing
                    outRect.bottom = spacing
                }
            }

            VERTICAL -> {
                // With no adapter the count falls back to -1, so the compared position is -2. No
                // item matches, and every item gets bottom spacing.
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: -1) - 1) {
                    if (spaceLastItem) {
                        outRect.bottom = spacing
                    }
                } else {
                    outRect.bottom = spacing
                }

                if (parent.getChildAdapterPosition(view) == 0) {
                    if (spaceFistItem)
                        outRect.top = spacing
                }
            }
        }
    }

    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager): Int {
        return if (layoutManager.canScrollHorizontally()) HORIZONTAL else VERTICAL
    }
}
