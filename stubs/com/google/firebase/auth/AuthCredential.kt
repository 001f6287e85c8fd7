// Stand-in for Firebase Auth: a sign-in credential (the stand-in checks no token).
package com.google.firebase.auth

class AuthCredential internal constructor()
