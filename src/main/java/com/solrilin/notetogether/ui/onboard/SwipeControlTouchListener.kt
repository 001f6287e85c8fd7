/*
 * Decides each move from the horizontal offset since the last down event. ACTION_DOWN stores the x
 * position. A later move with a negative offset under RIGHT, or a positive one under LEFT, returns
 * true. RecyclerView then hands the rest of that gesture to the empty onTouchEvent, so the blocked
 * drag scrolls nothing.
 */
package com.solrilin.notetogether.ui.onboard

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Added to the pager's inner RecyclerView: once a direction is set, a drag the other way is taken
 * from the RecyclerView, so it cannot scroll that way. With no direction every drag passes.
 */
class SwipeControlTouchListener : RecyclerView.OnItemTouchListener {
    private var direction: SwipeDirection? = null
    private var downX = 0f

    fun setSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // With no direction set, nothing is ever intercepted.
        val allowed = direction ?: return false
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.x
            return false
        }
        if (e.actionMasked != MotionEvent.ACTION_MOVE) return false
        val dx = e.x - downX
        // Example: under RIGHT, a down at x=300 and a move to 250 gives dx -50, so the drag is
        // taken; a move to 350 passes.
        return when (allowed) {
            SwipeDirection.RIGHT -> dx < 0
            SwipeDirection.LEFT -> dx > 0
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
