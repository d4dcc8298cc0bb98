/*
 * Runs a first-launch guide in Jetpack Compose: a three-page horizontal pager whose last page
 * either only ends the guide or offers a Google Drive backup restore and serial code entry, chosen
 * by the result of f_2.D. onCreate builds the annotated link text, sets the content, prepares
 * Google Sign-In with the Drive file and app data scopes, builds the Drive helper when the last
 * signed-in account already holds the app data scope, and registers two activity result launchers.
 * Three mutable state fields drive the dialogs drawn by renderDialogs. restoreBackup turns a
 * backup JSON into videos, bookmark folders and bookmarks and hands them to DaoManager in one
 * call, and finishOnboarding closes the guide.
 */
package jp.velberia.adblock.ui_elrorix.guide

import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.elrorix.guide.GuideActionLambda
import asynctasks.DialogErrorTask
import app.elrorix.guide.SignInResultListener
import backup.DriveBackupService
import com.bumptech.glide.f_2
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
import app.net.AppUtils
import app.elrorix.guide.GuideResultHandler
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import video.YoutubeVideo
import ui.theme.AppColors

/**
 * Activity that pages through the guide screens and can restore a Google Drive backup.
 */
class ElroRixGuideActivity : ComponentActivity() {

  /**
   * Null until onCreate registers it with SignInResultListener variant 1.
   */
  var signInLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Null until onCreate registers it with SignInResultListener variant 0. The two launchers differ
   * only in that variant number.
   */
  var permissionLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Used to sign in to google account.
   */
  var signInClient: GoogleSignInClient? = null

  /**
   * Google Drive helper, set once the Drive scopes are granted.
   */
  var driveService: DriveBackupService? = null

  /**
   * Whether the last signed-in account already granted the Drive app data scope.
   */
  var hasDrivePermission = false

  var jsonError: JSONException? = null

  /**
   * This string is used to add span to some part of it.
   */
  lateinit var annotatedLinkString: AnnotatedString

  /**
   * While true, renderDialogs shows a progress spinner that cannot be dismissed. It is written
   * through setConsentState.
   */
  val consentState = mutableStateOf(false)

  /**
   * While true, renderDialogs shows the backup error dialog with its OK and feedback buttons.
   */
  val expandedState = mutableStateOf(false)

  /**
   * An empty string hides the message dialog. Any non-empty text is shown as that dialog's body.
   */
  val linkState = mutableStateOf("")

