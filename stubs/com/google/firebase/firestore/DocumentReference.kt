// Small working replacement for Cloud Firestore: one document of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Replaces the whole document with a map or an object (mapped as Firestore maps beans). */
    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        val fields = CustomClassMapper.encode(data) as Map<String, Any?>
        // A FieldValue is dropped here; Firestore rejects FieldValue.delete() in set() without
        // merge.
        firestore.write(collectionPath, id, fields.filterValues { it !is FieldValue })
        return Tasks.forResult(null)
    }

    /** Changes the given fields of an existing document; FieldValue.delete() removes a field. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = firestore.read(collectionPath, id)?.toMutableMap()
            ?: return Tasks.forException(
                FirebaseFirestoreException("NOT_FOUND: No document to update: $collectionPath/$id")
            )
        for ((key, value) in data) {
            // Keys are whole top-level field names here; Firestore reads a dotted key as a path
            // into nested maps.
            if (value is FieldValue) fields.remove(key) else fields[key] = CustomClassMapper.encode(value)
        }
        firestore.write(collectionPath, id, fields)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.write(collectionPath, id, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var first = true
        var last: Map<String, Any?>? = null
        return firestore.watch {
            val snapshot = snapshot()
            if (first || snapshot.data != last) {
                first = false
                last = snapshot.data
                listener.onEvent(snapshot, null)
            }
        }
    }

    private fun snapshot() = DocumentSnapshot(this, firestore.read(collectionPath, id))
}
