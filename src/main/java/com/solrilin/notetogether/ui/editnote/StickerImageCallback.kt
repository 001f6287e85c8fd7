/*
 * Receives the saved file path of a sticker image, hides the loading indicator and stores the
 * sticker as a graphic of the draft note.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.photoeditor.new_draw.Sticker

internal class StickerImageCallback(
    private val fragment: NewNoteFragment,
    private val sticker: Sticker,
    private val note: DraftNoteEntity
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        fragment.hideLoading()
        // An empty path leaves nothing stored, though loading is hidden either way.
        if (filePath.isNotEmpty()) {
            // Position is cut to whole pixels, and only the horizontal scale is kept as the scale.
            val graphicEntity = GraphicEntity(
                graphicId = sticker.id,
                noteId = note.noteId,
                source = filePath,
                x = sticker.rootView.x.toInt(),
                y = sticker.rootView.y.toInt(),
                scale = sticker.rootView.scaleX,
                rotation = sticker.rootView.rotation
            )
            fragment.databaseViewModel.addGraphic(graphicEntity)
        }
    }
}
