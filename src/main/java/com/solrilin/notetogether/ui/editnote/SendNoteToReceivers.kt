/*
 * Sends a note made of the given image paths to each receiver the fragment holds, reusing one
 * timestamp for all.
 */
package com.solrilin.notetogether.ui.editnote

internal class SendNoteToReceivers(
    private val fragment: NewNoteFragment,
    private val timeStamp: Long
) : (List<String>) -> Unit {
    override fun invoke(imagePaths: List<String>) {
        fragment.receivedList.forEach {
            fragment.sendImageNoteTo(imagePaths, it, timeStamp)
        }
    }
}
