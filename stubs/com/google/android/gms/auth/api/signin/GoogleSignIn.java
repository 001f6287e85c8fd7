// Stand-in for Google Sign-In (play-services-auth): a sign-in result gives a fresh local account with an id token.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    // The status code Google sign-in reports when the user backs out.
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    // Only the client's own sign-in intent, handed back as the result, signs in; anything else is a cancel.
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null || !ACTION_SIGN_IN.equals(data.getAction())) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String id = UUID.randomUUID().toString();
        // Always carries an id token and email here; the SDK fills these only when the sign-in
        // options requested them.
        return Tasks.forResult(new GoogleSignInAccount(
                id, "local-id-token-" + id, "Google User", "user-" + id.substring(0, 8) + "@example.com"));
    }
}
