// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignIn):
// the members the app calls, by the library's names. Sign-in is a Google Play service that can't be had
// here: its page and accounts are standin.GoogleSignInService, where a run picks an account (or cancels).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.GoogleSignInService;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /** The client that builds the sign-in intent for these options. */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    /** The account signed in last for the app, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String account = GoogleSignInService.signedInAccount(context);
        return account == null ? null : new GoogleSignInAccount(account, GoogleSignInService.grantedScopes(context));
    }

    /** Whether the account granted all the scopes; false for no account. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        for (Scope scope : scopes) {
            if (!account.grantedScopes.contains(scope.getScopeUri())) {
                return false;
            }
        }
        return true;
    }

    /** The account a sign-in result carries; a failed task when the page was cancelled (no account). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(GoogleSignInService.EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new Exception("Google sign-in cancelled: not signed in"));
        }
        String granted = data.getStringExtra(GoogleSignInService.EXTRA_GRANTED);
        return Tasks.forResult(new GoogleSignInAccount(account, GoogleSignInService.split(granted == null ? "" : granted)));
    }
}
