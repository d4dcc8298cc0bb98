// Stand-in for Google Play services' token source (play-services-auth, GoogleAuthUtil): the calls the
// Drive client's credential (google-api-client-android's GoogleAccountCredential) makes, by the library's
// names. Tokens come from the sign-in stand-in (standin.GoogleSignInService): one for the account signed
// in for the app, when it granted the scopes.
package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import standin.GoogleSignInService;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    /**
     * The OAuth token of the account for the scope ("oauth2:" and the scope URIs, space-separated).
     * Throws UserRecoverableAuthException when the account has not granted the scopes to the app
     * (its intent is the sign-in page), GoogleAuthException when no such account is signed in.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || !accountName.equals(GoogleSignInService.signedInAccount(context))) {
            throw new GoogleAuthException("account not signed in: " + accountName);
        }
        String token = GoogleSignInService.token(context, accountName,
                GoogleSignInService.split(scope.replaceFirst("^oauth2:", "")));
        if (token == null) {
            throw new UserRecoverableAuthException("scopes not granted: " + scope,
                    new Intent(GoogleSignInService.SIGN_IN_ACTION).setPackage("com.google.android.gms"));
        }
        return token;
    }

    /** Drops a cached token; the stand-in caches none, and its tokens stay valid. */
    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }
}
