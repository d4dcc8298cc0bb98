// Stand-in for Google Play services' "services missing" failure (play-services-auth), by the library's
// names; the Drive client's credential catches it. The stand-ins never throw it.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {

    private final int connectionStatusCode;

    GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    /** The status of Google Play services on the device. */
    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
