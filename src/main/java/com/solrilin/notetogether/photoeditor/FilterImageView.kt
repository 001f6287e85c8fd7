/*
 * Draws the image through a rounded clip, then strokes a border over it. Both come from the three
 * properties, whose setters call invalidate so the next onDraw picks them up. bitmap reads the
 * shown image back for callers.
 */
package com.solrilin.notetogether.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

/**
 * Image layer of the editor: an ImageView clipped to rounded corners, with an optional border.
 */
class FilterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var borderColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    /** The shown image as a bitmap, or null when there is none. */
    val bitmap: Bitmap?
        get() {
            val d = drawable ?: return null
            // A BitmapDrawable hands back its own bitmap, not a copy, so drawing on the result
            // changes what the view shows.
            if (d is BitmapDrawable && d.bitmap != null) return d.bitmap
            // Drawables with no intrinsic size report -1 and fall back to the view's size. For
            // example, a color drawable in a 300 by 200 view renders as 300 by 200. Before layout,
            // with width 0, the getter returns null.
            val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else width
            val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else height
            return if (w > 0 && h > 0) d.toBitmap(w, h) else null
        }

    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(canvas: Canvas) {
        // Reset every frame because the border step below insets this same rect.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // With radius 0, no clip is set and the save and restore are skipped.
        if (cornerRadius > 0f) {
            canvas.save()
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
        // Drawn after restore, so the clip does not cut the stroke. For example, width 4 insets
        // the rect by 2 per side, so the stroke covers 0 to 4 at each edge instead of half falling
        // outside the view.
        if (borderWidth > 0f) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            // The stroke is centred on its path, so the rectangle is inset by half of it.
            rect.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
