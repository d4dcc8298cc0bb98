/*
 * Shows a Compose settings screen with switches for ad blocking, phishing blocking and YouTube
 * blocking, and keeps the first two in step with the VPN state held by FilterManager. Status
 * broadcasts from the service, and each onStart, go through updateStatus, which turns vpnStatus
 * into switch states, the loading dialog and error messages. Switch changes go through
 * switchBlocking, which either asks for VPN consent and starts BlockService through
 * onActivityResult (request code 1000), changes FilterManager's trieOn or fishingOn while the VPN
 * runs, or stops it. The plain blockFlag and fishingFlag fields carry the chosen parts to
 * startVpn, while the mutableStateOf fields drive recomposition.
 */
package jp.velberia.adblock.ui_elrorix.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.f_2
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.vpn.BlockService
import jp.velberia.adblock.R
import app.brimelin.FilterManager
import app.ui.lambda.AdBlockDialogs
import android.net.VpnService
import app.net.AppUtils
import ui.theme.AppColors
import jp.velberia.adblock.ui.support.SupportActivity

class ElroRixBlockSettingActivity : ComponentActivity() {

    /**
     * These are written in the status-3 branch and by the switches, and they are what gets passed
     * to BlockService.startVpn.
     */
    private var blockFlag = false
    private var fishingFlag = false

    /**
     * Checked state of the ad-blocking switch; written only through setBlockEnabled, and also read
     * by updateStatus and switchBlocking to decide which parts the screen shows as on.
     */
    private val blockEnabled = mutableStateOf(false)
    private val fishingBlockEnabled = mutableStateOf(false)
    /**
     * Drives LoadingDialog: updateStatus sets it true for statuses 1 and 2 and false for 0 and 3.
     */
    private val loading = mutableStateOf(false)
    /**
     * Text of the MessageDialog; the dialog's dismiss callback clears it, which hides the dialog
     * again.
     */
    private val errorMessage = mutableStateOf("")
    /**
     * Set by the server_error broadcast or by the saved flag in onStart; either button of the
     * dialog clears it.
     */
    private val serverError = mutableStateOf(false)


