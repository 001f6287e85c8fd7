// Stand-in for Firebase Auth: the signed-in user (local only: no name, photo or email comes with it).
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(val uid: String, isAnonymous: Boolean) {
    @Volatile
    var isAnonymous: Boolean = isAnonymous
        private set

    val displayName: String? get() = null

    val photoUrl: Uri? get() = null

    /** Links a credential to this user: the uid stays, and the user is no longer anonymous. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Never fails here; Firebase refuses a credential already linked to another user.
        isAnonymous = false
        return Tasks.forResult(AuthResult(this))
    }
}
