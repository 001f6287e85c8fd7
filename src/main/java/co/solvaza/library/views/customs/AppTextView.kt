/*
 * Text view that reads the htmlText attribute at inflation and shows it, converted by fromHTML, as
 * its text. The context-only constructor skips this, so the view then acts as a plain
 * AppCompatTextView.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.library.R
import co.solvaza.library.extension.fromHTML

class AppTextView: AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            val attrArray = context.obtainStyledAttributes(
                it,
                R.styleable.AppTextView, 0, 0
            )
            attrArray.apply {
                try {
                    // Null when htmlText is not set, in which case the text given by other
                    // attributes is kept.
                    val value = getString(R.styleable.AppTextView_htmlText)
                    value?.let {input ->
                        input.fromHTML().let {
                            text = it
                        }
                    }

                } finally {
                    // Recycled in finally so the typed array is released even if the conversion
                    // throws.
                    recycle()
                }
            }
        }
    }
}
