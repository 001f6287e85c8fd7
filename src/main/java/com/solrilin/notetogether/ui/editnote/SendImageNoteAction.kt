/*
 * Sends an image note for the given id using the first copied path. A scheduledTime of 0 means a
 * plain normal send.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

internal class SendImageNoteAction(
    private val fragment: NewNoteFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long
) : () -> Unit {
    override fun invoke() {
        if (fragment.scheduledTime == 0L) {
            // copiedPaths must not be empty here.
            fragment.viewModel.sendNote(NoteType.NORMAL, id, copiedPaths[0])
        } else {
            // With a schedule set, a SCHEDULE note is sent first, flagged by whether the path
            // contains the timestamp. A NORMAL note is sent right after it.
            fragment.viewModel.sendNote(
                NoteType.SCHEDULE,
                id,
                copiedPaths[0],
                copiedPaths[0].contains(timeStamp.toString())
            )
            fragment.viewModel.sendNote(NoteType.NORMAL, id, copiedPaths[0])
        }
    }
}
