/*
 * Builds a note's detail from its message document and posts it to the view model's
 * noteDetailEvent. When the stored message has no reactions and no received users, it first
 * fetches reactions for the message, then fetches user info for the reacting users, and fills both
 * lists before posting. A failed fetch still posts the message as filled so far, and an exception
 * while mapping posts null.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import timber.log.Timber

internal
class MessageViewModelNoteDetailListener(
    private val messageId: String,
    private val viewModel: MessageViewModel
): (DocumentSnapshot) -> Unit {
    override fun invoke(res: DocumentSnapshot) {
        try {
            val message = res.toObject(Message::class.java)
            // The ID comes from the constructor, not from the document.
            message?.messageID = messageId
            val reactions = message?.receivedReactions ?: ArrayList()
            val receivedUsers = message?.receivedUsers ?: ArrayList()
            // Extra fetches run only with a non-empty ID and when both lists are empty; otherwise
            // the message is posted as stored.
            if (messageId.isNotEmpty() && reactions.isEmpty() && receivedUsers.isEmpty()) {
                viewModel.fetchReceivedReactions(messageId).addOnFailureListener {
                    viewModel.noteDetailEvent.postValue(message)
                }.addOnSuccessListener { reactionSnapshots: QuerySnapshot ->
                    val uidList = ArrayList<String>()
                    reactionSnapshots.documents.forEach { doc ->
                        val reaction = doc.toObject(Reaction::class.java)
                        if (reaction != null) {
                            reactions.add(reaction)
                            // A reaction without a userID is kept but adds no user to look up.
                            reaction.userID?.let { uidList.add(it) }
                        }
                    }

                    message?.receivedReactions = reactions
                    // With no user IDs there is nothing to look up, so the message is posted with
                    // its reactions only.
                    if (uidList.isEmpty()) {
                        viewModel.noteDetailEvent.postValue(message)
                    } else {
                        viewModel.fetchListUserInfo(uidList).addOnFailureListener {
                            viewModel.noteDetailEvent.postValue(message)
                        }.addOnSuccessListener { userSnapshots: QuerySnapshot ->
                            val receivedUserList: ArrayList<UserInfo> = ArrayList()
                            for (userDoc in userSnapshots) {
                                // A user document that fails to map is logged and skipped, so the
                                // other users are still added.
                                try {
                                    val user = userDoc.toObject(UserInfo::class.java)
                                    receivedUserList.add(user)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                            message?.receivedUsers = receivedUserList
                            viewModel.noteDetailEvent.postValue(message)
                        }
                    }
                }
            } else {
                viewModel.noteDetailEvent.postValue(message)
            }
        } catch (e: Exception) {
            // This catch covers only the work done before the fetches start; the fetch callbacks
            // run later, outside it.
            viewModel.noteDetailEvent.postValue(null)
        }
    }
}
