// Small working replacement for Cloud Firestore: the sentinel that update() takes to remove a field.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {
    private object Delete : FieldValue()

    companion object {
        @JvmStatic
        fun delete(): FieldValue = Delete
    }
}
