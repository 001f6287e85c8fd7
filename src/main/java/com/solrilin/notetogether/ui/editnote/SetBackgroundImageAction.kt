/*
 * Acts as a callback that takes an image path, stores it as the draft note's background image,
 * then asks the fragment to save with the held bitmap as a SOURCE background.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity

internal class SetBackgroundImageAction(
    private val note: DraftNoteEntity,
    private val fragment: NewNoteFragment,
    private val bitmap: Bitmap
) : (String) -> Unit {
    override fun invoke(path: String) {
        // For an empty path, the note keeps its old background and saveNote is not called.
        if (path.isNotEmpty()) {
            note.backgroundImage = path
            fragment.saveNote(
                bitmap,
                BackgroundTypeEnum.SOURCE
            )
        }
    }
}
