/*
 * Turns a finished text config into a style builder carrying its colour, size, background colour
 * and font name. It then adds the text to the photo editor and unlocks features.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

class TextStyleListener(private val fragment: CreateMessageFragment) : TextEditorFragment.TextEditorListener {
    override fun onDone(textConfig: TextConfig) {
        val textStyleBuilder = TextStyleBuilder()
        textStyleBuilder.withTextColor(textConfig.textColor)
        textStyleBuilder.withTextSize(textConfig.textSize)
        textStyleBuilder.withBackgroundColor(textConfig.backgroundColor)
        textStyleBuilder.withTextFontByName(textConfig.font)

        // If mPhotoEditor is null the text is dropped, but unlockFeatures still runs.
        fragment.mPhotoEditor?.addText(textConfig.text, textStyleBuilder)
        fragment.unlockFeatures()
    }

}
