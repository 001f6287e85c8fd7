/*
 * Logs a successful deletion, then posts a "remove" reaction event with the flag true for the
 * reaction ID given at construction.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import timber.log.Timber

internal class RemoveReactionSuccessCallback(
    private val viewModel: MessageViewModel,
    private val reactionID: String
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        Timber.d("reaction deleted successfully")
        val reactionData = ReactionResponse(reactionID, true, "remove")
        viewModel.reactionEvent.postValue(ResponseHandler.Success(reactionData))
    }
}
