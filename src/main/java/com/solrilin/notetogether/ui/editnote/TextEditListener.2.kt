/*
 * Applies the text editor's result to an existing text graphic. It updates color, size,
 * background, gravity and font on the shared style builder, then asks the photo editor to redraw
 * the graphic with the new text. With a null builder every style call is skipped, yet the edit
 * still runs.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

class TextEditListener(
    private val styleBuilder: TextStyleBuilder?,
    private val align: Int,
    private val fragment: NewNoteFragment,
    private val graphic: Graphic
) : TextEditorFragment.TextEditorListener {
    override fun onDone(textConfig: TextConfig) {
        styleBuilder?.withTextColor(textConfig.textColor)
        styleBuilder?.withTextSize(textConfig.textSize)
        var isAlignChange = false
        // A missing background entry counts as 0, meaning no background, and then the background
        // is left unset even if one was chosen.
        val bgColor = (styleBuilder?.values?.get(TextStyleBuilder.TextStyle.BACKGROUND) ?: 0) as Int
        if (bgColor != 0 && bgColor != textConfig.backgroundColor) {
            styleBuilder?.withBackgroundColor(textConfig.backgroundColor)
        }
        // The flag tells the editor that alignment changed, for example from the old align 0 to a
        // new align of 1.
        if (align != textConfig.align) {
            styleBuilder?.withGravity(textConfig.align)
            isAlignChange = true
        } else {
            styleBuilder?.withGravity(align)
        }
        styleBuilder?.withTextFontByName(textConfig.font)
        fragment.mPhotoEditor?.editText(
            graphic,
            textConfig.text,
            styleBuilder,
            isAlignChange
        )
    }

}
