/*
 * Supplies the default FirebaseStorage instance as a no-argument function that callers invoke.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.storage.FirebaseStorage

internal object MessageViewModelFirebaseStorage: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
       return FirebaseStorage.getInstance()
    }
}
