// Stand-in for Google Sign-In's client (play-services-auth): the sign-in intent, by the library's names.
// The intent goes to Google Play services, outside the app; nothing answers it here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {

    final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The intent that opens Google's account chooser (in Google Play services). */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
