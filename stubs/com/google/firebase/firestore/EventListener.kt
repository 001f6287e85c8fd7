// Small working replacement for Cloud Firestore: the snapshot listener callback.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
