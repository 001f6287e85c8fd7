/*
 * Handles the file path produced for a sticker: it always ends the loading state, and for a
 * non-empty path stores the sticker's file and its current placement on the draft note as a
 * graphic row.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.photoeditor.new_draw.Sticker

internal class AddStickerGraphic(
    private val fragment: CreateMessageFragment,
    private val sticker: Sticker,
    private val note: DraftNoteEntity,
) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.hideLoading()
        if (path.isNotEmpty()) {
            // Position is truncated to whole pixels, e.g. x = 12.7 is stored as 12, and only the X
            // scale is kept.
            val graphicEntity = GraphicEntity(
                noteId = note.noteId,
                identification = sticker.id,
                source = path,
                positionX = sticker.rootView.x.toInt(),
                positionY = sticker.rootView.y.toInt(),
                scaleX = sticker.rootView.scaleX,
                rotate = sticker.rootView.rotation
            )
            fragment.databaseViewModel.addGraphic(graphicEntity)
        }
    }
}
