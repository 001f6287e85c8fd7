/*
 * Publishes the group and message IDs to isSendMessageSuccessfully when a send completes, so
 * observers can tell which message the success refers to.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse

internal class SendMessageSuccessCallback(
    private val groupId: String,
    private val messageId: String,
    private val viewModel: MessageViewModel
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        val response = SendNoteResponse(groupId, messageId)
        viewModel.isSendMessageSuccessfully.postValue(response)
    }
}
