/*
 * Sends the second copied path (index 1) to one receiver id. Without a schedule time it goes as a
 * normal note; with one, as a schedule note followed by a normal note.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

class SendSecondImage(
    private val fragment: CreateMessageFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long
) : () -> Unit {
    override fun invoke() {
        // copiedPaths must hold at least two entries, or the index throws.
        if (fragment.scheduledTime == 0L) {
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                id,
                copiedPaths[1]
            )
        } else {
            // The boolean is true only when the second path's text includes the timestamp's
            // digits.
            fragment.messageViewModel.sendNote(
                NoteType.SCHEDULE,
                id,
                copiedPaths[1],
                copiedPaths[1].contains(timeStamp.toString())
            )
            fragment.messageViewModel.sendNote(
                NoteType.NORMAL,
                id,
                copiedPaths[1]
            )
        }
    }
}
