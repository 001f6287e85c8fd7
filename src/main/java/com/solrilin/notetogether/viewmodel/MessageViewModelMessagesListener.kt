/*
 * Maps a Firestore query of message documents to Message objects and hands the list to a callback.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.QuerySnapshot
import com.solrilin.notetogether.base_lib.data.local.entry.Message

internal class MessageViewModelMessagesListener(private val onResponse: (List<Message>) -> Unit
): (QuerySnapshot) -> Unit {
    override fun invoke(messagesSnapshots: QuerySnapshot) {
        // An empty result still calls the callback, with a new empty list.
        if (messagesSnapshots.size() == 0) {
            onResponse(ArrayList())
        } else {
            val messages = ArrayList<Message>()
            for (messageDoc in messagesSnapshots) {
                val message = messageDoc.toObject(Message::class.java)
                // Stores the Firestore document ID on the message as its messageID.
                message.messageID = messageDoc.id
                messages.add(message)
            }
            onResponse(messages)
        }
    }
}
