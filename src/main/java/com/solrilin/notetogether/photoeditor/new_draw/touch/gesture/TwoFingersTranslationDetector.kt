/*
 * Reports the shared movement of the first two pointers. On moves and pointer changes it compares
 * their positions with those saved from the previous event and passes the mean delta on each axis
 * to the listener. An axis counts only when both fingers moved the same way along it, so a pinch
 * reports zero there.
 */
package com.solrilin.notetogether.photoeditor.new_draw.touch.gesture

import android.view.MotionEvent

class TwoFingersTranslationDetector(private val listener: (moveX: Float, moveY: Float) -> Unit) {

    private val mLastX = FloatArray(2)
    private val mLastY = FloatArray(2)

    fun onTouchEvent(event: MotionEvent) {
        if (event.pointerCount == 1) {
            return
        }

        val eventAction = event.actionMasked
        val xFinger0 = event.getX(0)
        val xFinger1 = event.getX(1)
        val yFinger0 = event.getY(0)
        val yFinger1 = event.getY(1)

        var moveX = 0f
        var moveY = 0f
        // Only the second finger landing seeds the saved positions. A third finger landing takes
        // the branch below.
        if (eventAction == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) {
            mLastX[0] = xFinger0
            mLastX[1] = xFinger1
            mLastY[0] = yFinger0
            mLastY[1] = yFinger1
        } else if (eventAction == MotionEvent.ACTION_MOVE
            || eventAction == MotionEvent.ACTION_POINTER_UP
            || eventAction == MotionEvent.ACTION_POINTER_DOWN
        ) {
            val dxFinger0 = xFinger0 - mLastX[0]
            val dxFinger1 = xFinger1 - mLastX[1]
            // Example: finger deltas 4 and 6 give moveX 5, while deltas 4 and -2 leave it at 0.
            if (dxFinger0 > 0f && dxFinger1 > 0f || dxFinger0 < 0f && dxFinger1 < 0f) {
                moveX = (dxFinger0 + dxFinger1) / 2
            }
            // The saved positions update even when no move is reported, so the next delta starts
            // from here.
            mLastX[0] = xFinger0
            mLastX[1] = xFinger1

            val dyFinger0 = yFinger0 - mLastY[0]
            val dyFinger1 = yFinger1 - mLastY[1]
            if (dyFinger0 > 0f && dyFinger1 > 0f || dyFinger0 < 0f && dyFinger1 < 0f) {
                moveY = (dyFinger0 + dyFinger1) / 2
            }

            mLastY[0] = yFinger0
            mLastY[1] = yFinger1

            listener.invoke(moveX, moveY)
        }
    }
}
