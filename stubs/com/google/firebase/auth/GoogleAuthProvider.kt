// Stand-in for Firebase Auth: makes a Google credential from the sign-in tokens (not checked).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential()
}
