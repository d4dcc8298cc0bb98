/*
 * Lets the user sign in to Google with Drive file and app-data scopes and, once sign-in succeeds,
 * hands a Drive client to a background upload task. onCreate builds the sign-in client, sets the
 * signed-in flag from the last account and registers the result launcher. The Compose content
 * reads isSignedIn and the three dialog states, so changing any of them redraws the screen. A
 * sign-in result builds a DriveBackupService through initDriveService, then queues a task that
 * gets the service and this activity. buildBackupJson reads videos, folders and bookmarks from the
 * DAO and returns one JSON string.
 */
package jp.velberia.adblock.ui_elrorix.setting

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.v0_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import backup.DriveBackupService
import video.YoutubeVideo
import jp.velberia.adblock.R
import app.ui.lambda.AdBlockDialogs
import app.tasks.TaskRunnable
import jp.velberia.adblock.MainApplication
import ui.theme.AppColors

/**
 * Settings screen for backing up app data to Google Drive.
 */
class ElroRixBackupActivity : ComponentActivity() {

    /**
     * Backed by Compose state, so the description text and the button label switch when it flips.
     * onCreate sets it from Drive app-data permission, a successful sign-in result sets it true,
     * and sign-out sets it false.
     */
    var isSignedIn by mutableStateOf(false)

