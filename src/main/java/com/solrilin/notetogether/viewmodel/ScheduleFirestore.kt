/*
 * Wraps Firestore access to the schedules collection: creating, querying, updating, deleting and
 * parsing schedule notes. Writes return Tasks and queries return unexecuted Query objects, so
 * callers attach listeners and handle the results. createScheduleNote uses one generated id as
 * both the document key and the scheduleID field, and readSchedule takes the id from doc.id on
 * read. The two fetchScheduledNotes overloads differ by their second parameter: one matches an
 * exact createdTime, the other a list of groups, with no ordering.
 */
package com.solrilin.notetogether.viewmodel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.Schedule
import timber.log.Timber

class ScheduleFirestore {
    companion object {
        private const val TAG = "ActionFirestore"
    }

    private val db = Firebase.firestore

    fun createScheduleNote(
        userId: String,
        content: String,
        createdTime: Long,
        scheduledTime: Long,
        groupId: String
    ): Task<Void> {
        val actionRef = db.collection("schedules")

        // document() only generates an id locally; the note is stored by the set call below.
        val scheduleId = actionRef.document().id

        val scheduleData = mutableMapOf<String, Any>()
        scheduleData["scheduleID"] = scheduleId
        scheduleData["content"] = content
        scheduleData["createdTime"] = createdTime
        scheduleData["scheduledTime"] = scheduledTime
        scheduleData["senderID"] = userId
        scheduleData["groupID"] = groupId

        return db.collection("schedules")
            .document(scheduleId)
            .set(scheduleData)
    }

    // scheduler
    fun fetchScheduleNotes(
        userId: String,
        groupIds: List<String>
    ): Query {
        // Firestore rejects an empty whereIn list and caps its length, so groupIds must be
        // non-empty and short. Combining these filters with orderBy on scheduledTime needs a
        // composite index.
        return db.collection("schedules")
            .whereIn("groupID", groupIds)
            .whereEqualTo("senderID", userId)
            .orderBy("scheduledTime", Query.Direction.DESCENDING)
    }

    fun fetchScheduledNotes(
        userId: String,
        createdTime: Long
    ): Query {
        // Matching createdTime exactly finds the note created in one call, given the same
        // timestamp value that was passed to createScheduleNote.
        return db.collection("schedules")
            .whereEqualTo("senderID", userId)
            .whereEqualTo("createdTime", createdTime)
    }

    fun fetchScheduledNotes(
        userId: String,
        groupIds: List<String>
    ): Query {
        return db.collection("schedules")
            .whereIn("groupID", groupIds)
            .whereEqualTo("senderID", userId)
    }

    fun deleteScheduledNote(scheduleId: String): Task<Void> {
        return db.collection("schedules").document(scheduleId).delete()
    }

    fun readSchedule(doc: DocumentSnapshot?): Schedule? {
        if (doc == null || !doc.exists()) {
            return null
        }

        return try {
            val schedule = doc.toObject(Schedule::class.java)
            // Copying doc.id keeps scheduleID correct even when the stored field is missing or
            // differs.
            schedule?.scheduleID = doc.id
            return schedule
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * update changes only these two fields and leaves the others intact. Unlike set, it fails when
     * the document does not exist.
     */
    fun updateScheduledNote(scheduleId: String, scheduledTime: Long): Task<Void> {
        val scheduleData = mutableMapOf<String, Any>()
        scheduleData["scheduleID"] = scheduleId
        scheduleData["scheduledTime"] = scheduledTime

        return db
            .collection("schedules")
            .document(scheduleId)
            .update(scheduleData)
    }
}
