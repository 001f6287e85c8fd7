/*
 * Draws a border circle and, clipped to that circle, a filled shape whose top edge is one sine
 * period across the diameter. The edge sits at a level set by the progress value. setProgressValue
 * clamps to 0..100 and redraws, and nothing animates between calls.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * A circle filled with a wave up to the level set by setProgressValue (0 to 100).
 */
class WaveLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var progressValue = 0
    private val density = resources.displayMetrics.density
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 255, 82, 120) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.rgb(255, 82, 120)
    }
    private val wavePath = Path()
    private val clipPath = Path()

    fun setProgressValue(progress: Int) {
        progressValue = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultSize = (48 * density).toInt()
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val radius = size / 2
        val cx = width / 2f
        val cy = height / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        // The water line rises from the bottom of the circle to its top as the value goes to 100.
        val level = cy + radius - size * progressValue / 100f
        // At 0 and 100 the surface is flat; in between it swings a twentieth of the size each way.
        val amplitude = if (progressValue in 1..99) size / 20 else 0f
        wavePath.reset()
        wavePath.moveTo(cx - radius, cy + radius)
        var x = cx - radius
        while (x <= cx + radius) {
            // Points 2 px apart trace one full period, starting at the left edge with zero offset.
            wavePath.lineTo(x, level + amplitude * sin(2 * PI * (x - cx + radius) / size).toFloat())
            x += 2f
        }
        wavePath.lineTo(cx + radius, cy + radius)
        wavePath.close()
        canvas.drawPath(wavePath, wavePaint)
        canvas.restore()
        // Drawn after restore so it is not clipped, and inset half a stroke to stay inside the
        // view.
        canvas.drawCircle(cx, cy, radius - borderPaint.strokeWidth / 2, borderPaint)
    }
}
