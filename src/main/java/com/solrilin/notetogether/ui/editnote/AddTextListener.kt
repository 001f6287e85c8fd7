/*
 * Turns a finished TextConfig from the text editor into a TextStyleBuilder and adds that styled
 * text to the fragment's photo editor.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

class AddTextListener(private val fragment: CreateMessageFromCameraFragment) :
    TextEditorFragment.TextEditorListener {
    override fun onDone(textConfig: TextConfig) {
        val builder = TextStyleBuilder()
        builder.withTextColor(textConfig.textColor)
        builder.withTextSize(textConfig.textSize)
        builder.withBackgroundColor(textConfig.backgroundColor)
        builder.withTextFontByName(textConfig.font)
        // With a null mPhotoEditor no text is added, yet unlockFeatures still runs.
        fragment.mPhotoEditor?.addText(textConfig.text, builder)
        fragment.unlockFeatures()
    }
}
