/*
 * Once the copied image paths are ready, sends them to every receiver in the fragment's current
 * receiver list.
 */
package com.solrilin.notetogether.ui.editnote

class SendImagesToReceivers(private val fragment: CreateMessageFragment, private val timeStamp: Long) :
    (List<String>) -> Unit {
    override fun invoke(copiedPaths: List<String>) {
        // An empty receiver list sends nothing.
        fragment.receivedList.forEach {
            fragment.sendImageMessageTo(copiedPaths, it, timeStamp)
        }
    }
}
