/*
 * Builds a Firestore query for a user's active groups and maps returned snapshots to Groups
 * objects carrying their document ID.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import timber.log.Timber

class GroupFirestore() {
    private val db = Firebase.firestore

    fun fetchActiveGroups(userId: String): Query {
        return db.collection("groups")
            .whereArrayContains("members", userId)
            .whereEqualTo("isActived", true)
            .limit(10)
    }

    fun readGroup(doc: DocumentSnapshot?): Groups? {
        // A null doc is not caught here but still yields null below.
        if (doc?.exists() == false) {
            return null
        }
        return try {
            val group = doc?.toObject(Groups::class.java)
            group?.groupID = doc?.id
            return group
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
