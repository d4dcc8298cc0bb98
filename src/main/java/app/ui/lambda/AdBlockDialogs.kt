/*
 * Provides the Compose dialogs used by the ElroRix main screen, together with plain helpers that
 * drive that screen's VPN state. The dialogs only render an AlertDialog or Dialog and report
 * choices through the callbacks passed in; the ones that take a visible flag draw nothing while it
 * is false, so the caller holds that state. The non-composable helpers read
 * FilterManager.instance.vpnStatus and the activity's flags. requestVpnPermission leads to
 * startBlockService, which hands the activity's blockRequested and fishingRequested to
 * BlockService.startVpn. updateVpnState writes those flags, the enabled switches and the loading
 * state back as the status changes.
 */
package app.ui.lambda

import android.net.VpnService
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.brimelin.FilterManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.vpn.BlockService
import jp.velberia.adblock.R
import ui.theme.AppColors
import app.net.AppUtils

/**
 * The ElroRix screens' dialogs and the main screen's VPN and update helpers.
 */
object AdBlockDialogs {
    var adShown = false

    /** The confirm button's label of the choice dialogs (MultiLambda 3): OK. */
    val buttonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }

    /**
     * A dialog with a title, a message and two buttons; the title defaults to none and the buttons
     * to OK and Cancel. Dismissing it counts as cancel.
     */
    @Composable
    fun AdDialog(
        title: String? = "",
        message: String?,
        confirmRes: Int = android.R.string.ok,
        dismissRes: Int = android.R.string.cancel,
        cancel: () -> Unit,
        ok: () -> Unit
    ) {
        // A null title or message falls back to an empty Text, so both slots are always composed,
        // even when blank.
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = { TextButton(onClick = ok) { Text(stringResource(confirmRes)) } },
            dismissButton = { TextButton(onClick = cancel) { Text(stringResource(dismissRes)) } },
            title = { Text(title ?: "") },
            text = { Text(message ?: "") }
        )
    }

    /**
     * The five feedback kinds (`selected` checked first) and the "attach the device details" box.
     * OK hands the chosen kind and the box to `ok`, then closes as Cancel does; dismissing cancels.
     */
    @Composable
    fun ChoiceDialog(selected: Int = 0, cancel: () -> Unit, ok: (Int, Boolean) -> Unit) {
        // Both states are built once, so later `selected` values do not replace the choice.
        val selection = remember { mutableIntStateOf(selected) }
        // Both values start fresh each time the dialog enters composition, so the checkbox is
        // always unchecked on first show.
        val checked = remember { mutableStateOf(false) }
        // Confirm calls ok before cancel, so ok sees the final choice and the caller's cancel is
        // what actually hides the dialog.
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = {
                TextButton(onClick = {
                    ok(selection.intValue, checked.value)
                    cancel()
                }, content = buttonLabel)
            },
            dismissButton = { TextButton(onClick = cancel) { Text(stringResource(android.R.string.cancel)) } },
            text = {
                Column {
                    // The list index is what ok receives: 0 for support_feedback_1 up to 4 for
                    // support_feedback_5. A `selected` outside 0..4 leaves every radio button
                    // unchecked until a row is tapped, and that value is still passed to ok if OK
                    // is pressed first.
                    listOf(
                        R.string.support_feedback_1, R.string.support_feedback_2, R.string.support_feedback_3,
                        R.string.support_feedback_4, R.string.support_feedback_5
                    ).forEachIndexed { index, label ->
                        Row(
                            Modifier.fillMaxWidth().selectable(selection.intValue == index) { selection.intValue = index },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio button gets no click handler because the row's selectable
                            // modifier takes the tap, so the button and its label share one touch
                            // target.
                            RadioButton(selection.intValue == index, null)
                            Text(stringResource(label))
                        }
                    }
                    Row(
                        Modifier.fillMaxWidth().toggleable(checked.value) { checked.value = it },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // As with the radio rows, the toggleable row handles taps and the checkbox
                        // only mirrors checked.value.
                        Checkbox(checked.value, null)
                        Text(stringResource(R.string.support_feedback_add_log))
                    }
                }
            }
        )
    }

    /** A text field seeded with the file name; OK passes the edited name on. */
    @Composable
    fun FileNameDialog(fileName: String, cancel: () -> Unit, ok: (String) -> Unit) {
        // The text state is seeded from `fileName` only once; edits live in `nameState`.
        val nameState = remember { mutableStateOf(fileName) }
        // Unlike ChoiceDialog, OK here does not call cancel, so the caller must close the dialog
        // from ok; dismissing calls only cancel and discards the edit.
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = { TextButton(onClick = { ok(nameState.value) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = cancel) { Text(stringResource(android.R.string.cancel)) } },
            text = {
                TextField(
                    nameState.value, { nameState.value = it },
                    Modifier.fillMaxWidth().padding(vertical = 16.dp), singleLine = true
                )
            }
        )
    }

    /** While visible: the title, the message and OK; dismissing it calls `ok` as well. */
    @Composable
    fun MessageDialog(visible: Boolean, title: String?, message: String?, ok: () -> Unit) {
        // With visible false nothing is composed, so hiding is the caller's job once ok has run.
        if (visible) {
            AlertDialog(
                onDismissRequest = ok,
                confirmButton = { TextButton(onClick = ok) { Text(stringResource(android.R.string.ok)) } },
                title = { Text(title ?: "") },
                text = { Text(message ?: "") }
            )
        }
    }

    /** While visible: the message and OK. */
    @Composable
    fun NoticeDialog(visible: Boolean, message: String?, ok: () -> Unit) {
        // Null messages show as an empty text; tapping outside or pressing back runs ok just like
        // the button.
        if (visible) {
            AlertDialog(
                onDismissRequest = ok,
                confirmButton = { TextButton(onClick = ok) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(message ?: "") }
            )
        }
    }

    // Shows `detail` with the first occurrence of `key` styled and linked to `link`
    @Composable
    fun LinkDialog(
        key: String,
        title: String,
        detail: String,
        okStr: String,
        cancelStr: String,
        link: String,
        web: (String) -> Unit,
        cancel: () -> Unit,
        ok: () -> Unit
    ) {
        // indexOf finds only the first match and returns -1 when key is absent, in which case the
        // text stays plain and no tap reaches web. For example, detail "See the policy" with key
        // "policy" gives start 8, so characters 8 to 14 are styled and linked.
        val start = detail.indexOf(key)
        val annotated = buildAnnotatedString {
            append(detail)
            if (start >= 0) {
                addStyle(SpanStyle(AppColors.link, 14.sp, textDecoration = TextDecoration.Underline), start, start + key.length)
                // The annotation's tag is key itself and its item is link, so the click handler
                // below must query with the same key to find it.
                addStringAnnotation(key, link, start, start + key.length)
            }
        }
        // A tap at an offset inside the key's range finds the annotation and passes link to web; a
        // tap anywhere else finds none and does nothing.
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = { TextButton(onClick = ok) { Text(okStr) } },
            dismissButton = { TextButton(onClick = cancel) { Text(cancelStr) } },
            title = { Text(title) },
            text = {
                ClickableText(annotated) { offset ->
                    annotated.getStringAnnotations(key, offset, offset).firstOrNull()?.let { web(it.item) }
                }
            }
        )
    }

    /** While visible: a spinner that back and outside taps cannot close. */
    @Composable
    fun LoadingDialog(visible: Boolean) {
        // The empty dismiss handler plus both dismiss flags off means only the caller setting
        // visible to false removes the spinner.
        if (visible) {
            Dialog(onDismissRequest = { }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
                Box(Modifier.size(64.dp)) { CircularProgressIndicator() }
            }
        }
    }

    /**
     * Starts a fetch-and-activate limited by a one-hour minimum interval. The completion listener
     * receives remoteConfig, activity and showResult, and is registered against the activity, so
     * Firebase drops it when that activity stops.
     */
    fun fetchRemoteConfig(activity: ElroRixMainActivity, showResult: Boolean) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // minimum fetch interval in seconds
        builder.setMinimumFetchIntervalInSeconds(3600L)
        val settings = builder.build()
        // The settings are applied on their own, and the fetch below is started without waiting
        // for them.
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            activity,
            com.google.firebase.messaging.f_2(1, remoteConfig, activity, showResult)
        )
    }

    /**
     * Only a status of 1 goes on to fetch, with showResult false. Any other status is turned into
     * a string resource via com.bumptech.glide.e_2.B and shown as a message instead.
     */
    fun fetchRemoteConfigIfAvailable(activity: ElroRixMainActivity) {
        val status = com.bumptech.glide.f_2.N(activity)
        if (status != 1) {
            val string = activity.getString(com.bumptech.glide.e_2.B(status, false))
            activity.showMessage(string)
            return
        }
        fetchRemoteConfig(activity, false)
    }

    /**
     * Acts only while vpnStatus is 0; in every other state the call does nothing.
     * VpnService.prepare returns null when consent was already given, so the service starts at
     * once; otherwise the system consent screen is launched with request code 1000.
     */
    fun requestVpnPermission(state: ElroRixMainActivity) {
        if (FilterManager.instance.vpnStatus == 0) {
            val prepare = VpnService.prepare(state)
            if (prepare == null) {
                startBlockService(state)
            } else {
                state.startActivityForResult(prepare, 1000)
            }
        }
    }

    /**
     * Without a network only the error message is shown and no VPN start is attempted.
     */
    fun startBlockService(state: ElroRixMainActivity) {
        if (!AppUtils.isNetworkAvailable()) {
            state.showMessage(state.getString(R.string.network_error))
        } else {
            BlockService.startVpn(state, state.blockRequested, state.fishingRequested)
        }
    }

    /**
     * Index 2 maps to the week label and 3 to the month label; any other value, such as 4 or a
     * negative one, falls back to last month.
     */
    fun getTabLabelRes(i: Int) = when (i) {
        0 -> R.string.tab_day
        1 -> R.string.tab_yesterday
        3 -> R.string.tab_month
        2 -> R.string.tab_week
        else -> R.string.tab_last_month
    }

    /**
     * Returns either 0 or 24. With isSubscribed 0, the result is 24 only when os is 0 or 3. With
     * isSubscribed 4, the result is 0 only when os is 0 or 3. Any other nonzero isSubscribed
     * always gives 0.
     */
    fun getResetHours(isSubscribed: Int, os: Int): Int {
        return if (if (isSubscribed != 0) {
                isSubscribed != 4 || os == 0 || os == 3
            } else {
                os != 0 && os != 3
            }
        )
            0
        else
            24
    }

    fun updateVpnState(activity: ElroRixMainActivity, errorCode: Int) {
        val loading = activity.loadingState
        val status = FilterManager.instance
        // Status values other than 0 to 3 leave the activity unchanged.
        when (status.vpnStatus) {
            0 -> {
                activity.setBlockEnabled(false)
                activity.setFishingEnabled(false)
                loading.value = false
            }
            1 -> loading.value = true
            2 -> {
                // Status 2 keeps the spinner up and shows a message only for errorCode 1, 2 or 3;
                // any other code shows nothing.
                loading.value = true
                when (errorCode) {
                    1 -> activity.showMessage(activity.getString(R.string.vpn_error_1))
                    2 -> activity.showMessage(activity.getString(R.string.vpn_error_2))
                    3 -> activity.showMessage(activity.getString(R.string.vpn_error_3))
                }
            }
            3 -> {
                // bit 1: primary blocking, bit 2: secondary blocking
                val bits = (if (status.trieOn) 1 else 0) or (if (status.fishingOn) 2 else 0)
                val primary = (bits and 1) == 1
                activity.blockRequested = primary
                val secondary = (bits and 2) == 2
                activity.fishingRequested = secondary
                // nothing selected anywhere: turn both on
                if (!primary && !secondary && !(activity.primarySwitchState.value as Boolean) &&
                    !(activity.secondarySwitchState.value as Boolean)
                ) {
                    activity.fishingRequested = true
                    activity.blockRequested = true
                }
                // The setters run after the fallback, so they see the final requested flags; the
                // spinner is cleared only here and in status 0.
                activity.setBlockEnabled(activity.blockRequested)
                activity.setFishingEnabled(activity.fishingRequested)
                loading.value = false
            }
        }
    }

    // Compares the epoch day numbers of two millisecond timestamps
    fun isSameDay(first: Long, second: Long): Boolean {
        // With 86,400,000 ms per day, 0 and 86,399,999 share day 0 while 86,400,000 starts day 1.
        // The days are UTC, and division truncates toward zero, so -1 and 1 also count as the same
        // day.
        return first / 86400000L == second / 86400000L
    }
}
