/*
 * A callable that sends an image note through the fragment's view model. It reads scheduledTime
 * only when invoked, so the value at that moment decides between one NORMAL send and a SCHEDULE
 * send followed by a NORMAL one.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.model.NoteType

/**
 * As a () -> Unit, it can be passed wherever a no-argument callback is expected.
 */
internal class SendImageNoteActionSecond(
    private val fragment: NewNoteFragment,
    private val id: String,
    private val copiedPaths: List<String>,
    private val timeStamp: Long
) : () -> Unit {
    override fun invoke() {
        // A scheduledTime of 0 means no schedule.
        if (fragment.scheduledTime == 0L) {
            // Only the second entry of copiedPaths is sent, so the list must hold at least two
            // paths or this throws.
            fragment.viewModel.sendNote(NoteType.NORMAL, id, copiedPaths[1])
        } else {
            // A scheduled note is sent first, followed by a normal note for the same receiver and
            // path.
            fragment.viewModel.sendNote(
                NoteType.SCHEDULE,
                id,
                copiedPaths[1],
                copiedPaths[1].contains(timeStamp.toString())
            )
            // The SCHEDULE call passes true as its last argument only when the path text contains
            // timeStamp's digits; for example, 12345 inside "img_12345.jpg" gives true. This call
            // does not pass it.
            fragment.viewModel.sendNote(
                NoteType.NORMAL, id, copiedPaths[1]
            )
        }
    }
}
