// Stand-in for Google Play services' OAuth scope (play-services-basement,
// com.google.android.gms.common.api.Scope): the constructor the app calls.
package com.google.android.gms.common.api;

public final class Scope {

    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
