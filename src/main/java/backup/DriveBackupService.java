package backup;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's backup on Google Drive: the backup documents live in the app's data folder on the
 * user's Drive.
 */
public final class DriveBackupService {

    private final Drive drive;

    public DriveBackupService(Drive drive) {
        this.drive = drive;
    }

    /**
     * The content of the newest backup in the app's data folder, or "" when there is none.
     * Throws IOException when Drive can't be reached.
     */
    public String fetchLatest() throws IOException {
        FileList files = drive.files().list().setSpaces("appDataFolder")
                .setOrderBy("modifiedTime desc").setPageSize(1).execute();
        if (files.getFiles() == null || files.getFiles().isEmpty()) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        drive.files().get(files.getFiles().get(0).getId()).executeMediaAndDownloadTo(out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
