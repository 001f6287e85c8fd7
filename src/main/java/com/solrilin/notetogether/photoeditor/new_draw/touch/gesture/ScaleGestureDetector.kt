/*
 * Turns a stream of touch events into step-by-step scale factors. Each event's span is the
 * hypotenuse of twice the pointers' mean distance from their centroid. On ACTION_MOVE, while a
 * gesture is in progress, the listener receives the current span divided by the previous one. The
 * span fields carry state from call to call, so a stream's events must arrive in order, and
 * ACTION_DOWN resets that state.
 */
package com.solrilin.notetogether.photoeditor.new_draw.touch.gesture

import android.util.Log
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.hypot

private const val TAG = "ScaleGestureDetector"

class ScaleGestureDetector(private val listener: (scaleFactor: Float) -> Unit) {

    private var mSpanSlop = 0
    private var mMinSpan = 0
    private var mCurrSpan = 0f
    private var mPrevSpan = 0f
    private var mInitialSpan = 0f
    private var mInProgress = false


    fun onTouchEvent(event: MotionEvent): Boolean {
        Log.v(TAG, "onStart Scale gesture")

        val action = event.actionMasked
        val count = event.pointerCount

        if (action == MotionEvent.ACTION_DOWN) {
            mInProgress = false
            mInitialSpan = 0f
        }

        val streamComplete = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL

        if (streamComplete) {
            // Up and cancel events return before any span state is read or changed.
            return true
        }

        val configChange =
            action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN
        val pointerUp = action == MotionEvent.ACTION_POINTER_UP
        // A lifted pointer is left out of the centroid and the span, and div drops by one to
        // match.
        val skipIndex = if (pointerUp) event.actionIndex else -1


        var sumX = 0f
        var sumY = 0f
        val div = if (pointerUp) count - 1 else count
        val focusX: Float
        val focusY: Float
        for (i in 0 until count) {
            if (skipIndex == i) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
        }
        focusX = sumX / div
        focusY = sumY / div

        var devSumX = 0f
        var devSumY = 0f
        for (i in 0 until count) {
            if (skipIndex == i) continue
            devSumX += abs(event.getX(i) - focusX)
            devSumY += abs(event.getY(i) - focusY)
        }
        val devX = devSumX / div
        val devY = devSumY / div
        val spanX = devX * 2
        val spanY = devY * 2
        // Example: pointers at (0,0) and (6,8) give focus (3,4), mean deviations 3 and 4, spans 6
        // and 8, and span 10.
        val span = hypot(spanX, spanY)


        val wasInProgress = mInProgress
        // A pointer landing or lifting ends the running gesture. The spans are then re-based so
        // the jump in span is not reported as scaling.
        if (mInProgress && (span < mMinSpan || configChange)) {
            mInProgress = false
            mInitialSpan = span
        }
        if (configChange) {
            mCurrSpan = span
            mPrevSpan = mCurrSpan
            mInitialSpan = mPrevSpan
        }
        val minSpan = mMinSpan
        // A gesture restarts at once if one was running, or else once the span differs from the
        // initial span by more than mSpanSlop.
        if (!mInProgress && span >= minSpan && (wasInProgress || Math.abs(span - mInitialSpan) > mSpanSlop)) {
            mCurrSpan = span
            mPrevSpan = mCurrSpan
            mInProgress = true
        }


        if (action == MotionEvent.ACTION_MOVE) {
            mCurrSpan = span
            if (mInProgress) {
                // Example: a span going from 100 to 110 reports 1.1, and a previous span of zero
                // reports 1.
                val scaleFactor = if (mPrevSpan > 0) mCurrSpan / mPrevSpan else 1f
                listener.invoke(scaleFactor)
            }
            mPrevSpan = mCurrSpan
        }

        return true
    }

}
