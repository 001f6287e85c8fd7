/*
 * Draws a faint full ring as the track and a rounded pink arc over it for progress over
 * progressMax. Setting either property redraws. The ring is centered in the padded area.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as progress goes from 0 to progressMax.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var progressMax = 100f
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val ringWidth = 4f * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.argb(40, 0, 0, 0)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(255, 82, 120)
    }
    private val ring = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Defaults to 48dp each way unless the parent's spec fixes or caps the size.
        val defaultSize = (48 * density).toInt()
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Subtracting one stroke width keeps the half stroke on each side inside the view. For
        // example, a 100 px padded area at density 2 has an 8 px stroke and a 92 px diameter.
        val diameter = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) - ringWidth
        if (diameter <= 0) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - diameter) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - diameter) / 2
        ring.set(left, top, left + diameter, top + diameter)
        canvas.drawOval(ring, trackPaint)
        // A zero or negative progressMax draws no arc, and out-of-range progress is clamped, so
        // 150 of 100 draws a full circle.
        val fraction = if (progressMax > 0f) (progress / progressMax).coerceIn(0f, 1f) else 0f
        canvas.drawArc(ring, -90f, 360f * fraction, false, progressPaint)
    }
}
