// Stand-in for Firebase Auth: a local sign-in; each sign-in makes a user with a fresh random uid, signOut clears it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Each sign-in makes a new uid, where Firebase returns the signed-in anonymous user or the
     * credential's account again.
     */
    fun signInAnonymously(): Task<AuthResult> = signIn(FirebaseUser(newUid(), true))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn(FirebaseUser(newUid(), false))

    fun signOut() {
        currentUser = null
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    private fun newUid(): String = (1..28).map { UID_CHARS.random() }.joinToString("")

    companion object {
        private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
