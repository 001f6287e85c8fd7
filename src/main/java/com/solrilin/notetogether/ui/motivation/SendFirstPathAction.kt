/*
 * Sends the first copied path as a normal note for the given id through the fragment's message
 * view model.
 */
package com.solrilin.notetogether.ui.motivation

import com.solrilin.notetogether.base_lib.data.model.NoteType

class SendFirstPathAction(
    private val owner: MotivationFragment,
    private val id: String,
    private val copiedPaths: List<String>
) : () -> Unit {
    override fun invoke() {
        // Throws if copiedPaths is empty.
        owner.messageViewModel.sendNote(
            NoteType.NORMAL,
            id,
            copiedPaths[0]
        )
    }
}
