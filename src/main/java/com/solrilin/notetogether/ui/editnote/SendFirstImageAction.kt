/*
 * Sends the first copied image path to a group through the message view model, as a normal note
 * or, when a time is scheduled, as both a schedule note and a normal note.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

internal class SendFirstImageAction(
    private val fragment: CreateMessageFromCameraFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long,
) : () -> Unit {
    override fun invoke() {
        if (fragment.scheduledTime == 0L) {
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                groupId = id,
                filePath = copiedPaths[0]
            )
        } else {
            fragment.messageViewModel.sendNote(
                type = NoteType.SCHEDULE,
                groupId = id,
                filePath = copiedPaths[0],
                saveToServer = copiedPaths[0].contains(timeStamp.toString())
            )
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                groupId = id,
                filePath = copiedPaths[0]
            )
        }
    }
}
