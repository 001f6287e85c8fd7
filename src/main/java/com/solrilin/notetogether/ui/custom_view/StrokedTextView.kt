/*
 * Draws the laid-out text twice. The first pass switches the shared paint to a white, round-joined
 * stroke and translates to where TextView places the text. The superclass then draws the normal
 * fill. The paint's style is set back to fill before that second pass.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text has an outline: the text is first drawn as a stroke in the outline color,
 * then filled as usual on top of it.
 */
class StrokedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private val strokeWidthPx = 3f * resources.displayMetrics.density
    private val strokeColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthPx
            paint.strokeJoin = Paint.Join.ROUND
            paint.color = strokeColor
            canvas.save()
            // Matches the superclass's text origin: the left compound padding across, and the top
            // padding plus the gravity offset down.
            canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + verticalOffset()).toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
        }
        // The fill pass sets the text color back on the paint.
        super.onDraw(canvas)
    }

    /** The offset TextView itself gives the text for a center or bottom vertical gravity. */
    private fun verticalOffset(): Int {
        val space = height - extendedPaddingTop - extendedPaddingBottom
        val textHeight = layout.height
        // Text taller than the space starts at the top. For example, 100 px of space and 40 px of
        // centered text give an offset of 30.
        if (textHeight >= space) return 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (space - textHeight) / 2
            Gravity.BOTTOM -> space - textHeight
            else -> 0
        }
    }
}