    // Compose content
    @Composable
    fun BackupContent(innerPadding: PaddingValues) {
        // isSignedIn is read from Activity property — compose tracks it via mutableStateOf
        val signedIn = isSignedIn

        // The column holds the title, the description and one button; the dialogs below sit
        // outside it, so they overlay the whole screen.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(color = AppColors.background)
        ) {

            Text(
                text = stringResource(id = R.string.backup_title),
                modifier = Modifier
                    .padding(16.dp),
                color = AppColors.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            // ── State-based description text ──────────────────────────
            val detailText = if (signedIn) {
                // Chosen only when isSignedIn was true at composition.
                stringResource(id = R.string.backup_detail_sign_in)
            } else {
                stringResource(id = R.string.backup_detail_not_sign_in)
            }

            Text(
                text = detailText,
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                color = AppColors.onBackground,
                fontSize = 16.sp
            )

            // ── Action button ────────────────────────────────────────
            Button(
                onClick = {
                    if (isSignedIn) {
                        // The flag is cleared locally at once rather than after the returned
                        // sign-out task finishes; driveService keeps its current value.
                        signInClient.signOut()
                        isSignedIn = false
                    } else {
                        // Opens the Google account picker; the outcome arrives in the callback
                        // registered in onCreate, not here.
                        signInLauncher.launch(signInClient.signInIntent)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(16.dp)
            ) {
                // Reads isSignedIn directly: true gives the sign-out label, false the sign-in
                // label.
                Text(
                    text = getString(if (isSignedIn) R.string.backup_btn_sign_out else R.string.backup_btn_sign_in)
                )
            }
        }

        // The error dialog below is shown while statusMessage is non-empty; dismissing it clears
        // the message.
        AdBlockDialogs.LoadingDialog(isDialogShown.value)

        // ── Error dialog ─────────────────────────────────────────
        AdBlockDialogs.NoticeDialog(
            visible     = statusMessage.value.isNotEmpty(),
            message     = statusMessage.value,
            ok          = { statusMessage.value = "" }
        )

        // ── Backup data error dialog ─────────────────────────────
        if (hasDataError.value) {
            // This dialog is composed only while hasDataError is true; cancel resets the flag,
            // which removes the dialog on the next composition.
            val title       = getString(R.string.backup_data_error)
            val confirmText = R.string.support_feedback_button
            AdBlockDialogs.AdDialog(
                message          = title,
                confirmRes       = confirmText,
                ok               = { },
                cancel           = { hasDataError.value = false }
            )
        }
    }

    // ── Google Sign-in ────────────────────────────────────────────────────────
    lateinit var signInClient: GoogleSignInClient

    // Drive service wrapper
    var driveService: DriveBackupService? = null

    /**
     * Meant to hold a JSON error for later use; nothing in this class assigns it.
     */
    var jsonError: JSONException? = null

    /**
     * Must be assigned in onCreate before any click reaches the button handler, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var signInLauncher: ActivityResultLauncher<Intent>

    // In-progress state
    val isDialogShown = mutableStateOf(false)

    // Error message state
    val statusMessage = mutableStateOf("")

    // Backup data error dialog
    val hasDataError = mutableStateOf(false)

    /** Serializes videos, bookmark folders and bookmarks into the backup JSON. */
    @Throws(JSONException::class)
    fun buildBackupJson(): String {
        // Written when a folder or bookmark has no parent, so every entry carries a numeric parent
        // or folder field. For example, a top-level folder whose parent is null is written with
        // parent -1.
        val noParent = -1L
        val root = JSONObject()
        root.put("serial", com.bumptech.glide.f_2.M(this))
        root.put("oem", com.bumptech.glide.f_2.A(this))

        // Each video becomes one object in video_list, in the order the DAO returns them, and
        // keeps its like and deleted flags.
        val videos: ArrayList<YoutubeVideo> = DaoManager.instance.fetchYoutubeVideoList()
        val videoArray = JSONArray()
        for (video in videos) {
            val item = JSONObject()
            item.put("youtubeId", video.youtubeId)
            item.put("title", video.title)
            item.put("author", video.author)
            item.put("timestamp", video.timestamp)
            item.put("isLike", video.isLike)
            item.put("isDeleted", video.isDeleted)
            videoArray.put(item)
        }
        root.put("video_list", videoArray)

        // Both lists are fetched before either array is built; the folder ids written below are
        // the values that bookmark folder fields refer to.
        val folders: List<BookmarkFolderData> = DaoManager.instance.fetchAllBookmarkFolder()
        val bookmarks: List<BookmarkData> = DaoManager.instance.fetchAllBookmark()

        val folderArray = JSONArray()
        for (folder in folders) {
            val item = JSONObject()
            item.put("id", folder.id.toLong())
            // An empty or null name is written as an empty string, so the key is always present,
            // because JSONObject.put drops the key for a null value.
            item.put("name", if (TextUtils.isEmpty(folder.name)) "" else folder.name)
            // A null parent becomes -1, and ids are widened to Long, so folder and bookmark
            // references share one numeric type.
            item.put("parent", (folder.parent ?: noParent).toLong())
            folderArray.put(item)
        }
        root.put("bookmark_folder", folderArray)

        val bookmarkArray = JSONArray()
        for (bookmark in bookmarks) {
            val item = JSONObject()
            item.put("id", bookmark.id.toLong())
            item.put("name", if (TextUtils.isEmpty(bookmark.name)) "" else bookmark.name)
            item.put("folder", (bookmark.folder ?: noParent).toLong())
            item.put("url", bookmark.url)
            bookmarkArray.put(item)
        }
        root.put("bookmark", bookmarkArray)

        // Returns compact JSON text; any JSONException from put reaches the caller, as the
        // annotation declares.
        return root.toString()
    }

    /** Builds the Drive client for the signed-in account. */
    fun initDriveService(account: GoogleSignInAccount) {
        // The credential asks for the same two Drive scopes as the sign-in options, so its token
        // covers both file and app-data access.
        val credential = GoogleAccountCredential.usingOAuth2(
            this,
            listOf(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA)
        )
        val signInAccount: Account? = account.account
        // The account can be null, and then a null name is passed to the credential.
        credential.setSelectedAccountName(signInAccount?.name)
        // The root URL comes from DriveBackupService rather than from the library default.
        val drive = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(DriveBackupService.rootUrl(this))
            .setApplicationName(getString(R.string.app_name_elrorix))
            .build()
        // Replaces any earlier client, so the most recently signed-in account is the one used.
        driveService = DriveBackupService(drive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is set before signInClient and signInLauncher are assigned; this works
        // because both are read only inside the button click, which cannot run before onCreate
        // returns.
        setContent {
            Scaffold { innerPadding ->
                BackupContent(innerPadding)
            }
        }

        // Google Sign-In with Drive scopes
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
            .build()
        signInClient = GoogleSignIn.getClient(this, signInOptions)

        val account = GoogleSignIn.getLastSignedInAccount(this)
        // Counts as signed in only if the last account holds the app-data scope; a null account
        // gives false.
        isSignedIn = GoogleSignIn.hasPermissions(account, Scope(DriveScopes.DRIVE_APPDATA))

        // Builds the Drive client up front, so a user who is already signed in has driveService
        // set without opening the picker again.
        if (isSignedIn && account != null) {
            initDriveService(account)
        }

        // Register ActivityResult launcher (required before STARTED)
        signInLauncher = registerForActivityResult(v0_2(2)) { result ->
            val data = result.data
            // A cancelled picker or a missing result intent leaves every state unchanged.
            if (result.resultCode == RESULT_OK && data != null) {
                val accountResponse = GoogleSignIn.getSignedInAccountFromIntent(data)
                // A failed sign-in task is ignored here: the flag keeps its value and no message
                // is set.
                if (accountResponse.isSuccessful) {
                    val signedInAccount = accountResponse.result
                    isSignedIn = true
                    // If the result carries no account, driveService keeps its earlier value,
                    // which may be null, and then no upload is queued.
                    if (signedInAccount != null) initDriveService(signedInAccount)
                    // The backup is uploaded once sign-in succeeds (TaskRunnable 25), behind the
                    // progress dialog, which the task hides again.
                    driveService?.let {
                        // Set before the task is queued on the application executor, so the dialog
                        // is already showing when the work starts.
                        isDialogShown.value = true
                        MainApplication.instance.executor.execute(TaskRunnable(25, it, this))
                    }
                }
            }
        }
    }
}
