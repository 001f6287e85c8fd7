/*
 * Reads, writes and removes documents in the Firestore "deletions" collection, found by user ID or
 * document ID, and turns snapshots into DeletionItem objects. The lookup and removal methods
 * return null instead of a Task when the key is null or empty, so callers must check before adding
 * listeners. sendDeletionRecord makes the document ID on the device, so the DeletionItem it
 * returns carries that ID before the write finishes.
 */
package com.solrilin.notetogether.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import kotlin.Pair
import timber.log.Timber

class DeletionsFireStore {
    private val db = Firebase.firestore
    private val collection = db.collection("deletions")

    /**
     * Returns null for a null or missing document, or when mapping throws (logged); the document
     * ID is copied into deletionID because it is not stored among the fields.
     */
    fun readDeletionItem(doc: DocumentSnapshot?): DeletionItem? {
        if (doc?.exists() != true) return null
        return try {
            doc.toObject(DeletionItem::class.java)?.also {
                it.deletionID = doc.id
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun fetchDeletionRecordByUserId(userID: String?): Task<QuerySnapshot>? {
        if (userID.isNullOrEmpty()) return null
        // limit(1) means only one matching record comes back, even if the user has several.
        return collection.whereEqualTo("userID", userID).limit(1).get()
    }

    fun fetchDeletionRecordById(id: String?): Task<DocumentSnapshot>? {
        if (id.isNullOrEmpty()) return null
        return collection.document(id).get()
    }

    fun removeDeletionRecordById(id: String?): Task<Void>? {
        if (id.isNullOrEmpty()) return null
        return collection.document(id).delete()
    }

    fun sendDeletionRecord(
        userID: String,
        email: String,
        reasons: List<String>,
    ): Pair<Task<Void>, DeletionItem> {
        // document() with no path creates a new random ID locally; it is reused for both the write
        // and the returned item.
        val deletionID = collection.document().id
        // Seconds, not milliseconds; deleteTime and createdTime get the same value.
        val time = System.currentTimeMillis() / 1000
        val toAdd = mapOf(
            "userID" to userID,
            "deleteTime" to time,
            "createdTime" to time,
            "email" to email,
            "reasons" to reasons
        )
        Timber.d("DeletionsFireStore sendDeletionRecord: $toAdd")

        val task = collection.document(deletionID).set(toAdd)
        return Pair(
            task,
            DeletionItem(time, email, reasons, userID, deletionID, time)
        )
    }

    companion object {
        private const val TAG = "DeletionsFireStore"
    }
}
