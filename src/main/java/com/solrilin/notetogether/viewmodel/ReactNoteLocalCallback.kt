/*
 * Posts a successful "add" reaction event with the flag set to true to the view model when a task
 * with no result value completes.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler

internal class ReactNoteLocalCallback(
    private val viewModel: MessageViewModel,
    private val reaction: Reaction
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        // The reaction must already have an ID, because !! throws on null.
        val reactionData = ReactionResponse(reaction.reactionID!!, true, "add")
        viewModel.reactionEvent.postValue(ResponseHandler.Success(reactionData))
    }
}
