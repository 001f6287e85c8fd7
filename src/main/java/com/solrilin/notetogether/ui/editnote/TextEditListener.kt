/*
 * Applies the text editor's result to an existing text graphic: it updates the style builder's
 * color, size, background, alignment and font, asks the photo editor to redraw the graphic, then
 * unlocks the editor's features.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

/**
 * Edit text listen when dismiss fragment
 *
 * @property styleBuilder style builder
 * @property align text gravity
 */
class TextEditListener(
    private val styleBuilder: TextStyleBuilder?,
    private val align: Int,
    private val fragment: CreateMessageFragment,
    private val graphic: Graphic,
) :
    TextEditorFragment.TextEditorListener {

    override fun onDone(textConfig: TextConfig) {
        styleBuilder?.withTextColor(textConfig.textColor)
        styleBuilder?.withTextSize(textConfig.textSize)
        // A missing background counts as no background (0)
        val background =
            (styleBuilder?.values?.get(TextStyleBuilder.TextStyle.BACKGROUND) ?: 0) as Int
        // A background is replaced only when the style already has a non-zero one that differs; a
        // stored 0 stays 0 even if the editor returns a color.
        if (background != 0 && background != textConfig.backgroundColor) {
            styleBuilder?.withBackgroundColor(textConfig.backgroundColor)
        }
        // Records whether alignment changed and passes that to editText; a null styleBuilder skips
        // all style updates.
        val transformText = if (align != textConfig.align) {
            styleBuilder?.withGravity(textConfig.align)
            true
        } else {
            styleBuilder?.withGravity(align)
            false
        }
        styleBuilder?.withTextFontByName(textConfig.font)
        fragment.mPhotoEditor?.editText(
            graphic,
            textConfig.text,
            styleBuilder,
            transformText
        )
        fragment.unlockFeatures()
    }
}
