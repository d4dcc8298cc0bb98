package nj

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.brimelin.FilterManager
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.ui_tv.TVMainActivity

/** What the TV screen's dialogs show: each dialog is open while its value asks for it. */
object TvDialogState {
    /** The progress dialog (the app list loading). */
    @JvmField
    val dialogVisible = mutableStateOf(false)

    /** The notice to show, or null / "" for none. */
    @JvmField
    val noticeText = mutableStateOf<String?>(null)

    /** The update offer's message ("%s" is this version), or null / "" for none. */
    @JvmField
    val updateMessage = mutableStateOf<String?>(null)

    /** The extra dialog (TVMainActivity.renderContent): a message in [extraText]. */
    @JvmField
    val showExtra = mutableStateOf(false)

    /** The extra dialog's message. */
    @JvmField
    val extraText = mutableStateOf("")

    /** The stored token was checked with the device server in this run. */
    @JvmField
    val tokenChecked = mutableStateOf(false)

    /** The VPN status: 1 and 2 while it starts, when the progress dialog shows too. */
    @JvmStatic
    fun loginStatus(activity: TVMainActivity): Int = FilterManager.instance.vpnStatus
}

/** The TV screen's dialogs. */
object TvDialogs {
    /** A spinner while [show]. */
    @Composable
    fun StatusDialog(show: Boolean) {
        AdBlockDialogs.LoadingDialog(show)
    }

    /** While [show]: the title, the text and OK, which (or dismissing) calls [onClose]. */
    @Composable
    fun MessageDialog(show: Boolean, title: String?, text: String?, iconRes: Int, onClose: () -> Unit) {
        AdBlockDialogs.MessageDialog(show, title, text, onClose)
    }

    /** The update offer: [message], a download button labelled [buttonRes], and cancel. */
    @Composable
    fun DownloadDialog(title: String?, message: String, buttonRes: Int, onDownload: () -> Unit, onCancel: () -> Unit) {
        AdBlockDialogs.AdDialog(title, message, buttonRes, cancel = onCancel, ok = onDownload)
    }
}

/** Shows or hides the progress dialog. */
fun TVMainActivity.showProgressDialog(show: Boolean) {
    TvDialogState.dialogVisible.value = show
}
