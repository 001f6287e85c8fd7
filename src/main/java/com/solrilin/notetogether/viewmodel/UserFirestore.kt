/*
 * Builds, without running, a query for "userInfo" documents whose userID field matches any of the
 * given IDs.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class UserFirestore {
    private val db = Firebase.firestore


    fun fetchUserInfoWithList(userIds: List<String>): Query {
        return db.collection("userInfo").whereIn("userID", userIds)
    }
}
