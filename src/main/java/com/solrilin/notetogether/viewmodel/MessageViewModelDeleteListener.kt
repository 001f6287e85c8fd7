/*
 * Deletes every message document in a Firestore query result, then posts true to the view model's
 * delete result without waiting for deletes.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.QuerySnapshot

internal class MessageViewModelDeleteListener( private val viewModel: MessageViewModel): (QuerySnapshot) -> Unit {
    override fun invoke(res: QuerySnapshot) {
        for (messageDoc in res) {
            messageDoc.reference.delete()
        }
        viewModel.deleteMessageResult.postValue(true)
    }
}
