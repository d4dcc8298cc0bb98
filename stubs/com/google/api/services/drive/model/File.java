// Stand-in for the Google Drive v3 file metadata (google-api-services-drive): the getter the app calls.
package com.google.api.services.drive.model;

public class File {

    private String id;

    /** The file's id. */
    public String getId() {
        return id;
    }
}
