/*
 * Sends the first copied image path to one receiver id through the message view model. The note
 * type depends on whether a schedule time is set.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

class SendFirstImage(
    private val fragment: CreateMessageFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long
) : () -> Unit {
    override fun invoke() {
        // A scheduledTime of zero means no schedule. copiedPaths must hold at least one entry, or
        // the index throws.
        if (fragment.scheduledTime == 0L) {
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                id,
                copiedPaths[0]
            )
        } else {
            // When scheduled, a SCHEDULE note is sent with a flag telling whether the path
            // contains the timestamp. A NORMAL note for the same path follows it.
            fragment.messageViewModel.sendNote(
                NoteType.SCHEDULE,
                id,
                copiedPaths[0],
                copiedPaths[0].contains(timeStamp.toString())
            )
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                id,
                copiedPaths[0]
            )
        }
    }
}