    /**
     * Registered in onCreate and unregistered in onDestroy, so it also receives broadcasts while
     * the screen is stopped and keeps the state fields current.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "jp.velberia.adblock.vpn.status_changed" -> {
                    // Without the extra, defaultCode 0 is used, which matches none of the error
                    // cases 1 to 3 in updateStatus, so only the status is applied.
                    val errorCode = intent.getIntExtra("str_error", defaultCode)
                    updateStatus(errorCode)
                }

                "jp.velberia.adblock.vpn.server_error" -> serverError.value = true
            }
        }
    }


    /**
     * Reads blockEnabled, fishingBlockEnabled and the remembered YouTube state, so writing any of
     * them recomposes the matching switch.
     */
    @Composable
    fun Content(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(AppColors.background)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                stringResource(R.string.settings_block_title_1),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                color = AppColors.onBackground,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.settings_block_title_2_elrorix),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.textSecondary,
                fontSize = 14.sp,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp)
                ) {
                    Text(
                        stringResource(R.string.settings_block_browser_elrorix),
                        color = AppColors.onBackground,
                        fontSize = 16.sp,
                    )
                    Text(
                        stringResource(R.string.settings_block_browser_detail),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                Image(
                    painter = painterResource(R.drawable.open_in_new),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colorFilter = ColorFilter.tint(AppColors.onBackground),
                )
            }

            HorizontalDivider(color = AppColors.divider)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp)
                ) {
                    Text(
                        stringResource(R.string.settings_block_vpn),
                        color = AppColors.onBackground,
                        fontSize = 16.sp,
                    )
                    Text(
                        stringResource(R.string.settings_block_vpn_detail_1),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                // The checked value follows blockEnabled only; in switchBlocking's stop branch
                // neither state is written, so the switch stays on until a later updateStatus sets
                // it.
                Switch(
                    checked = blockEnabled.value,
                    onCheckedChange = { switchBlocking(true, it) },
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary),
                )
            }

            HorizontalDivider(color = AppColors.divider)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp)
                ) {
                    Text(
                        stringResource(R.string.settings_fishing_vpn),
                        color = AppColors.onBackground,
                        fontSize = 16.sp,
                    )
                    Text(
                        stringResource(R.string.settings_block_vpn_detail_2),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                // Same as the ad switch, with ad set to false so switchBlocking works on
                // fishingFlag and FilterManager.fishingOn.
                Switch(
                    checked = fishingBlockEnabled.value,
                    onCheckedChange = { switchBlocking(false, it) },
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary),
                )
            }

            HorizontalDivider(color = AppColors.divider)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp)
                ) {
                    Text(
                        stringResource(R.string.settings_block_youtube),
                        color = AppColors.onBackground,
                        fontSize = 16.sp,
                    )
                    Text(
                        stringResource(R.string.settings_block_youtube_detail),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                // The initial value is read once per composition and kept by remember. Toggling
                // updates this remembered state and stores it (as LambdaDispatcher 6).
                val youtubeBlockEnabled = remember { mutableStateOf(f_2.V(this@ElroRixBlockSettingActivity)) }
                // Saved with apply, which writes the preference in the background without blocking
                // the click.
                Switch(
                    checked = youtubeBlockEnabled.value,
                    onCheckedChange = {
                        youtubeBlockEnabled.value = it
                        getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("youtube_block", youtubeBlockEnabled.value).apply()
                    },
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary),
                )
            }

            HorizontalDivider(color = AppColors.divider)
        }
    }


    /**
     * Sets the content first, then registers the receiver, which must stay paired with the
     * unregisterReceiver call in onDestroy.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold { innerPadding ->
                Content(innerPadding)
            }
            // The dialogs sit beside the Scaffold in the same content, so they are composed over
            // the screen whenever their state is set.
            AdBlockDialogs.LoadingDialog(loading.value)
            AdBlockDialogs.MessageDialog(errorMessage.value.isNotEmpty(), null, errorMessage.value) { errorMessage.value = "" }
            // The phishing list server's error: the feedback button sends a report (as the View UI's
            // SettingsBlockActivity does), OK only closes it.
            if (serverError.value) {
                AdBlockDialogs.AdDialog(
                    message = stringResource(R.string.fishing_server_error_dialog),
                    confirmRes = R.string.support_feedback_button,
                    dismissRes = android.R.string.ok,
                    cancel = { serverError.value = false },
                    ok = {
                        serverError.value = false
                        SupportActivity.sendFeedback(this, 0, false, getString(R.string.fishing_server_error))
                    }
                )
            }
        }

        val filter = IntentFilter()
        filter.addAction("jp.velberia.adblock.vpn.status_changed")
        filter.addAction("jp.velberia.adblock.vpn.server_error")

        // Android 13 and later use the overload that takes export flags; older versions use the
        // two-argument form, which has no flags parameter.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                receiver,
                filter,
                4
            ) // Context.RECEIVER_NOT_EXPORTED = 0x4
        } else {
            registerReceiver(receiver, filter)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(receiver)
    }

    /**
     * Sets bit value 8 in activityFlags with or, so other bits are kept; onStop clears the same
     * bit.
     */
    public override fun onStart() {
        super.onStart()

        // 状態を初期化
        MainApplication.instance.activityFlags = MainApplication.instance.activityFlags or 8
        // Refreshes the switches from FilterManager each time the screen becomes visible; code 0
        // means no error dialog is raised.
        updateStatus(defaultCode)
        // The saved server-error flag shows the error even if its
        // broadcast arrived while this screen was not registered.
        val sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE)
        if (sp.getBoolean("fishing_server_error", false)) {
            f_2.l0(this, false)
            serverError.value = true
        }
    }

    /**
     * Clears bit 8 only when it is set, so the subtraction never touches other bits; for example
     * 13 (8 + 4 + 1) becomes 5.
     */
    public override fun onStop() {
        super.onStop()

        val app = MainApplication.instance
        var flags = app.activityFlags
        if ((flags and 8) == 8) {
            flags -= 8
            app.activityFlags = flags
        }
    }

    /**
     * Status 0 turns both switches off, 1 shows loading, 2 shows loading and maybe an error, 3
     * mirrors the running parts; any other value changes nothing.
     */
    private fun updateStatus(errorCode: Int) {
        // ステータス別の表示設定
        when (FilterManager.instance.vpnStatus) {
            0 -> {
                setBlockEnabled(false)
                setFishingBlockEnabled(false)
                loading.value = false
            }

            1 -> {
                loading.value = true
            }

            2 -> {
                loading.value = true
                // Only codes 1, 2 and 3 set a message; any other code leaves errorMessage as it
                // was.
                when (errorCode) {
                    1 -> errorMessage.value =
                        getString(R.string.vpn_error_1)

                    2 -> errorMessage.value =
                        getString(R.string.vpn_error_2)

                    3 -> errorMessage.value =
                        getString(R.string.vpn_error_3)
                }
            }

            3 -> {
                // Packs the two FilterManager flags into a two-bit mask and unpacks it again; for
                // example trieOn true and fishingOn false give 0x01, so blockFlag is true and
                // fishingFlag false.
                val flags = (if (FilterManager.instance.trieOn) 0x01 else 0)
                    .or(if (FilterManager.instance.fishingOn) 0x02 else 0)
                blockFlag = (flags and 0x01) == 0x01
                fishingFlag = (flags and 0x02) == 0x02
                // When FilterManager has both parts off and both switches are off too, both flags
                // are forced true, so both switches show on instead of leaving a running VPN with
                // no part shown.
                if (!blockFlag && !fishingFlag && !blockEnabled.value && !fishingBlockEnabled.value) {
                    blockFlag = true
                    fishingFlag = true
                }
                setBlockEnabled(blockFlag)
                setFishingBlockEnabled(fishingFlag)
                loading.value = false
            }
        }
    }

    /**
     * A block switch (ad: true, phishing: false) turned on or off, as the main screen's switches:
     * on while blocking is off asks for the VPN consent and starts it (onActivityResult); on or off
     * while it runs changes that part, and off with the other part off too stops blocking.
     */
    private fun switchBlocking(ad: Boolean, on: Boolean) {
        val manager = FilterManager.instance
        // Recorded first, so this value is what onActivityResult passes to startVpn.
        if (ad) blockFlag = on else fishingFlag = on
        if (manager.vpnStatus == 0) {
            if (on) {
                if (ad) setBlockEnabled(true) else setFishingBlockEnabled(true)
                // The other part's flag copies its switch, so the start uses what the screen
                // shows; turning ad on while the phishing switch is off gives blockFlag true and
                // fishingFlag false.
                if (ad) fishingFlag = fishingBlockEnabled.value else blockFlag = blockEnabled.value
                // VpnService.prepare returns null when consent is already given; then the result
                // path is called directly with RESULT_OK instead of showing the system consent
                // screen.
                val prepare = VpnService.prepare(this)
                if (prepare == null) {
                    onActivityResult(1000, android.app.Activity.RESULT_OK, null)
                } else {
                    startActivityForResult(prepare, 1000)
                }
            }
            // With the VPN at status 0, turning a switch off only updates its flag; the switch
            // state stays as it was.
            return
        }
        // Off while the other part's flag is also false means no part would remain; the VPN is
        // stopped only at status 3, and at statuses 1 or 2 nothing more happens.
        if (!on && !(if (ad) fishingFlag else blockFlag)) {
            if (manager.vpnStatus == 3) {
                BlockService.stopVpn(this, 0)
            }
            return
        }
        // Otherwise the change is applied live to FilterManager and reflected on the switch
        // without restarting the VPN.
        if (ad) {
            manager.trieOn = on
            setBlockEnabled(on)
        } else {
            manager.fishingOn = on
            setFishingBlockEnabled(on)
        }
    }

    private fun setBlockEnabled(enabled: Boolean) {
        blockEnabled.value = enabled
    }

    private fun setFishingBlockEnabled(enabled: Boolean) {
        fishingBlockEnabled.value = enabled
    }


    /**
     * Request code 1000 is the one used by switchBlocking, whether the result comes from the
     * consent screen or from the direct call.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // VPN接続の許可が返ってきたら、VPN接続を開始する
        when (requestCode) {
            1000 -> {
                if (android.app.Activity.RESULT_OK == resultCode) {
                    // ネットワーク未接続ならエラーを表示
                    if (!AppUtils.isNetworkAvailable()) {
                        // The switches stay on as switchBlocking set them, although the VPN is not
                        // started.
                        errorMessage.value = getString(R.string.network_error)
                    } else {
                        BlockService.startVpn(this, blockFlag, fishingFlag)
                    }
                } else {
                    // Consent refused: both switches go off; the flags keep their values until the
                    // next switch change or status 3.
                    setBlockEnabled(false)
                    setFishingBlockEnabled(false)
                }
            }
        }
    }

    companion object {
        /**
         * Fallback error code for the receiver and onStart; it matches no case in updateStatus's
         * error mapping.
         */
        const val defaultCode = 0
    }
}
