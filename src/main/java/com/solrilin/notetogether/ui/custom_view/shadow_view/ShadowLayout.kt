/*
 * Draws a blurred rounded-rectangle shadow behind the first child of a FrameLayout. Construction
 * sets the blur radius and downward offset in pixels from the screen density, pads the layout by
 * their sum so the blur has room, and switches to software drawing. The two setters change the
 * paint's shadow colour or the corner radii and then request a redraw. On each frame, dispatchDraw
 * builds a path from the child's current bounds and paints it before the children are drawn over
 * it.
 */
package com.solrilin.notetogether.ui.custom_view.shadow_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that draws a soft shadow, a rounded rectangle blurred below it, behind its child.
 * The padding leaves room for the shadow around the child.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    /**
     * A 4dp blur, which is 8 pixels at a density of 2.
     */
    private val shadowRadius = 4f * density
    private val shadowDy = 2f * density
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        setShadowLayer(shadowRadius, 0f, shadowDy, Color.argb(60, 0, 0, 0))
    }
    private val shadowPath = Path()
    private val shadowRect = RectF()

    /** Top-left, top-right, bottom-right and bottom-left radii, in pixels. */
    private val radii = FloatArray(8) { 8f * density }

    init {
        // A ViewGroup is flagged by default to skip its own draw pass; clearing the flag lets this
        // view draw.
        setWillNotDraw(false)
        // The blur of setShadowLayer is drawn only in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The inset is the blur plus the offset, truncated to an Int: 4dp + 2dp = 6dp, or 12
        // pixels at a density of 2, on every side.
        val inset = (shadowRadius + shadowDy).toInt()
        setPadding(inset, inset, inset, inset)
    }

    fun setShadowColor(color: Int) {
        shadowPaint.setShadowLayer(shadowRadius, 0f, shadowDy, color)
        invalidate()
    }

    /**
     * Values are in pixels. Each corner value fills both its x and y slot in radii, so index 0
     * (top-left) writes slots 0 and 1 and index 2 (bottom-right) writes slots 4 and 5.
     */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { index, radius ->
            radii[index * 2] = radius
            radii[index * 2 + 1] = radius
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only the first child gets a shadow, and nothing is drawn when there is no child or it is
        // invisible or gone.
        val child = getChildAt(0)
        if (child != null && child.visibility == VISIBLE) {
            shadowRect.set(
                child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()
            )
            shadowPath.reset()
            // The path is rebuilt on every draw from the child's bounds, so a child that moved or
            // resized gets a matching shadow.
            shadowPath.addRoundRect(shadowRect, radii, Path.Direction.CW)
            canvas.drawPath(shadowPath, shadowPaint)
        }
        // Called after the shadow so the children paint over it.
        super.dispatchDraw(canvas)
    }
}
