/*
 * Posts a successful "add" reaction event for the reaction ID given at construction, with the flag
 * false where ReactNoteLocalCallback passes true.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler

internal class ReactNoteSuccessCallback(
    private val viewModel: MessageViewModel,
    private val reactionID: String
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        val reactionData = ReactionResponse(reactionID, false, "add")
        viewModel.reactionEvent.postValue(ResponseHandler.Success(reactionData))
    }
}
