package com.solrilin.notetogether.photoeditor.new_draw.text

import android.graphics.Typeface
import android.widget.TextView

/**
 * Style of a text graphic, kept as values by kind so it can be saved and edited later. Fonts are
 * named by their file under assets/fonts.
 */
class TextStyleBuilder {
    val values: MutableMap<TextStyle, Any> = HashMap()

    fun withTextColor(color: Int) {
        values[TextStyle.COLOR] = color
    }

    /** Size in sp; 0 or less keeps the layout's size. */
    fun withTextSize(size: Float) {
        values[TextStyle.SIZE] = size
    }

    fun withTextFontByName(fontName: String) {
        values[TextStyle.FONT_FAMILY_BY_NAME] = fontName
    }

    fun withBackgroundColor(color: Int) {
        values[TextStyle.BACKGROUND] = color
    }

    fun withGravity(gravity: Int) {
        values[TextStyle.GRAVITY] = gravity
    }

    fun applyStyle(textView: TextView) {
        for ((style, value) in values) {
            when (style) {
                TextStyle.COLOR -> textView.setTextColor(value as Int)
                TextStyle.SIZE -> if (value as Float > 0f) textView.textSize = value
                TextStyle.FONT_FAMILY_BY_NAME -> textView.typeface =
                    Typeface.createFromAsset(textView.context.assets, "fonts/$value")
                TextStyle.BACKGROUND -> textView.setBackgroundColor(value as Int)
                TextStyle.GRAVITY -> textView.gravity = value as Int
            }
        }
    }

    enum class TextStyle {
        COLOR,
        SIZE,
        FONT_FAMILY_BY_NAME,
        BACKGROUND,
        GRAVITY
    }
}
