package com.solrilin.notetogether.photoeditor.new_draw

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Touch handler of one added graphic: one finger drags it, two fingers also rotate it and (when
 * pinch scaling is on) scale it. While it is dragged the delete view shows; letting go over the
 * delete view removes the graphic. A tap and a long press go to the gesture control.
 */
class MultiTouchListener(
    private val invalidDeleteView: View,
    private val validDeleteView: View,
    parentView: RelativeLayout,
    private val isPinchScalable: Boolean,
    photoEditImageView: ImageView
) : View.OnTouchListener {

    var onGestureControl: OnGestureControl? = null
    var onMultiTouchListener: OnMultiTouchListener? = null

    private val gestureDetector = GestureDetector(parentView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onGestureControl?.onClick()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                onGestureControl?.onLongClick()
            }
        })

    // The last centroid, span and angle of the fingers, in the parent's coordinates.
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var moved = false
    private var scaled = false
    private var overDelete = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                scaled = false
                overDelete = false
                updateLast(view, event, -1)
                showDeleteView(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> updateLast(view, event, -1)
            MotionEvent.ACTION_POINTER_UP -> updateLast(view, event, event.actionIndex)
            MotionEvent.ACTION_MOVE -> {
                val points = parentPoints(view, event, -1)
                val x = points.map { it[0] }.average().toFloat()
                val y = points.map { it[1] }.average().toFloat()
                if (x != lastX || y != lastY) {
                    view.x += x - lastX
                    view.y += y - lastY
                    moved = true
                }
                if (points.size >= 2) {
                    val span = span(points)
                    if (isPinchScalable && lastSpan > 0f) {
                        val scale = (view.scaleX * span / lastSpan).coerceIn(MIN_SCALE, MAX_SCALE)
                        view.scaleX = scale
                        view.scaleY = scale
                        scaled = true
                    }
                    view.rotation += angle(points) - lastAngle
                    lastSpan = span
                    lastAngle = angle(points)
                }
                lastX = x
                lastY = y
                overDelete = isOver(invalidDeleteView, event) || isOver(validDeleteView, event)
                showDeleteView(true)
            }
            MotionEvent.ACTION_UP -> {
                showDeleteView(false)
                if (overDelete) {
                    onMultiTouchListener?.onRemoveViewListener(view)
                } else {
                    if (moved) onMultiTouchListener?.onMoveListener(view)
                    if (scaled) onMultiTouchListener?.onScaleListener(view)
                }
            }
            MotionEvent.ACTION_CANCEL -> showDeleteView(false)
        }
        return true
    }

    private fun updateLast(view: View, event: MotionEvent, skipIndex: Int) {
        val points = parentPoints(view, event, skipIndex)
        lastX = points.map { it[0] }.average().toFloat()
        lastY = points.map { it[1] }.average().toFloat()
        lastSpan = if (points.size >= 2) span(points) else 0f
        lastAngle = if (points.size >= 2) angle(points) else 0f
    }

    /**
     * Pointer positions mapped out of the view's own (moved, rotated, scaled) frame, so they do
     * not shift as the view itself is transformed.
     */
    private fun parentPoints(view: View, event: MotionEvent, skipIndex: Int): List<FloatArray> {
        return (0 until event.pointerCount).filter { it != skipIndex }.map {
            val point = floatArrayOf(event.getX(it), event.getY(it))
            view.matrix.mapPoints(point)
            point
        }
    }

    private fun span(points: List<FloatArray>): Float =
        hypot(points[1][0] - points[0][0], points[1][1] - points[0][1])

    private fun angle(points: List<FloatArray>): Float = Math.toDegrees(
        atan2((points[1][1] - points[0][1]).toDouble(), (points[1][0] - points[0][0]).toDouble())
    ).toFloat()

    /** Checks the bounds the view was last laid out at, even if it is hidden now. */
    private fun isOver(view: View, event: MotionEvent): Boolean {
        if (!view.isAttachedToWindow) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            .contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * With one delete view for both states, it shows while dragging and is selected while the
     * finger is over it; with two, the matching one shows.
     */
    private fun showDeleteView(dragging: Boolean) {
        if (invalidDeleteView === validDeleteView) {
            validDeleteView.visibility = if (dragging) View.VISIBLE else View.GONE
            validDeleteView.isSelected = dragging && overDelete
        } else {
            invalidDeleteView.visibility = if (dragging && !overDelete) View.VISIBLE else View.GONE
            validDeleteView.visibility = if (dragging && overDelete) View.VISIBLE else View.GONE
        }
    }

    interface OnGestureControl {
        fun onClick()

        fun onLongClick()
    }

    interface OnMultiTouchListener {
        fun onEditTextClickListener(text: String, colorCode: Int)

        fun onRemoveViewListener(removedView: View?)

        fun onMoveListener(view: View?)

        fun onScaleListener(view: View?)
    }

    private companion object {
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 10f
    }
}
