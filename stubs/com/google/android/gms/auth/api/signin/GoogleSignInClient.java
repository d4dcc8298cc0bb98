// Stand-in for Google Sign-In's client (play-services-auth): the sign-in intent and sign-out, by the
// library's names. The intent opens Google's sign-in page outside the app (standin.GoogleSignInService
// answers it), asking for the options' scopes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.GoogleSignInService;

public final class GoogleSignInClient {

    private final Context context;
    final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The intent that opens Google's sign-in page (in Google Play services). */
    public Intent getSignInIntent() {
        String[] scopes = new String[options.scopes.size()];
        for (int i = 0; i < scopes.length; i++) {
            scopes[i] = options.scopes.get(i).getScopeUri();
        }
        return new Intent(GoogleSignInService.SIGN_IN_ACTION).setPackage("com.google.android.gms")
                .putExtra(GoogleSignInService.EXTRA_SCOPES, scopes);
    }

    /** Signs the app's account out. */
    public Task<Void> signOut() {
        GoogleSignInService.signOut(context);
        return Tasks.forResult(null);
    }
}
