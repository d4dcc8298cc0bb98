package backup;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The app's backup on Google Drive: the backup documents live in the app's data folder on the
 * user's Drive.
 */
public final class DriveBackupService {

    /**
     * Setting (block_sp) of the Drive server's root URL ("http://host:port/") that the app's Drive
     * clients use in place of Google's. Empty: Google's.
     */
    public static final String DRIVE_SERVER = "drive_server";

    /** Name of each backup document in the app's data folder. */
    private static final String BACKUP_NAME = "backup.json";

    private final Drive drive;

    public DriveBackupService(Drive drive) {
        this.drive = drive;
    }

    /** The root URL of the Drive server: the {@link #DRIVE_SERVER} setting, else Google's. */
    public static String rootUrl(Context context) {
        String server = context.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString(DRIVE_SERVER, "");
        return TextUtils.isEmpty(server) ? Drive.DEFAULT_ROOT_URL : server;
    }

    /**
     * Stores the backup document as a new file in the app's data folder. Throws IOException when
     * Drive can't be reached or refuses it.
     */
    public void upload(String data) throws IOException {
        File metadata = new File().setName(BACKUP_NAME).setMimeType("application/json")
                .setParents(Collections.singletonList("appDataFolder"));
        drive.files().create(metadata,
                new ByteArrayContent("application/json", data.getBytes(StandardCharsets.UTF_8))).execute();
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
