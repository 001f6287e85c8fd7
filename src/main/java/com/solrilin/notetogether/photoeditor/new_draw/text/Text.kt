package com.solrilin.notetogether.photoeditor.new_draw.text

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.GraphicManager
import com.solrilin.notetogether.photoeditor.new_draw.MultiTouchListener
import com.solrilin.notetogether.photoeditor.new_draw.ViewType

import ja.burhanrashid52.photoeditor.R

/**
 * A text graphic. A tap asks the editor's listener to edit it.
 */
class Text(
    private val parentView: ViewGroup,
    private val multiTouchListener: MultiTouchListener,
    graphicManager: GraphicManager?
) : Graphic(parentView.context, R.layout.photo_editor_text, ViewType.Text, graphicManager) {

    var styleBuilder: TextStyleBuilder? = null
        private set

    private val textView: TextView
        get() = rootView.findViewById(R.id.tvPhotoEditorText)

    /** The text as shown now, after any edit. */
    val text: String
        get() = textView.text.toString()

    fun buildView(text: String?, styleBuilder: TextStyleBuilder?) {
        this.styleBuilder = styleBuilder
        textView.text = text
        styleBuilder?.applyStyle(textView)
        multiTouchListener.onGestureControl = buildGestureController(parentView)
        multiTouchListener.onMultiTouchListener = buildMultiTouchListener()
        rootView.setOnTouchListener(multiTouchListener)
    }

    override fun updateView(graphic: Graphic) {
        val align =
            styleBuilder?.values?.get(TextStyleBuilder.TextStyle.GRAVITY) as Int? ?: Gravity.CENTER
        graphicManager?.onPhotoEditorListener?.onEditTextChangeListener(
            this, text, textView.currentTextColor, styleBuilder, align
        )
    }
}
