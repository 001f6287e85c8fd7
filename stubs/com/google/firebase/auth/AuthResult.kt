// Stand-in for Firebase Auth: the result of a sign-in or link.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
