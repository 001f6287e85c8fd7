/*
 * Starts Google sign-in from the profile screen, building the sign-in client only once and keeping
 * it on the view model so later calls reuse it.
 */
package com.solrilin.notetogether.ui.profile

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.login.RC_SIGN_IN

internal class ProfileGoogleSignInAction(private val fragment: ProfileFragment) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        try {
            // Only the first call builds a client, and every later call goes straight to the
            // stored one.
            if (fragment.viewModel.googleSignInClient == null) {
                // Asking for an ID token and the email address makes both available in the sign-in
                // result.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                fragment.viewModel.googleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso)
            }
            fragment.viewModel.googleSignInClient?.let {
                // Signing out first makes the account picker appear again instead of silently
                // reusing the account chosen last time.
                it.signOut()
                val intent = it.signInIntent
                // The result comes back through onActivityResult with request code RC_SIGN_IN,
                // which the handler there must match.
                fragment.startActivityForResult(intent, RC_SIGN_IN)
            }
        } catch (ex: Exception) {
        }
    }
}
