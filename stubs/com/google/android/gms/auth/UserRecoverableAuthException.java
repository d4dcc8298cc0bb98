// Stand-in for Google Play services' auth failure that the user can mend (play-services-auth), by the
// library's names: its intent opens the page where the user does so.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** The intent of the page where the user mends it. */
    public Intent getIntent() {
        return intent;
    }
}