  /**
   * Guide pager; the arrow row is hidden on the last page.
   */
  @Composable
  fun renderPagerRow() {
    // The page count is fixed at 3, so the valid page indices are 0, 1 and 2, matching the three
    // branches below.
    val pagerState = rememberPagerState { 3 }
    // The arrow clicks need a coroutine scope because animateScrollToPage is a suspend function.
    val scope = rememberCoroutineScope()

    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(AppColors.background),
    ) {
      // The user can also change pages by swiping, and the arrows below only add buttons for the
      // same moves.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
      ) { page ->
        when (page) {
          0 -> renderGuidePageOne()
          1 -> renderGuidePageTwo()
          else -> renderSerialSection()
        }
      }
      // The row is read from pagerState.currentPage, so it reappears as soon as the user swipes
      // back from the serial page.
      if (pagerState.currentPage != 2) {
        Row(modifier = Modifier.fillMaxWidth()) {
          Image(
            painter = painterResource(R.drawable.elrorix_arrow_left_on),
            contentDescription = null,
            modifier = Modifier.clickable {
              // The left arrow stays clickable on page 0 and is only dimmed by the alpha below.
              // For example, a tap on page 1 targets page 0.
              scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            },
            alpha = if (pagerState.currentPage == 0) 0.5f else 1f,
            colorFilter = ColorFilter.tint(AppColors.onBackground),
          )
          Spacer(modifier = Modifier.weight(1f))
          Image(
            painter = painterResource(R.drawable.elrorix_arrow_right_on),
            contentDescription = null,
            modifier = Modifier.clickable {
              // A tap on page 1 targets page 2, and the arrow row then disappears.
              scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            },
            colorFilter = ColorFilter.tint(AppColors.onBackground),
          )
        }
      }
    }
  }

  /**
   * First guide page: title, picture and three check items.
   */
  @Composable
  fun renderGuidePageOne() {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.guide_1_title),
        color = AppColors.onBackground,
        fontSize = 22.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth()
          .padding(horizontal = 16.dp)
      )
      Image(
        painter = painterResource(R.drawable.elrorix_guide_1),
        contentDescription = null,
        modifier = Modifier.padding(top = 16.dp, bottom = 32.dp)
      )
      // Each i from 0 to 2 picks one detail string in the when below, giving three rows that share
      // the same check icon.
      for (i in 0..2) {
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.elrorix_guide_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.primary),
          )
          Text(
            text = stringResource(
              when (i) {
                0 -> R.string.guide_1_detail_1
                1 -> R.string.guide_1_detail_2
                else -> R.string.guide_1_detail_3
              }
            ),
            color = AppColors.onBackground,
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 8.dp)
          )
        }
      }
    }
  }

  /**
   * Second guide page: title, picture and two check items.
   */
  @Composable
  fun renderGuidePageTwo() {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.guide_2_title),
        color = AppColors.onBackground,
        fontSize = 22.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth()
          .padding(horizontal = 16.dp)
      )
      Image(
        painter = painterResource(R.drawable.elrorix_guide_2),
        contentDescription = null,
        modifier = Modifier.padding(top = 16.dp, bottom = 32.dp)
      )
      // Same layout as the first page, but with two rows, so i = 0 picks detail_1 and i = 1 picks
      // detail_2.
      for (i in 0..1) {
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.elrorix_guide_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.primary),
          )
          Text(
            text = stringResource(
              when (i) {
                0 -> R.string.guide_2_detail_1
                else -> R.string.guide_2_detail_2
              }
            ),
            color = AppColors.onBackground,
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 8.dp)
          )
        }
      }
    }
  }

  /**
   * Last guide page with the serial section.
   */
  @Composable
  fun renderSerialSection() {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(R.drawable.logo_rectangle),
        contentDescription = null,
        modifier = Modifier.padding(16.dp)
      )
      Text(
        text = stringResource(R.string.serial_title_1),
        color = AppColors.onBackground,
        fontSize = 14.sp,
      )
      // The true branch offers only a button that ends the guide. The false branch offers the
      // Drive restore, notes, the link text (its explanation in a message) and the serial input.
      when (f_2.D(this@ElroRixGuideActivity)) {
        true -> {
          // In this branch the guide is ended directly, without the restore or serial steps.
          Button(
            onClick = {
              finishOnboarding()
            },
            modifier = Modifier.padding(16.dp)
              .fillMaxWidth()
          ) {
            Text(stringResource(R.string.guide_3_goto_main))
          }
        }
        false -> {
          Text(
            text = stringResource(R.string.guide_3_detail_1),
            color = AppColors.primary,
            fontSize = 14.sp,
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp)
              .fillMaxWidth()
          )
          Button(
            onClick = {
              // With Drive permission the restore runs at once, otherwise sign-in comes first.
              GuideActionLambda(this@ElroRixGuideActivity, 2)()
            },
            modifier = Modifier.padding(16.dp)
              .fillMaxWidth()
          ) {
            Text(stringResource(R.string.guide_3_restore))
          }
          Text(
            text = stringResource(R.string.guide_3_detail_2_elrorix),
            color = AppColors.onBackground,
            fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
              .fillMaxWidth()
          )
          // A tap on the link word shows its explanation (GuideResultHandler variant 0).
          ClickableText(
            text = annotatedLinkString,
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp)
              .fillMaxWidth(),
            onClick = GuideResultHandler(this@ElroRixGuideActivity, 0)
          )
          // Both actions on this page go through GuideActionLambda, with variant 2 for the restore
          // and variant 1 for the serial input.
          TextButton(
            onClick = {
              // The serial input, whose RESULT_OK ends the guide.
              GuideActionLambda(this@ElroRixGuideActivity, 1)()
            },
            modifier = Modifier.padding(16.dp)
              .fillMaxWidth()
          ) {
            Text(stringResource(R.string.guide_3_input_serial))
          }
        }
      }
    }
  }

  /**
   * Runs the serial task with this device's Android ID on the app executor.
   */
  fun registerSerial(type: String) {
    // The ANDROID_ID key is read through Settings.System, and the result may be null if no value
    // is stored under it.
    val androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
    // The task receives the ID, the type string and this activity, and it runs on the
    // application's executor rather than inside this call.
    MainApplication.instance.executor.execute(DialogErrorTask(androidId, type, this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The serial help text with its link word underlined and tagged (the link's explanation is
    // the annotation that GuideResultHandler variant 0 shows).
    val linkWord = getString(R.string.guide_3_detail_4)
    // The link word is inserted into the format string, so linkText contains it wherever the
    // template puts its placeholder.
    val linkText = getString(R.string.guide_3_detail_3, linkWord)
    // indexOf returns the first match. For example, for linkText "See Terms here" and linkWord
    // "Terms", linkStart is 4 and the underlined span covers 4 to 9.
    val linkStart = linkText.indexOf(linkWord)
    annotatedLinkString = buildAnnotatedString {
      append(linkText)
      // The base style covers the whole text, and the underline style added next overrides it only
      // on the link word's range.
      addStyle(SpanStyle(color = AppColors.onBackground, fontSize = 14.sp), 0, linkText.length)
      addStyle(
        SpanStyle(color = AppColors.onBackground, fontSize = 14.sp, textDecoration = TextDecoration.Underline),
        linkStart,
        linkStart + linkWord.length,
      )
      // The link word is used as the annotation tag, and the explanation string is the annotation
      // value, attached over the same range as the underline.
      addStringAnnotation(linkWord, getString(R.string.guide_3_detail_5_elrorix), linkStart, linkStart + linkWord.length)
    }

    // Both composables run in the same content, so the dialogs draw on top of the pager whenever
    // their state fields are set.
    setContent {
      renderPagerRow()
      renderDialogs()
    }

    // The builder asks for the email address plus both Drive scopes that initDriveService later
    // puts into the OAuth credential.
    val signInOptionsBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestEmail()
      .requestScopes(Scope(DriveScopes.DRIVE_FILE))
      .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))

    signInClient = GoogleSignIn.getClient(this, signInOptionsBuilder.build())

    val signInAccount = GoogleSignIn.getLastSignedInAccount(this)

    // GoogleSignIn.hasPermissions returns false for a null account, so this flag is true only when
    // an account exists. That is what the !! below relies on.
    hasDrivePermission = GoogleSignIn.hasPermissions(signInAccount, Scope(DriveScopes.DRIVE_APPDATA))

    if (hasDrivePermission) {
      initDriveService(signInAccount!!)
    }

    // Activity result launchers must be registered before the activity reaches the STARTED state,
    // which is why both registrations sit in onCreate.
    signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultListener(this, 1))

    permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultListener(this, 0))
  }

  /**
   * Closes the guide; opens the main screen or returns RESULT_OK to the caller.
   */
  fun finishOnboarding() {
    // If f_2.x is true, the main screen is opened, and the control service is started first only
    // when f_2.P is also true. If f_2.x is false, RESULT_OK is returned to the caller instead.
    if (f_2.x(this)) {
      if (f_2.P(this)) {
        AppUtils.startControlService(this, true)
      }
      val intent = Intent(this, ElroRixMainActivity::class.java)
      startActivity(intent)
    } else {
      setResult(RESULT_OK)
    }
    // finish runs on both paths, so the guide closes whether it opened the main screen or only set
    // a result.
    finish()
  }

  /**
   * Used to initialize Drive service.
   */
  fun initDriveService(signInAccount: GoogleSignInAccount) {
    // The credential asks for the same two scopes that onCreate requested from Google Sign-In.
    val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(
      this,
      listOf(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA)
    )
    // account may be null, in which case a null name is passed on to the credential.
    credential.setSelectedAccountName(signInAccount.account?.name)
    // The Drive client uses the root URL supplied by DriveBackupService.rootUrl and the app's name
    // from resources.
    val driveService = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
      .setRootUrl(DriveBackupService.rootUrl(this))
      .setApplicationName(getString(R.string.app_name))
      .build()
    // Each call builds a new helper and replaces any earlier one held in this field.
    this@ElroRixGuideActivity.driveService = DriveBackupService(driveService)
  }

  /**
   * Used to restore backup data from back to local database
   *
   * @param metaData the backup data as JSON.
   */
  fun restoreBackup(metaData: String) {
    // A malformed string makes JSONObject throw JSONException. Any missing key read with
    // getString, getInt, getLong, getBoolean or getJSONArray also throws.
    val data = JSONObject(metaData)

    // serial and oem are stored before any array is parsed, so a later parse failure leaves these
    // two values already written.
    f_2.p0(this, data.getString("serial"))

    f_2.k0(this, data.getInt("oem"))

    // Process video here
    val videoList = data.getJSONArray("video_list")

    val youtubeVideoList = ArrayList<YoutubeVideo>()

    for (i in 0 until videoList.length()) {
      val video = videoList.getJSONObject(i)

      val youtubeVideo = YoutubeVideo()

      // youtubeId, timestamp, isLike and isDeleted are required. title and author use optString,
      // which yields an empty string when the key is absent.
      youtubeVideo.youtubeId = video.getString("youtubeId")

      youtubeVideo.title = video.optString("title")

      youtubeVideo.author = video.optString("author")

      youtubeVideo.timestamp = video.getLong("timestamp")

      youtubeVideo.isLike = video.getBoolean("isLike")

      youtubeVideo.isDeleted = video.getBoolean("isDeleted")

      youtubeVideoList.add(youtubeVideo)
    }

    // Process Bookmark Folder here
    val bookmarkFolderList = data.getJSONArray("bookmark_folder")

    val tmpFolderList = ArrayList<BookmarkFolderData>()

    for (i in 0 until bookmarkFolderList.length()) {
      val folder = bookmarkFolderList.getJSONObject(i)

      val bookmarkFolder = BookmarkFolderData()

      bookmarkFolder.setId(folder.getLong("id"))

      bookmarkFolder.setName(folder.getString("name"))

      val longVal = folder.getLong("parent")

      // -1 marks a folder with no parent and becomes null. For example, "parent": -1 gives null,
      // while "parent": 5 gives 5.
      bookmarkFolder.setParent(if (longVal == -1L) null else longVal)

      tmpFolderList.add(bookmarkFolder)
    }

    // Process bookmark here
    val bookmarkList = data.getJSONArray("bookmark")

    val tmpBookmarkList = ArrayList<BookmarkData>()

    for (i in 0 until bookmarkList.length()) {
      val bookmark = bookmarkList.getJSONObject(i)

      val bookmarkData = BookmarkData()

      bookmarkData.setId(bookmark.getLong("id"))

      bookmarkData.setName(bookmark.getString("name"))

      // Same sentinel as folders: "folder": -1 becomes null, meaning the bookmark belongs to no
      // folder, and any other value is kept as the folder ID.
      var folder: Long? = bookmark.getLong("folder")

      folder = if (folder == -1L) null else folder

      bookmarkData.setFolder(folder)

      bookmarkData.setUrl(bookmark.getString("url"))

      tmpBookmarkList.add(bookmarkData)
    }

    // Save data into DB
    DaoManager.instance.restoreData(youtubeVideoList, tmpFolderList, tmpBookmarkList)
  }

  /**
   * The guide's dialogs: the progress of a restore (consentState), a message (linkState: the link's
   * explanation or the restore's outcome) and the broken-backup error (expandedState).
   */
  @Composable
  fun renderDialogs() {
    // The empty onDismissRequest means back presses and outside taps do not close the spinner.
    // Only consentState turning false removes it.
    if (consentState.value) {
      Dialog(onDismissRequest = {}) {
        CircularProgressIndicator(color = AppColors.primary)
      }
    }
    if (linkState.value.isNotEmpty()) {
      // Dismissing the dialog and pressing OK both call the same GuideActionLambda variant 3.
      AlertDialog(
        onDismissRequest = GuideActionLambda(this, 3),
        confirmButton = {
          TextButton(onClick = GuideActionLambda(this, 3)) { Text(stringResource(android.R.string.ok)) }
        },
        text = { Text(linkState.value) },
      )
    }
    // Its feedback button sends the error report (GuideActionLambda variant 5).
    if (expandedState.value) {
      // Dismissing the dialog and pressing OK both call the same GuideActionLambda variant 4.
      AlertDialog(
        onDismissRequest = GuideActionLambda(this, 4),
        confirmButton = {
          TextButton(onClick = GuideActionLambda(this, 4)) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
          TextButton(onClick = GuideActionLambda(this, 5)) { Text(stringResource(R.string.support_feedback_button)) }
        },
        text = { Text(stringResource(R.string.backup_data_error)) },
      )
    }
  }

  /**
   * Used to update consent state.
   */
  fun setConsentState(consentState: Boolean) {
    // Writing the Compose state triggers recomposition, so renderDialogs shows or hides the
    // progress spinner right after this call.
    this@ElroRixGuideActivity.consentState.value = consentState
  }
}
