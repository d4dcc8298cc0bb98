// Stand-in for the Google Drive v3 scopes (google-api-services-drive), by the library's names and values.
package com.google.api.services.drive;

public final class DriveScopes {

    private DriveScopes() {
    }

    /** Files the app created or opened. */
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";

    /** The app's own data folder. */
    public static final String DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata";
}
