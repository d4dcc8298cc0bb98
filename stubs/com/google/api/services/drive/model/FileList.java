// Stand-in for the Google Drive v3 file list (google-api-services-drive): the getter the app calls.
package com.google.api.services.drive.model;

import java.util.List;

public class FileList {

    private List<File> files;

    /** The files of this page. */
    public List<File> getFiles() {
        return files;
    }
}
