/*
 * Runs a three-page guide in a ViewPager2 with left and right arrow buttons, a dot indicator kept
 * in step by GuidePageListener, and back-key paging. On creation it builds a Google sign-in client
 * that asks for email and two Drive scopes. If the last signed-in account already holds the
 * app-data scope, it wraps a Drive client in DriveBackupService. The sign-in flag from f_2 and
 * that permission flag are passed to GuideAdapter, and two result launchers send their results to
 * SignInCallback with indices 0 and 1. restoreBackup parses a JSON backup, stores serial and oem
 * through f_2, and passes the videos, bookmark folders and bookmarks to DaoManager.
 */
package jp.velberia.adblock.ui.guide;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.fishing.GuidePageListener;
import app.fishing.SignInCallback;

import backup.DriveBackupService;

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

import guide.GuideAdapter;
import guide.GuideContext;

import java.util.ArrayList;
import java.util.Arrays;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.view.DotView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ColorIds;
import jp.velberia.adblock.R;

import video.YoutubeVideo;

public class GuideActivity extends AppCompatActivity implements GuideContext, View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public GoogleSignInClient signInClient;
    /**
     * Stays null unless initDriveService has run, which onCreate does only when the Drive app-data
     * scope is already granted.
     */
    public DriveBackupService driveService;

    public ViewPager2 pager;
    public ImageView leftButton;
    public ImageView rightButton;
    public GuideAdapter pagerAdapter;
    /**
     * Zero-based index of the shown page. onClick and onBackPressed move relative to it; apart
     * from the decrement in onBackPressed, nothing in this class writes it.
     */
    public int currentPage = 0;

    public ActivityResultLauncher<Intent> serialInputLauncher;
    public ActivityResultLauncher<Intent> signInLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = findViewById(R.id.guide_pager);

        boolean isSignedIn = f_2.D(this);
        signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build());
        // getLastSignedInAccount gives null when no account has signed in. hasPermissions then
        // returns false, so initDriveService below is reached only with a non-null account.
        GoogleSignInAccount lastSignIn = GoogleSignIn.getLastSignedInAccount(this);
        boolean hasPermission = GoogleSignIn.hasPermissions(lastSignIn,
                new Scope("https://www.googleapis.com/auth/drive.appdata"));
        if (hasPermission) initDriveService(lastSignIn);

        pagerAdapter = new GuideAdapter(this, isSignedIn, hasPermission);
        pager.setAdapter(pagerAdapter);
        // With three pages and a limit of 2, every page stays built from any position; for
        // example, from page 0 both pages 1 and 2 are kept.
        pager.setOffscreenPageLimit(2);

        DotView dotView = findViewById(R.id.dot_view);
        // The count of 3 has to match the number of guide pages for the dots to line up with the
        // pager.
        dotView.setCount(3);
        dotView.setPosition(currentPage);
        dotView.selectedColor = ColorIds.gray_2;
        dotView.unselectedColor = ColorIds.gray_4;
        // The colors are written straight into the fields, so the paint is reset to the unselected
        // color and the view is redrawn by hand.
        dotView.paint.setColor(dotView.getContext().getResources().getColor(dotView.unselectedColor));
        dotView.invalidate();

        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        pager.registerOnPageChangeCallback(new GuidePageListener(this, dotView));

        // registerForActivityResult must run before the activity reaches STARTED, so both
        // launchers are created here rather than when they are needed.
        serialInputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInCallback(this, 0));
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInCallback(this, 1));
    }

    /**
     * Builds an OAuth2 credential for both Drive scopes for the given account. If the account has
     * no Account object, the account name is set to null. The Drive client uses the root URL from
     * DriveBackupService.rootUrl and the app name as its application name, and the result replaces
     * driveService.
     */
    public final void initDriveService(GoogleSignInAccount account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this,
                Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file",
                        "https://www.googleapis.com/auth/drive.appdata"}));
        Account selectedAccount = account.getAccount();
        credential.setSelectedAccountName(selectedAccount == null ? null : selectedAccount.name);
        Drive googleDriveService =
                new Drive.Builder(
                        new NetHttpTransport(),
                        GsonFactory.getDefaultInstance(),
                        credential)
                        .setRootUrl(DriveBackupService.rootUrl(this))
                        .setApplicationName(getString(R.string.app_name))
                        .build();
        driveService = new DriveBackupService(googleDriveService);
    }

    /**
     * Keys read with getString, getInt, getLong, getBoolean or getJSONArray must be present or a
     * JSONException is thrown. Only title and author use optString and fall back to a default.
     * serial and oem are stored before the arrays are parsed, so an error in a later entry leaves
     * those two values written while restoreData is never called.
     */
    public final void restoreBackup(String data) throws JSONException {
        JSONObject object = new JSONObject(data);
        f_2.p0(this, object.getString("serial"));
        f_2.k0(this, object.getInt("oem"));
        JSONArray videoArray = object.getJSONArray("video_list");
        ArrayList<YoutubeVideo> videoList = new ArrayList<>();
        for (int i = 0; i != videoArray.length(); ++i) {
            JSONObject videoObject = videoArray.getJSONObject(i);
            YoutubeVideo data0 = new YoutubeVideo();
            data0.youtubeId = videoObject.getString("youtubeId");
            data0.title = videoObject.optString("title");
            data0.author = videoObject.optString("author");
            data0.timestamp = videoObject.getLong("timestamp");
            data0.isLike = videoObject.getBoolean("isLike");
            data0.isDeleted = videoObject.getBoolean("isDeleted");
            videoList.add(data0);
        }

        JSONArray folderArray = object.getJSONArray("bookmark_folder");
        ArrayList<BookmarkFolderData> folderList = new ArrayList<>();
        for (int i = 0; i != folderArray.length(); ++i) {
            JSONObject folderObject = folderArray.getJSONObject(i);
            BookmarkFolderData data0 = new BookmarkFolderData();
            data0.setId(folderObject.getLong("id"));
            data0.setName(folderObject.getString("name"));
            long parent = folderObject.getLong("parent");
            // A parent of -1 stands for a top-level folder and becomes null; for example, -1 gives
            // null, while 5 gives 5L.
            data0.setParent(parent == -1L ? null : parent);
            folderList.add(data0);
        }

        JSONArray bookmarkArray = object.getJSONArray("bookmark");
        ArrayList<BookmarkData> bookmarkList = new ArrayList<>();
        for (int i = 0; i != bookmarkArray.length(); ++i) {
            JSONObject bookmarkObject = bookmarkArray.getJSONObject(i);
            BookmarkData data0 = new BookmarkData();
            data0.setId(bookmarkObject.getLong("id"));
            data0.setName(bookmarkObject.getString("name"));
            long folder = bookmarkObject.getLong("folder");
            // The same -1 sentinel applies here: a folder of -1 is stored as null, and any other
            // value is kept as the folder id.
            data0.setFolder(folder == -1L ? null : folder);
            data0.setUrl(bookmarkObject.getString("url"));
            bookmarkList.add(data0);
        }

        // All three lists are handed over in a single call, and only after every entry has parsed
        // without error.
        DaoManager.instance.restoreData(videoList, folderList, bookmarkList);
    }

    @Override
    public final void onBackPressed() {
        // On the first page, back leaves the activity as usual. Otherwise it steps one page back;
        // for example, from page 2 it sets currentPage to 1 and shows page 1.
        if (currentPage == 0) {
            super.onBackPressed();
        } else pager.setCurrentItem(--currentPage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left) {
            // There is no bounds check here; ViewPager2 clamps the index to the adapter's range,
            // so pressing left on page 0 stays on page 0.
            pager.setCurrentItem(currentPage - 1);
        } else if (v.getId() == R.id.right) {
            pager.setCurrentItem(currentPage + 1);
        }
    }
}
