/*
 * Works on Firestore's "actions" collection. sendAction writes a new document under a locally made
 * id. fetchUnRead builds the query for a receiver's unread actions. markReadAction sets a
 * document's isRead flag. fetchActionDetail loads one document and readAction maps it. Each method
 * returns the Task or Query for the caller to listen on; nothing here waits for the result.
 */
package com.solrilin.notetogether.viewmodel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.action.ActionItem
import timber.log.Timber

class ActionFirestore {
    private val db = Firebase.firestore

    /**
     * Writes a new unread action and returns the write with the action's id.
     */
    fun sendAction(sender: UserInfo, receiver: UserInfo, actionItem: ActionItem): Pair<Task<Void>, String> {
        val actionRef = db.collection("actions")
        // document() with no path makes a new random id locally. The same id names the document
        // and fills "actionID", so the two always match.
        val actionId = actionRef.document().id
        val actionData = mutableMapOf<String, Any>(
            "actionID" to actionId,
            "createdTime" to System.currentTimeMillis() / 1000,
            "isRead" to false,
            "receiverID" to receiver.userID,
            "senderID" to sender.userID,
            "type" to actionItem.type.name
        )
        return actionRef.document(actionId).set(actionData) to actionId
    }

    /**
     * Only builds the query. It matches documents whose isRead is stored as false, so a document
     * without the field is not returned.
     */
    fun fetchUnRead(receiver: UserInfo): Query {
        return db.collection("actions")
            .whereEqualTo("receiverID", receiver.userID)
            .whereEqualTo("isRead", false)
    }

    /**
     * Returns null when the action has no id.
     */
    fun markReadAction(action: Action): Task<Void>? {
        val actionId = action.actionID
        // A null or empty id gives null and performs no write.
        if (actionId.isNullOrEmpty()) return null
        return db.collection("actions").document(actionId).update(mapOf<String, Any>("isRead" to true))
    }

    fun fetchActionDetail(actionId: String): Task<DocumentSnapshot>? {
        // Returns null for an empty id, so no empty document path is built.
        if (actionId.isEmpty()) return null
        return db.collection("actions").document(actionId).get()
    }

    /**
     * Returns null for a missing or unmappable document; the read flag comes from the stored
     * "isRead" field.
     */
    fun readAction(doc: DocumentSnapshot?): Action? {
        if (doc == null || !doc.exists()) return null
        return try {
            doc.toObject(Action::class.java)?.also {
                // The document name overrides any mapped actionID.
                it.actionID = doc.id
                // A missing or non-Boolean field gives false.
                it.isRead = doc["isRead"] as? Boolean ?: false
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
