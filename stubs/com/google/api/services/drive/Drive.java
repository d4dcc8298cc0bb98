// Stand-in for the Google Drive v3 client (google-api-services-drive, com.google.api.services.drive.Drive):
// the builder and the file calls the app makes, by the library's names. Drive is a Google service that
// can't be reached here: every request fails with an IOException, as an unreachable server does.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.io.OutputStream;

public class Drive {

    private final String applicationName;

    Drive(String applicationName) {
        this.applicationName = applicationName;
    }

    /** The files collection. */
    public Files files() {
        return new Files();
    }

    public class Files {

        /** Lists the user's files. */
        public List list() {
            return new List();
        }

        /** Gets one file by id. */
        public Get get(String fileId) {
            return new Get();
        }

        public class List {

            public List setSpaces(String spaces) {
                return this;
            }

            public List setOrderBy(String orderBy) {
                return this;
            }

            public List setPageSize(Integer pageSize) {
                return this;
            }

            /** Sends the request: Drive can't be reached here. */
            public FileList execute() throws IOException {
                throw new IOException("Google Drive can't be reached (" + applicationName + ")");
            }
        }

        public class Get {

            /** Downloads the file's content: Drive can't be reached here. */
            public void executeMediaAndDownloadTo(OutputStream out) throws IOException {
                throw new IOException("Google Drive can't be reached (" + applicationName + ")");
            }
        }
    }

    public static final class Builder {
        private String applicationName;

        public Builder(NetHttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public Drive build() {
            return new Drive(applicationName);
        }
    }
}
