/*
 * Re-styles an existing text graphic when the text editor reports done: it updates the given style
 * builder from the new TextConfig, then passes the graphic, text and style to the editor's
 * editText.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

class EditTextChangeListener(
    private val styleBuilder: TextStyleBuilder?,
    private val align: Int,
    private val fragment: CreateMessageFromCameraFragment,
    private val graphic: Graphic,
) : TextEditorFragment.TextEditorListener {
    override fun onDone(textConfig: TextConfig) {
        styleBuilder?.withTextColor(textConfig.textColor)
        styleBuilder?.withTextSize(textConfig.textSize)
        // A null builder or a missing or non-Int background entry reads as 0, so the background is
        // then left unchanged.
        val bg = styleBuilder?.values?.get(TextStyleBuilder.TextStyle.BACKGROUND) as Int? ?: 0
        // only replace an existing background that differs
        if (bg != 0 && bg != textConfig.backgroundColor)
            styleBuilder?.withBackgroundColor(textConfig.backgroundColor)
        // True only when the alignment changed, e.g. align 1 and a new align of 3; editText
        // receives this flag.
        var hasGravity = false
        if (align != textConfig.align) {
            styleBuilder?.withGravity(textConfig.align)
            hasGravity = true
        } else styleBuilder?.withGravity(align)
        styleBuilder?.withTextFontByName(textConfig.font)
        fragment.mPhotoEditor?.editText(graphic, textConfig.text, styleBuilder, hasGravity)
        fragment.unlockFeatures()
    }
}
