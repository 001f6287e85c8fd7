/*
 * Discards the draft being edited and leaves the screen: it deletes the note row, the background,
 * drawing and frame files, each graphic's source file and then the graphic rows.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context

import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.ui.dialog.ConfirmSaveDraftDialog

internal class DeleteDraftOnConfirm(
    private val fragment: CreateMessageFragment,
    private val dialog: ConfirmSaveDraftDialog
) : (Context) -> Unit {
    override fun invoke(ctx: Context) {
        fragment.newDraftNote?.let {
            fragment.databaseViewModel.deleteNote(it.noteId)
            it.backgroundImage?.let { fragment.deleteImage(it) }
            it.drawing?.let { fragment.deleteImage(it) }
            it.frame?.let { fragment.deleteImage(it) }
            // Graphic source paths are read here, before deleteGraphics below removes the rows.
            fragment.databaseViewModel.getGraphics(it.noteId)?.onEach { graphic ->
                graphic.source?.let { path -> fragment.deleteImage(path) }
            }
            fragment.databaseViewModel.deleteGraphics(it.noteId)
        }
        // Runs even when there is no draft, so the screen closes either way.
        dialog.goBack()
    }
}
