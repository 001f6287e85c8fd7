// Small working replacement for Cloud Firestore: a collection of the in-memory store.
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath) {

    /** A reference with a new random 20-character id; nothing is written until set() is called. */
    fun document(): DocumentReference =
        document((1..20).map { AUTO_ID_CHARS.random() }.joinToString(""))

    /**
     * A slash stays in the id here; Firestore reads it as a subcollection path.
     */
    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, collectionPath, documentPath)

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
