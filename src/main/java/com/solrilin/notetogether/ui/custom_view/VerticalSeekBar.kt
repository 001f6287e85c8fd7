/*
 * Shows a horizontal seek bar upright by swapping width and height when measuring and resizing and
 * by drawing on a rotated canvas. Touches are mapped from their height above the bottom padding.
 * setProgress and touches resend a size change to refresh the drawing.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar turned upright: the bottom is 0 and the top is max.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyle) {

    /**
     * Kept here so touch handling can detach the listener and report through it itself.
     */
    private var changeListener: SeekBar.OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        changeListener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // After both steps, drawing x runs from the bottom of the view (0) up to its top (height).
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val usable = height - paddingTop - paddingBottom
                if (usable > 0) {
                    // For example, height 200 with padding 10: a touch at y 55 gives (190 - 55) /
                    // 180 = 0.75, which is 75 of a max of 100.
                    val fraction = ((height - paddingBottom - event.y) / usable).coerceIn(0f, 1f)
                    val before = progress
                    // Detached while the progress is set, so the change is reported once, below,
                    // with fromUser true and only if the value moved.
                    super.setOnSeekBarChangeListener(null)
                    progress = (fraction * max).toInt()
                    super.setOnSeekBarChangeListener(changeListener)
                    if (progress != before) changeListener?.onProgressChanged(this, progress, true)
                    // Redraws the thumb at the new position in the turned frame.
                    onSizeChanged(width, height, 0, 0)
                }
            }
        }
        return true
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
