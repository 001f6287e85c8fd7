/*
 * Builds the Firestore writes and queries for the misses collection and maps its documents back to
 * Misses. sendMisses reserves a generated id first, stores it inside the data as missID, then sets
 * the document under that same id. fetchMisses returns an unexecuted query, and the caller
 * attaches the listener. readMiss turns a snapshot into Misses, or null.
 */
package com.solrilin.notetogether.viewmodel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.Misses
import timber.log.Timber
import java.util.Calendar

class MissesFirestore {
    private val db = Firebase.firestore

    fun sendMisses(
        senderId: String?,
        receiverId: String?,
        createdTime: Long,
        value: Int
    ): Task<Void> {
        val missRef = db.collection("misses")

        // document() only creates a local reference with a fresh id; nothing is written until set.
        val missId = missRef.document().id

        val missData = mutableMapOf<String, Any?>()
        missData["missID"] = missId
        missData["senderID"] = senderId
        missData["receiverID"] = receiverId
        missData["createdTime"] = createdTime
        missData["value"] = value

        return db.collection("misses")
            .document(missId)
            .set(missData)
    }

    fun fetchMisses(
        receiverId: String,
        senderId: String
    ): Query {
        // Only the hour, minute and second are reset, so the cutoff falls one second into the
        // current day. Milliseconds are kept from now.
        val calendarFetchTime = Calendar.getInstance()
        calendarFetchTime[Calendar.HOUR_OF_DAY] = 0
        calendarFetchTime[Calendar.MINUTE] = 0
        calendarFetchTime[Calendar.SECOND] = 1

        return db.collection("misses")
            .whereEqualTo("receiverID", receiverId)
            .whereEqualTo("senderID", senderId)
            .whereGreaterThan("createdTime", calendarFetchTime.timeInMillis / 1000)
            .orderBy("createdTime", Query.Direction.DESCENDING)
    }

    fun readMiss(doc: DocumentSnapshot?): Misses? {
        if (doc == null || !doc.exists()) {
            return null
        }

        return try {
            // Mapping errors are logged and turned into null, so one malformed document does not
            // stop the caller's loop.
            doc.toObject(Misses::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
