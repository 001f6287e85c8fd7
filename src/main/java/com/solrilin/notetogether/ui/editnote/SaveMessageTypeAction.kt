/*
 * After an image is saved, records its path on the fragment's draft note according to the
 * background type. It then stores the note given at construction through the database view model.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity

class SaveMessageTypeAction(
    private val type: BackgroundTypeEnum,
    private val fragment: CreateMessageFragment,
    private val note: DraftNoteEntity
) :
    (String) -> Unit {
    override fun invoke(imagePath: String) {
        // SOURCE clears the draft's background colour and ignores the path. Types other than
        // DRAWING and FRAME change nothing before the save.
        when (type) {
            BackgroundTypeEnum.SOURCE -> {
                fragment.newDraftNote?.backgroundColor = null
            }

            BackgroundTypeEnum.DRAWING -> {
                fragment.newDraftNote?.drawing = imagePath
            }

            BackgroundTypeEnum.FRAME -> {
                fragment.newDraftNote?.frame = imagePath
            }

            else -> {}
        }
        // The saved entity is the constructor's note, not fragment.newDraftNote, so the changes
        // above reach the database only if both refer to the same object.
        fragment.databaseViewModel.addNote(note)
    }
}
