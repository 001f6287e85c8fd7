/*
 * Image view that, when inflated with attributes, reads the initColor attribute and applies it
 * once through changeColor during construction. The context-only constructor passes no attributes,
 * so no color is applied there.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import co.solvaza.library.R
import co.solvaza.library.extension.changeColor
import co.solvaza.library.extension.getColorRessource

class AppImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            val attrArray = context.obtainStyledAttributes(
                it,
                R.styleable.AppImageView, 0, 0
            )
            attrArray.apply {
                try {
                    // When initColor is absent the transparent color resource is used, and
                    // changeColor still runs.
                    val colorInit =  getColor(
                        R.styleable.AppImageView_initColor,
                        context.getColorRessource(R.color.transparent)
                    )
                    this@AppImageView.changeColor(context, colorInit, false)
                } finally {
                    // Recycled in finally so the typed array is released even if reading or
                    // applying the color throws.
                    recycle()
                }
            }
        }
    }
}
