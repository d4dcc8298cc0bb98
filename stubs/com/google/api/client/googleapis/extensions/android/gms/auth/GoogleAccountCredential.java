// Stand-in for the Google API client's Android credential (google-api-client-android,
// GoogleAccountCredential): the calls the app makes, by the library's names. It only holds the scopes
// and the account; no token is ever fetched here.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoogleAccountCredential {

    private final List<String> scopes;
    private String accountName;

    private GoogleAccountCredential(Collection<String> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    /** A credential for the OAuth 2.0 scopes. */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(scopes);
    }

    /** Chooses the account by name (null for none). */
    public GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }
}
