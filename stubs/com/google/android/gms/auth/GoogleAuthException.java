// Stand-in for Google Play services' auth failure (play-services-auth), by the library's name: thrown by
// the GoogleAuthUtil stand-in, caught by the Drive client's credential.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
