/*
 * Maps a reaction query snapshot to Reaction objects and passes them, with a user list given at
 * construction, to a callback.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.QuerySnapshot
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import timber.log.Timber

internal class MessageViewModelDetailInfoListener(
    private val onResponse: (List<UserInfo>, List<Reaction>) -> Unit,
    private val res: ArrayList<UserInfo>
) : (QuerySnapshot) -> Unit {
    override fun invoke(reactionSnapshots: QuerySnapshot) {
        val reactions = reactionSnapshots.toObjects(Reaction::class.java)
        Timber.d("reaction " + reactions.size)
        // The user list is passed on unchanged; only the reactions come from the snapshot.
        onResponse(res, reactions)
    }
}
