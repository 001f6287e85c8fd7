/*
 * Sends the given image paths to every receiver in the fragment's list, using one shared
 * timestamp.
 */
package com.solrilin.notetogether.ui.editnote

internal class SendToReceiversAction(
    private val fragment: CreateMessageFromCameraFragment,
    private val timeStamp: Long,
) : (List<String>) -> Unit {
    override fun invoke(imagePaths: List<String>) {
        fragment.receivedList.forEach {
            fragment.sendImageMessageTo(imagePaths, it!!, timeStamp)
        }
    }
}
