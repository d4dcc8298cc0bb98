/*
 * A Compose activity that walks the user through resetting a serial number: it shows the number, a
 * help link, mail and screenshot buttons, and a button that opens a reset confirmation dialog. The
 * screen and its dialogs are driven by mutable state fields. Those fields are also reachable from
 * the SerialActionCallback, SerialLinkClickHandler and SerialResetTask objects, which are handed
 * the activity itself. The screenshot path runs from the button through captureAndSave, which
 * fills bitmap, to saveBitmap, which may first need the storage permission, and on to a
 * SerialResetTask on the application executor. onCreate must build mAnnotatedLinkString before
 * setContent, because both screen builders read it.
 */
package jp.velberia.adblock.ui_elrorix.serial

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import java.io.File
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import app.serial.SerialActionCallback
import app.serial.SerialLinkClickHandler
import app.ui.lambda.AdBlockDialogs
import com.bumptech.glide.f_2
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asAndroidBitmap
import app.serial.SerialResetTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ElroRixSerialResetActivity : ComponentActivity() {

    /**
     * Built once in onCreate; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException, so it must not be touched before setContent runs.
     */
    lateinit var mAnnotatedLinkString: AnnotatedString

    /**
     * When non-empty, a notice dialog shows this string; the empty string hides it, so clearing
     * the notice means setting it back to "".
     */
    val text = mutableStateOf("")
    /**
     * Read by saveBitmap to refuse a second save while one is running, and by the loading dialog;
     * outside the class it can only be changed through setBusy.
     */
    private val busy = mutableStateOf(false)
    /**
     * Being Compose state, changing it recomposes the setContent block, which adds or removes the
     * reset confirmation dialog.
     */
    val dialogVisible = mutableStateOf(false)
    /**
     * True while the storage-permission explanation dialog is shown; saveBitmap sets it when the
     * system says a rationale is due.
     */
    val permissionRationale = mutableStateOf(false)
    /**
     * Shows the reset-status notice dialog while true.
     */
    val resultShown = mutableStateOf(false)

    /**
     * The captured screen image, set by captureAndSave and read by saveBitmap; saveBitmap does
     * nothing while it is null, and onDestroy recycles it.
     */
    var bitmap: Bitmap? = null
    var imageFile: File? = null

    // Content drawn into the capture controller so it can be saved as an image
    @Composable
    private fun drawConfirmContent(captureController: CaptureController) {
        // Laid out like drawConfirmScreen's column, but every click handler is empty and there is
        // no padding or scroll, because this copy only supplies the pixels that the capture
        // controller records.
        Column(
            modifier = Modifier
                .capturable(captureController)
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            Text(
                text = stringResource(id = R.string.serial_confirm_title),
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                color = AppColors.onBackground,
                fontSize = 20.sp
            )
            ClickableText(
                text = mAnnotatedLinkString,
                modifier = Modifier.padding(horizontal = 8.dp),
                onClick = { }
            )
            Text(
                text = stringResource(id = R.string.serial_confirm_step_1),
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppColors.textSecondary,
                fontSize = 16.sp
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.serial_number),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp
                )
                SelectionContainer {
                    // The same call appears in the visible screen, so the captured image and the
                    // screen show the same text.
                    Text(text = f_2.M(this@ElroRixSerialResetActivity))
                }
            }
            // The buttons are drawn so the image matches the live screen, but their empty handlers
            // mean nothing in this copy reacts to a tap.
            Button(
                onClick = { },
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = stringResource(id = R.string.serial_number))
            }
            Button(
                onClick = { },
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = stringResource(id = R.string.serial_confirm_step_1))
            }
            Image(
                painter = painterResource(id = R.drawable.step_arrows),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                colorFilter = ColorFilter.tint(AppColors.primary)
            )
            Text(
                text = stringResource(id = R.string.serial_confirm_step_2),
                color = AppColors.onBackground,
                fontSize = 16.sp
            )
            OutlinedButton(
                onClick = { },
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.serial_confirm_step_2))
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.alert_outline),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    colorFilter = ColorFilter.tint(AppColors.warning)
                )
                Text(
                    text = stringResource(id = R.string.serial_confirm_bottom_1),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = AppColors.warning,
                    fontSize = 16.sp
                )
                Text(
                    text = stringResource(id = R.string.serial_confirm_bottom_2),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = AppColors.warning,
                    fontSize = 12.sp
                )
            }
        }
    }

    @Composable
    private fun drawConfirmScreen(paddingValues: PaddingValues) {
        // Remembered so that the same controller survives recomposition; the hidden capture copy
        // is bound to it, and captureAndSave later asks it for the image.
        val captureController = rememberCaptureController()
        val scope = rememberCoroutineScope()
        // Composed in the same Scaffold content slot as the visible column below, so the
        // controller has laid-out content to capture when the screenshot button is tapped.
        drawConfirmContent(captureController)
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.serial_confirm_title),
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                color = AppColors.onBackground,
                fontSize = 20.sp
            )
            // Unlike the capture copy, taps here go to SerialLinkClickHandler, which gets the
            // activity and 0.
            ClickableText(
                text = mAnnotatedLinkString,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = TextStyle(color = AppColors.onBackground),
                onClick = SerialLinkClickHandler(this@ElroRixSerialResetActivity, 0)
            )
            Text(
                text = stringResource(id = R.string.serial_confirm_step_1),
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppColors.textSecondary,
                fontSize = 16.sp
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.serial_number),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp
                )
                SelectionContainer {
                    Text(text = f_2.M(this@ElroRixSerialResetActivity))
                }
            }
            // The button labelled with the serial-number string hands the mail action to
            // SerialActionCallback, which receives the activity.
            Button(
                onClick = SerialActionCallback(this@ElroRixSerialResetActivity, SerialActionCallback.ACTION_SEND_VPN_MAIL),
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = stringResource(id = R.string.serial_number))
            }
            // The only button that goes through captureAndSave; it passes the remembered
            // controller and this composition's scope, so the capture coroutine ends when the
            // screen leaves composition.
            Button(
                onClick = { captureAndSave(captureController, scope) },
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = stringResource(id = R.string.serial_confirm_step_1))
            }
            Image(
                painter = painterResource(id = R.drawable.step_arrows),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                colorFilter = ColorFilter.tint(AppColors.primary)
            )
            Text(
                text = stringResource(id = R.string.serial_confirm_step_2),
                color = AppColors.onBackground,
                fontSize = 16.sp
            )
            // This button does not open the dialog directly; it passes ACTION_SHOW_RESET_DIALOG to
            // SerialActionCallback, and the dialog appears only once dialogVisible becomes true.
            OutlinedButton(
                onClick = SerialActionCallback(this@ElroRixSerialResetActivity, SerialActionCallback.ACTION_SHOW_RESET_DIALOG),
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.serial_confirm_step_2))
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.alert_outline),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    colorFilter = ColorFilter.tint(AppColors.warning)
                )
                Text(
                    text = stringResource(id = R.string.serial_confirm_bottom_1),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = AppColors.warning,
                    fontSize = 16.sp
                )
                Text(
                    text = stringResource(id = R.string.serial_confirm_bottom_2),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = AppColors.warning,
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * The reset confirmation dialog, composed only while dialogVisible is true; inside these slot
     * lambdas `this` is still the activity, so each button hands the activity and an action
     * constant to SerialActionCallback.
     */
    @Composable
    private fun drawScaffold() {
        // Back press and taps outside are disabled: the reset (confirm) or cancel clears
        // dialogVisible.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = SerialActionCallback(this, SerialActionCallback.ACTION_CONFIRM_SERIAL_DIALOG)) {
                    Text(text = stringResource(R.string.serial_reset_button))
                }
            },
            dismissButton = {
                TextButton(onClick = SerialActionCallback(this, SerialActionCallback.ACTION_DISMISS_SERIAL_DIALOG)) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.serial_reset_title)) },
            text = { Text(text = stringResource(id = R.string.serial_confirm_title)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    /**
     * Saves bitmap on a background executor, first making sure that older Android versions hold
     * the write permission; the same method serves as the retry once the permission has been
     * granted.
     */
    fun saveBitmap() {
        // The check applies only below API 29 (Q); on API 28 without the grant the method stops
        // here, and on API 29 and above it goes straight to the busy and bitmap guards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // If the user has declined the permission before, the explanation dialog is shown
            // instead of the system prompt, and nothing is saved on this call.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRationale.value = true
                return
            }
            // Request code 1000 must match the check in onRequestPermissionsResult, which calls
            // saveBitmap again after a grant; bitmap is kept in the meantime.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1000
            )
            return
        }

        // Ignores repeated taps while a save task is still marked busy.
        if (busy.value) return
        if (bitmap == null) return
        // Busy is set before the task is queued, so a second call that arrives before the task
        // starts is already rejected.
        setBusy(true)
        // SerialResetTask receives the activity and the save-bitmap task constant, and runs on the
        // application's shared executor rather than the main thread.
        MainApplication.instance.executor.execute(SerialResetTask(this, SerialResetTask.TASK_SAVE_BITMAP))
    }

    /**
     * The screenshot button: the content drawn into [captureController] becomes [bitmap], which
     * [saveBitmap] then writes.
     */
    private fun captureAndSave(captureController: CaptureController, scope: CoroutineScope) {
        // The capture is launched in a coroutine, so the screenshot is taken off the click
        // handler's direct call path.
        scope.launch {
            // bitmap has to be assigned before saveBitmap runs, because saveBitmap returns early
            // while bitmap is null.
            bitmap = captureController.captureAsync().asAndroidBitmap()
            saveBitmap()
        }
    }

    /** The top bar: the title and the close button (SerialScreenContent's top bar). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun drawTopBar() {
        TopAppBar(
            title = { Text(stringResource(R.string.serial_reset), color = AppColors.onPrimary) },
            navigationIcon = {
                IconButton(onClick = SerialActionCallback(this, SerialActionCallback.ACTION_FINISH_UNSUPPORTED)) {
                    Icon(Icons.Filled.Close, stringResource(R.string.browser_top_bar_close), tint = AppColors.onPrimary)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.primary)
        )
    }

    /**
     * Writes the state that both the loading dialog and saveBitmap's re-entry guard read.
     */
    fun setBusy(value: Boolean) {
        busy.value = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link at the end of the hint opens the reset help (as SerialScreenContent builds it).
        val hint = getString(R.string.serial_confirm_bottom_2)
        // The whole hint becomes the link: for a hint of 10 characters, both the style and the
        // "URL" annotation cover offsets 0 to 10.
        mAnnotatedLinkString = buildAnnotatedString {
            append(hint)
            addStyle(SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline), 0, hint.length)
            addStringAnnotation("URL", "https://help.example/serial-reset", 0, hint.length)
        }
        // The screen comes first, and the dialogs that follow are each controlled by one state
        // field, so several of them can be shown at once.
        setContent {
            Scaffold(topBar = { drawTopBar() }) { drawConfirmScreen(it) }
            if (dialogVisible.value) {
                drawScaffold()
            }
            // The storage permission's hint: OK opens the app's details settings, cancel (an index of
            // no named action) only hides the hint.
            if (permissionRationale.value) {
                AdBlockDialogs.AdDialog(
                    message = stringResource(R.string.serial_permission_hint),
                    cancel = SerialActionCallback(this, 8),
                    ok = SerialActionCallback(this, SerialActionCallback.ACTION_OPEN_APP_SETTINGS)
                )
            }
            // Shown whenever busy is true, so it covers the screen while a save is queued or
            // running.
            AdBlockDialogs.LoadingDialog(busy.value)
            // Passing a Boolean and the text means the notice appears and disappears with text
            // alone, and its button triggers the clear-serial action.
            AdBlockDialogs.NoticeDialog(text.value.isNotEmpty(), text.value, SerialActionCallback(this, SerialActionCallback.ACTION_CLEAR_SERIAL))
            // The status text is read with getString on each recomposition; its button triggers
            // the return-result action.
            AdBlockDialogs.NoticeDialog(resultShown.value, getString(R.string.serial_status_reset), SerialActionCallback(this, SerialActionCallback.ACTION_RETURN_SERIAL_RESULT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the captured image's pixel memory when the activity goes away; this is the only
        // place it is released.
        bitmap?.recycle()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, since saveBitmap asks for exactly one
        // permission; a denial leaves the screen as it was, with nothing saved.
        if (requestCode == 1000 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            saveBitmap()
        }
    }
}
