/*
 * Supplies the default Firebase app's FirebaseAuth instance each time it is invoked.
 */
package com.solrilin.notetogether.ui.profile

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

internal object ProfileFragmentAuthProvider : () -> FirebaseAuth {
    override fun invoke(): FirebaseAuth {
        return Firebase.auth
    }
}
