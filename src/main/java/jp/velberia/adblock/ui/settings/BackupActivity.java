/*
 * Lets the user sign in with a Google account that grants Drive access, then back up app data to
 * Drive. onCreate builds the sign-in client and checks whether the last signed-in account already
 * holds the appdata scope. If it does, onCreate builds the Drive client through initDriveService.
 * The signedIn flag and the backupService field then decide what a click on the drive row does: it
 * either launches the sign-in intent through signInLauncher or runs a BackupTask on the
 * application's executor. buildBackupJson gathers the saved YouTube videos, bookmark folders and
 * bookmarks from DaoManager into one JSON string.
 */
package jp.velberia.adblock.ui.settings;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.v0_2;

import backup.DriveBackupService;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.Arrays;
import java.util.List;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import app.ui.listeners.ViewClickDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.velberia.adblock.R;

import app.ui.handlers.BackupTask;
import app.ui.handlers.GoogleSignInHandler;

import video.YoutubeVideo;

public class BackupActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE;
    /**
     * Built once in onCreate; its sign-in intent is what signInLauncher starts when the user is
     * not signed in.
     */
    public GoogleSignInClient signInClient;
    /**
     * Stays null until initDriveService runs; onClick starts a backup only when it is set.
     */
    public DriveBackupService backupService;
    /**
     * True only when the last account holds the Drive appdata scope; onClick and updateStatusText
     * read it to choose between sign-in and backup.
     */
    public boolean signedIn = false;
    public TextView detailText;
    public TextView buttonText;
    public ActivityResultLauncher<Intent> signInLauncher;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(R.string.settings_backup);
            titleBar.setDisplayShowHomeEnabled(true);
            titleBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 14));
        }
        this.detailText = (TextView) findViewById(R.id.backup_detail);
        this.buttonText = (TextView) findViewById(R.id.button_text);
        findViewById(R.id.drive).setOnClickListener(this);
        // Requests the email plus the Drive file and appdata scopes; initDriveService asks for the
        // same two scopes when it builds its credential.
        this.signInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build());
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this);
        // Only the appdata scope is checked, so an account that granted just the file scope still
        // counts as not signed in.
        this.signedIn = GoogleSignIn.hasPermissions(lastSignedInAccount, new Scope[]{new Scope("https://www.googleapis.com/auth/drive.appdata")});
        if (this.signedIn) {
            initDriveService(lastSignedInAccount);
        }
        updateStatusText();
        // Registered here because the Activity Result API needs launchers registered before the
        // activity is started; the sign-in result is passed to GoogleSignInHandler.
        this.signInLauncher = registerForActivityResult(new v0_2(2), new GoogleSignInHandler(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.drive) {
            if (this.signedIn) {
                // When signed in but with no Drive client, the click does nothing.
                if (this.backupService != null) {
                    ProgressDialog dialog = d_2.S(this);
                    // The backup runs on the application's executor rather than the main thread,
                    // and the dialog is handed to the task.
                    MainApplication.instance.executor.execute(new BackupTask(this, dialog, 0));
                    return;
                }
                return;
            }
            // Not signed in: the sign-in screen's result comes back through the launcher
            // registered in onCreate.
            this.signInLauncher.launch(this.signInClient.getSignInIntent());
        }
    }

    /**
     * The label pair follows signedIn, so call this again whenever the flag changes, as onCreate
     * does once its initial check is done.
     */
    public final void updateStatusText() {
        if (this.signedIn) {
            this.detailText.setText(R.string.backup_detail_sign_in);
            this.buttonText.setText(R.string.backup_drive);
            return;
        }
        this.detailText.setText(R.string.backup_detail_not_sign_in);
        this.buttonText.setText(R.string.backup_login);
    }

    public final void initDriveService(GoogleSignInAccount account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Arrays.asList("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata"));
        Account signedAccount = account.getAccount();
        // If the sign-in account has no Account object, the selected account name is set to null.
        credential.setSelectedAccountName(signedAccount == null ? null : signedAccount.name);
        // The root URL comes from DriveBackupService.rootUrl and the application name from the
        // app_name string.
        Drive drive = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential).setRootUrl(DriveBackupService.rootUrl(this)).setApplicationName(getString(R.string.app_name)).build();
        this.backupService = new DriveBackupService(drive);
    }

    /**
     * Produces one JSON object with the keys serial, oem, video_list, bookmark_folder and
     * bookmark; any JSONException from put is thrown to the caller.
     */
    public final String buildBackupJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("serial", f_2.M(this));
        json.put("oem", f_2.A(this));
        List<YoutubeVideo> videoList = DaoManager.instance.fetchYoutubeVideoList();
        JSONArray videoArray = new JSONArray();
        // Every video the DAO returns is written, with its isDeleted flag as stored.
        for (YoutubeVideo youtubeVideo : videoList) {
            JSONObject videoJson = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null
            // youtubeId, title or author leaves that key out of the entry.
            videoJson.put("youtubeId", youtubeVideo.youtubeId);
            videoJson.put("title", youtubeVideo.title);
            videoJson.put("author", youtubeVideo.author);
            videoJson.put("timestamp", youtubeVideo.timestamp);
            videoJson.put("isLike", youtubeVideo.isLike);
            videoJson.put("isDeleted", youtubeVideo.isDeleted);
            videoArray.put(videoJson);
        }
        json.put("video_list", videoArray);
        List<BookmarkFolderData> folderList = DaoManager.instance.fetchAllBookmarkFolder();
        List<BookmarkData> bookmarkList = DaoManager.instance.fetchAllBookmark();
        JSONArray folderArray = new JSONArray();
        for (BookmarkFolderData bookmarkFolderData : folderList) {
            String name = "";
            JSONObject folderJson = new JSONObject();
            folderJson.put("id", bookmarkFolderData.getId());
            // A null or empty folder name is written as an empty string, never left out.
            if (!TextUtils.isEmpty(bookmarkFolderData.getName())) {
                name = bookmarkFolderData.getName();
            }
            folderJson.put("name", name);
            // A folder with no parent gets -1; for example, a top-level folder named News with id
            // 5 becomes {"id":5,"name":"News","parent":-1}.
            folderJson.put("parent", bookmarkFolderData.getParent() != null ? bookmarkFolderData.getParent().longValue() : -1L);
            folderArray.put(folderJson);
        }
        json.put("bookmark_folder", folderArray);
        JSONArray bookmarkArray = new JSONArray();
        for (BookmarkData bookmarkData : bookmarkList) {
            JSONObject bookmarkJson = new JSONObject();
            bookmarkJson.put("id", bookmarkData.getId());
            bookmarkJson.put("name", TextUtils.isEmpty(bookmarkData.getName()) ? "" : bookmarkData.getName());
            // The same -1 rule applies to a bookmark that is in no folder; the url is written as
            // returned, so a null url drops that key.
            bookmarkJson.put("folder", bookmarkData.getFolder() != null ? bookmarkData.getFolder().longValue() : -1L);
            bookmarkJson.put("url", bookmarkData.getUrl());
            bookmarkArray.put(bookmarkJson);
        }
        json.put("bookmark", bookmarkArray);
        return json.toString();
    }
}
