/*
 * Returns FirebaseAuth for the default Firebase app; being private, it is visible only inside this
 * file.
 */
package com.solrilin.notetogether.ui.main

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

private object FirebaseAuthProvider : () -> FirebaseAuth {
    override fun invoke(): FirebaseAuth {
        return Firebase.auth
    }

}
