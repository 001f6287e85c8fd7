// Small working replacement for Cloud Firestore: detaches a snapshot listener.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
