// Stand-in for Google Sign-In (play-services-auth): its sign-in intent needs no account picker; a test hands it back as the activity result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        // Nothing is signed out here, whereas Google Sign-In also clears the account the user
        // picked.
        return Tasks.forResult(null);
    }
}
