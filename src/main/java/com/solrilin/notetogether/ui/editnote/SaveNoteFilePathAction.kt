/*
 * Records a saved file's path on the fragment's current draft according to the background type,
 * then stores the note through the database view model.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity

internal class SaveNoteFilePathAction(
    private val type: BackgroundTypeEnum,
    private val fragment: NewNoteFragment,
    private val note: DraftNoteEntity
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        when (type) {
            // SOURCE ignores the path and only clears the background color.
            BackgroundTypeEnum.SOURCE -> {
                fragment.newDraftNote?.apply {
                    backgroundColor = null
                }
            }

            BackgroundTypeEnum.DRAWING -> {
                fragment.newDraftNote?.drawing = filePath
            }

            BackgroundTypeEnum.FRAME -> {
                fragment.newDraftNote?.frame = filePath
            }

            else -> {
            }
        }
        // The note passed in is what gets saved, so the edits above reach the database only if
        // newDraftNote is that same object.
        fragment.databaseViewModel.addNote(note)
    }
}
