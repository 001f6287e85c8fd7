/*
 * A container forwards its size changes, scroll changes and touches here. The helper keeps the
 * finger's last y and the pull offset, which it applies as translationY on the container's first
 * child. Pulling starts only toward an edge the container cannot scroll past. It lasts until the
 * offset returns to zero or the finger lifts.
 */
package com.solrilin.notetogether.ui.custom_view.overscrollview

import android.view.MotionEvent
import android.view.ViewGroup

/**
 * Pulls the content of a vertical scroll container past its top or bottom while the finger drags
 * there (at half the finger's distance, at most a third of the height), springs it back on release,
 * and reports scrolls and over-scrolls to the listener.
 */
class OverScrollHelper(private val parent: ViewGroup) {

    private var listener: OverScrollListener? = null
    private var maxOverScroll = 0
    private var lastY = 0f
    private var overScrollY = 0f
    private var overScrolling = false

    fun setOnOverScrollListener(listener: OverScrollListener?) {
        this.listener = listener
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        maxOverScroll = h / 3
    }

    fun onScrollChanged() {
        listener?.onScroll(parent, parent.scrollX, parent.scrollY)
    }

    /** True while the touch is used for over-scroll, so the container does not scroll with it. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                val atTop = !parent.canScrollVertically(-1)
                val atBottom = !parent.canScrollVertically(1)
                // Once pulling, every move counts in either direction, so the user can push the
                // content back.
                val pulling = overScrolling || (dy > 0 && atTop) || (dy < 0 && atBottom)
                if (!pulling) return false
                if (!overScrolling) {
                    overScrolling = true
                    listener?.onOverScrollStart(parent)
                }
                // For example, a height of 900 caps the offset at 300, and a 40 px downward drag
                // from the top adds 20.
                val next = (overScrollY + dy / 2).coerceIn(-maxOverScroll.toFloat(), maxOverScroll.toFloat())
                // A step crossing from one side to the other stops at zero and ends the pull. For
                // example, offset 10 with a -30 px drag gives 0, not -5.
                overScrollY = if (next * overScrollY < 0f) 0f else next
                parent.getChildAt(0)?.translationY = overScrollY
                listener?.onOverScroll(parent, 0, overScrollY.toInt())
                if (overScrollY == 0f) {
                    // Back at the edge: the container scrolls again from here.
                    overScrolling = false
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (overScrolling) {
                    overScrolling = false
                    overScrollY = 0f
                    // The child springs back over 200 ms, while the offset is zeroed at once, so a
                    // new drag starts from rest.
                    parent.getChildAt(0)?.animate()?.translationY(0f)?.setDuration(200)?.start()
                    listener?.onOverScrollCancel(parent)
                    return true
                }
            }
        }
        return false
    }
}
