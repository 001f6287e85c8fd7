/*
 * FrameLayout that dispatches each touch to its children and then asks its ancestors not to
 * intercept the gesture.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventInterceptorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val superResult = super.dispatchTouchEvent(ev)
        requestDisallowInterceptTouchEvent(true)
        return superResult
    }
}
