// Stand-in for Google Sign-In's account (play-services-auth): the members the app calls, by the
// library's names. Made by the sign-in stand-in (GoogleSignIn) for the account a run picked.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.Set;

public final class GoogleSignInAccount {

    private final String email;
    final Set<String> grantedScopes;

    GoogleSignInAccount(String email, Set<String> grantedScopes) {
        this.email = email;
        this.grantedScopes = grantedScopes;
    }

    /** The Android account of the signed-in user. */
    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
