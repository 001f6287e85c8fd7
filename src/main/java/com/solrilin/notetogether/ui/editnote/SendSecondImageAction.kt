/*
 * Sends the second copied image path to a group through the message view model, as a normal note
 * or, if scheduled, as a schedule note followed by a normal note.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

internal class SendSecondImageAction(
    private val fragment: CreateMessageFromCameraFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long,
) : () -> Unit {
    override fun invoke() {
        // copiedPaths must hold at least two entries, or index 1 throws.
        if (fragment.scheduledTime == 0L) {
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                groupId = id,
                filePath = copiedPaths[1]
            )
        } else {
            fragment.messageViewModel.sendNote(
                type = NoteType.SCHEDULE,
                groupId = id,
                filePath = copiedPaths[1],
                saveToServer = copiedPaths[1].contains(timeStamp.toString())
            )
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                groupId = id,
                filePath = copiedPaths[1]
            )
        }
    }
}
