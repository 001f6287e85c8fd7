/*
 * Sends the given quote image paths to every recipient stored on the fragment, all with the same
 * createdTime.
 */
package com.solrilin.notetogether.ui.motivation

class QuoteRecipientsAction(private val owner: MotivationFragment) : (List<String>) -> Unit {
    override fun invoke(imagePaths: List<String>) {
        owner.receivedList.forEach { userInfo ->
            owner.sendQuoteTo(imagePaths, userInfo, owner.createdTime)
        }
    }
}
