/*
 * Adds the sender's profile and a reaction to one message from a batch of query results, then
 * appends the message to a result list. Each instance handles one message, but all instances share
 * resList and messageSize. Whichever call brings the list to the expected size posts it to
 * receivedMessage.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

internal class ReceivedNotesCallback(
    private val messageInfo: Message,
    private val resList: ArrayList<Message>,
    private val messageSize: AtomicInteger,
    private val viewModel: MessageViewModel,
    private val messageId: String,
    private val userId: String
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        for (o in list) {
            if (o is DocumentSnapshot) {
                val info =
                    o.toObject(UserInfo::class.java)
                        ?: UserInfo(userID = messageInfo.senderID!!)
                messageInfo.senderAvatar = info.avatar
                // Without a display name, fall back to the start of the sender id
                messageInfo.senderName = if (info.displayName.isNullOrEmpty()) {
                    // This throws if the sender ID is shorter than six characters.
                    messageInfo.senderID!!.substring(0, 6)
                } else {
                    info.displayName
                }
            } else if (o is QuerySnapshot) {
                // Each reaction document is applied in turn, so with several documents the last
                // one wins. Missing message or user IDs are filled from the constructor values.
                o.documents.forEach { documentSnapshot ->
                    documentSnapshot.toObject(Reaction::class.java)?.apply {
                        reactionID = documentSnapshot.id
                        if (messageID.isNullOrEmpty()) messageID = messageId
                        if (userID.isNullOrEmpty()) userID = userId
                        messageInfo.reaction = this
                    }
                }
            }
        }
        Timber.d("received note ${messageInfo.messageID}")
        resList.add(messageInfo)
        // The check is equality, so the post fires when the size hits the target exactly. For
        // example, with messageSize 3, the third append posts the list.
        if (resList.size == messageSize.get()) {
            this@ReceivedNotesCallback.viewModel.receivedMessage.postValue(resList)
        }
    }
}
