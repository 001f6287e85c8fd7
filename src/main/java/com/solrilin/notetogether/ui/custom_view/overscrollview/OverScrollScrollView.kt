/*
 * NestedScrollView that always allows overscroll and forwards touch, scroll-change and size-change
 * events to an OverScrollHelper. The helper gets each touch first, and normal scrolling runs only
 * if the helper does not consume it.
 */
package com.solrilin.notetogether.ui.custom_view.overscrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

open class OverScrollScrollView : NestedScrollView {

    /**
     * Assigned in init(), which every constructor calls, so it is ready after construction. It can
     * only be set from inside this class.
     */
    lateinit var overScroll: OverScrollHelper
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        overScrollMode = OVER_SCROLL_ALWAYS
        overScroll = OverScrollHelper(this as ViewGroup)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Because of short-circuit evaluation, super.onTouchEvent is skipped whenever the helper
        // returns true.
        return overScroll.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        overScroll.onScrollChanged()
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        overScroll.onSizeChanged(w, h, oldw, oldh)
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
