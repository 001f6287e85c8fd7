/*
 * Turns the touch angle around the view center into progress. Touches pass through moveTo into
 * update, which clamps, redraws and notifies the listener with fromUser true. The public setter
 * runs the same update with fromUser false. onDraw derives the arc sweep and the thumb position
 * from the stored value. addDash reaches the track paint to dash it.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A ring the user drags a thumb around, clockwise from the top: progress goes from 0 to 100.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean)

        fun onStopTrackingTouch(seekBar: CircularSeekBar?)

        fun onStartTrackingTouch(seekBar: CircularSeekBar?)
    }

    /**
     * Fixed upper end of the range; it scales both the sweep and the touch mapping.
     */
    private val max = 100f
    private var listener: OnCircularSeekBarChangeListener? = null

    private var progressValue = 0f

    var progress: Float
        get() = progressValue
        set(value) = update(value, false)

    private val density = resources.displayMetrics.density
    private val ringWidth = 6f * density
    private val thumbRadius = 10f * density
    internal val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.argb(60, 0, 0, 0)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(255, 82, 120)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 82, 120) }
    private val ring = RectF()

    private fun update(value: Float, fromUser: Boolean) {
        progressValue = value.coerceIn(0f, max)
        invalidate()
        // The listener hears every update, even one whose clamped value equals the old one.
        listener?.onProgressChanged(this, progressValue, fromUser)
    }

    fun setOnSeekBarChangeListener(listener: OnCircularSeekBarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultSize = (160 * density).toInt()
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    /**
     * The ring is inset by the thumb radius so the thumb, centered on the ring line, stays inside
     * the view.
     */
    private fun radius() = minOf(width, height) / 2f - thumbRadius

    override fun onDraw(canvas: Canvas) {
        val radius = radius()
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(ring, trackPaint)
        val sweep = 360f * progress / max
        canvas.drawArc(ring, -90f, sweep, false, progressPaint)
        // Canvas angles start at three o'clock, so the sweep is shifted by -90; for example,
        // progress 25 puts the thumb at 0 degrees, on the right.
        val angle = Math.toRadians((sweep - 90f).toDouble())
        canvas.drawCircle(
            cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), thumbRadius, thumbPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking over the drag once it starts on the ring.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                moveTo(event)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /** Progress from the touch angle; a jump over the top (from near 100 to near 0 or back) is not taken. */
    private fun moveTo(event: MotionEvent) {
        // atan2 measures from three o'clock with y pointing down, so adding 90 puts 0 at the top.
        // For example, a touch straight left gives 180 + 90 = 270, which maps to progress 75.
        val degrees = Math.toDegrees(
            atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())
        ).toFloat() + 90f
        val newProgress = ((degrees + 360f) % 360f) / 360f * max
        // This also applies to the first touch. At progress 0, a tap reading 75 differs by more
        // than 50 and changes nothing. From 95, a reading of 3 is dropped the same way.
        if (abs(newProgress - progress) > max / 2) return
        update(newProgress, true)
    }
}

/** Draws the ring's track of seekBar as a dashed line. */
fun addDash(seekBar: CircularSeekBar) {
    // Dash and gap are each 4dp, and the new path effect shows only after the invalidate.
    val dash = 4f * seekBar.resources.displayMetrics.density
    seekBar.trackPaint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    seekBar.invalidate()
}
