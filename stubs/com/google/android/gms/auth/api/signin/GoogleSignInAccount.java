// Stand-in for Google Sign-In's account (play-services-auth): the members the app calls. Nothing here
// signs in, so no instance is ever made.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {

    private final Account account;

    private GoogleSignInAccount(Account account) {
        this.account = account;
    }

    /** The Android account of the signed-in user, or null. */
    public Account getAccount() {
        return account;
    }
}
