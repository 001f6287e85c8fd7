// Small working replacement for Firebase Storage: keeps the bytes under the app's files folder (filesDir/firebase-storage/<path>).
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor() {
    /** The root of every path. Like the real client, this needs the default FirebaseApp to be initialised. */
    internal val root: File
        get() = File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-storage")

    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}
