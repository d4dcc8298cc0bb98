// Stand-in for Google Play services' OAuth scope (play-services-basement,
// com.google.android.gms.common.api.Scope): the members the app and the sign-in stand-in call.
package com.google.android.gms.common.api;

public final class Scope {

    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    /** The scope's URI. */
    public String getScopeUri() {
        return uri;
    }
}
