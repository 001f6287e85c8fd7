/*
 * Shows a popup with a brush-size seek bar near an anchor view and reports slider changes to the
 * listener as a float size. The window and its content view are created once and reused, so the
 * seek bar keeps its wiring between showings. initLayout sets the starting progress and attaches
 * the callback, showToolTip sets up and places the window at each call, and isTooltipShown and
 * dismissTooltip check or close that same window.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatSeekBar
import com.solrilin.notetogether.R
import kotlin.math.roundToInt

class TooltipWindow(ctx: Context, val listener: OnSizeChange) {
    private var tipWindow: PopupWindow? = PopupWindow(ctx)
    private val inflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val contentView: View = inflater.inflate(R.layout.tooltip_layout, null)

    fun showToolTip(anchor: View) {
        tipWindow?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        tipWindow?.width = LinearLayout.LayoutParams.WRAP_CONTENT
        tipWindow?.isOutsideTouchable = true
        tipWindow?.isTouchable = true
        tipWindow?.isFocusable = true
        // An empty background is set together with isOutsideTouchable, so a touch outside the
        // window can dismiss it.
        tipWindow?.setBackgroundDrawable(BitmapDrawable())
        tipWindow?.contentView = contentView

        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        val anchorRect = Rect(loc[0], loc[1], loc[0] + anchor.width, loc[1] + anchor.height)

        // The content is measured before it is shown, because its measured width is needed to
        // centre it on the anchor.
        contentView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val contentViewHeight: Int = contentView.measuredHeight
        val contentViewWidth: Int = contentView.measuredWidth

        // Centres the popup horizontally on the anchor: an anchor at x=100 with width 200 has
        // centre 200, so content 120 wide starts at x=140.
        val x = anchorRect.centerX() - (contentViewWidth / 2)
        // Places the window's top 40 px above the anchor's vertical midpoint: top 500 and height
        // 60 give 500 - 30 - 40 = 430.
        val y: Int = anchorRect.top - anchorRect.height() / 2 - 40
        this.tipWindow?.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * Returns false when the window is null or not showing.
     */
    fun isTooltipShown(): Boolean {
        return when (tipWindow?.isShowing == true) {
            true -> true
            else -> false
        }
    }

    fun dismissTooltip() {
        if (tipWindow?.isShowing == true) {
            tipWindow?.dismiss()
        }
    }

    /**
     * Receives the size as (progress + 1) / 100, so progress 49 reports 0.5.
     */
    interface  OnSizeChange {
        fun onSizeChange(size : Float)
    }

    /**
     * Maps size to progress as 99 * size rounded, so 0.5 gives 49.5 and rounds to 50. The callback
     * is attached only here.
     */
    fun initLayout(size: Float) {
        val seekBar = contentView.findViewById<AppCompatSeekBar>(R.id.brushSizeSeekBar)
        seekBar.progress = (99 * size).roundToInt()

        seekBar.setOnSeekBarChangeListener(SeekBarUserChangeListener {progress ->
            listener.onSizeChange((progress + 1) / 100f)
        })
    }
}
