/*
 * Handles the outcome of saving a background image, either storing it on the draft note or ending
 * the loading state.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity

internal class SaveBackgroundPathAction(
    private val note: DraftNoteEntity,
    private val fragment: NewNoteFragment,
    private val bitmap: Bitmap?
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        // A non-empty path is set as the note's background image and the note is saved as a SOURCE
        // background. An empty path only hides the loading indicator.
        if (filePath.isNotEmpty()) {
            note.backgroundImage = filePath
            fragment.saveNote(bitmap, BackgroundTypeEnum.SOURCE)
        } else {
            fragment.hideLoading()
        }
    }
}
