// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignIn):
// the members the app calls, by the library's names. Sign-in is a Google Play service that can't be had
// here: no account is ever signed in, and a sign-in result always ends as not signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /** The client that builds the sign-in intent for these options. */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account signed in last: none here. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    /** Whether the account granted the scopes; false for no account, as in the library. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }

    /** The account a sign-in result carries: here always a failed task (not signed in). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new Exception("Google sign-in is not available: not signed in"));
    }
}
