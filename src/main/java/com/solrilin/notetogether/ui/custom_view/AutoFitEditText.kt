/*
 * Searches for the largest text size, between 8sp and the ceiling, at which the text fits. The
 * text is laid out in the limit's width minus compound padding and must fit in the height minus
 * padding. setSizeLimit, setTextSize and every text change rerun the fit. The fit applies its
 * result through the superclass setter, so the ceiling is not overwritten.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that shrinks its text, down to 8sp, until it fits in the size set by setSizeLimit.
 * The size set through setTextSize is the largest it uses.
 */
class AutoFitEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private var widthLimit = 0
    private var heightLimit = 0
    /**
     * Ceiling of the search, in pixels. It stays zero until setTextSize runs or the first fit
     * takes the current size.
     */
    private var maxTextSizePx = 0f
    /**
     * Set while fitText applies its own result, so that change cannot start a nested fit.
     */
    private var fitting = false

    fun setSizeLimit(width: Int, height: Int) {
        widthLimit = width
        heightLimit = height
        fitText()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // textSize reads back in pixels whatever unit was given; for example, 16sp at a scale of 2
        // becomes 32.
        maxTextSizePx = textSize
        fitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the constructor, before any limit is set: fitText returns at once then.
        fitText()
    }

    private fun fitText() {
        val availableWidth = widthLimit - compoundPaddingLeft - compoundPaddingRight
        val availableHeight = heightLimit - compoundPaddingTop - compoundPaddingBottom
        if (fitting || availableWidth <= 0 || availableHeight <= 0) return
        if (maxTextSizePx <= 0f) maxTextSizePx = textSize
        val minTextSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics
        )
        val content = text?.toString().orEmpty()
        // A copy of the view's paint, so trial sizes never change the drawn text.
        val measurePaint = TextPaint(paint)
        var low = minTextSizePx
        var high = maxTextSizePx
        // Halves the range until it is under half a pixel wide; low always fits (or is the minimum).
        while (high - low > 0.5f) {
            val middle = (low + high) / 2
            measurePaint.textSize = middle
            if (fits(content, measurePaint, availableWidth, availableHeight)) low = middle else high = middle
        }
        // After the loop, high is either the untried ceiling or a size that failed, so it is
        // tested once. When the whole text fits at the ceiling, the ceiling itself is kept. If the
        // ceiling is below 8sp the loop never runs, and 8sp is used unless the ceiling fits.
        measurePaint.textSize = high
        val size = if (fits(content, measurePaint, availableWidth, availableHeight)) high else low
        fitting = true
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        fitting = false
    }

    private fun fits(content: String, textPaint: TextPaint, width: Int, height: Int): Boolean {
        val textLayout = StaticLayout.Builder.obtain(content, 0, content.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        return textLayout.height <= height
    }
}
