/*
 * Changes LinearSnapHelper so the snap lands on the start edge. When a scroll settles,
 * RecyclerView asks findSnapView for the target view and calculateDistanceToFinalSnap for how far
 * to move it. Both methods measure against the start edge after padding, using an orientation
 * helper chosen on each call from the layout manager's scroll axis.
 */
package com.solrilin.notetogether.ui.motivation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the start edge of the list to that edge, instead of to the centre.
 */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val helper = orientationHelper(layoutManager)
        // Example: a decorated start of 40 with 16 padding scrolls 24 forward. The result is
        // negative when the item begins before the edge.
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        // Only the scrolling axis gets a distance; the other axis stays 0.
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    /**
     * The first visible item while at least half of it shows, otherwise the one after it.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Layout managers that are not linear get no snap target.
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return null
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val firstView = linearLayoutManager.findViewByPosition(first) ?: return null
        val helper = orientationHelper(linearLayoutManager)
        val visiblePart = helper.getDecoratedEnd(firstView) - helper.startAfterPadding
        // Example: an item 200 pixels long with 120 visible gives 240 ≥ 200 and snaps to it. With
        // 90 visible it gives 180 < 200 and snaps to the next item.
        return if (visiblePart * 2 >= helper.getDecoratedMeasurement(firstView)) {
            firstView
        } else {
            // Falls back to the first view when the next position is not laid out, such as at the
            // end of the list.
            linearLayoutManager.findViewByPosition(first + 1) ?: firstView
        }
    }

    private fun orientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            OrientationHelper.createVerticalHelper(layoutManager)
        }
}
