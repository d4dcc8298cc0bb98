/*
 * Hosts the TV screens in Compose and keeps them in step with broadcasts and stored settings.
 * onCreate restores whether the token was sent, picks the start screen from f_2.D, registers the
 * result launcher, sets the content and registers mReceiver, which stays registered until
 * onDestroy. The receiver sends the user to serial input when f_2.D is false, copies the VPN
 * status into TVState and records the token-send result. onStart reloads the block count and VPN
 * status and fetches remote config; started is true only between onStart and onStop.
 */
package jp.velberia.adblock.ui_tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.v0_2
import com.bumptech.glide.f_2
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0
import okhttp3.Call
import app.brimelin.FilterManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import state.TVState
import tv.TVActionLambda
import tv.TVResultCallback
import jp.velberia.adblock.vpn.model.AppInfo
import androidx.compose.runtime.mutableStateListOf
import nj.TvDialogState
import nj.TvDialogs
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.theme.ThemeStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import ui.theme.AppColors
import jp.velberia.adblock.R
import tvactions.ActivityAction
import tvactions.TokenCheckTask
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import tvscreens.TvScreenContent

class TVMainActivity : ComponentActivity() {
    var lastTimestamp: Long = 0L
    var started: Boolean = false
    val pendingItems: ArrayList<Any> = ArrayList()
    val activeCalls: Array<Call?> = arrayOf(null)

    lateinit var tokenLauncher: ActivityResultLauncher<Intent>
    var screenNavigator: NavHostController? = null

    /** The apps tab has not been started yet: its first start loads the installed apps. */
    var isFirstStart: Boolean = true

    /** The installed apps that use the network, as last loaded (InstalledAppsLoader). */
    val installedApps = mutableStateListOf<AppInfo>()

    /**
     * The screen: the navigation graph of the serial input, main, settings and serial reset
     * screens, started on [startRoute], and the dialogs over it; back leaves a screen, the
     * first one closes the activity.
     */
    @Composable
    fun renderRoot(startRoute: String) {
        val navController = rememberNavController()
        // Kept so mReceiver can navigate; until the first composition it is null and the
        // receiver's navigate call is skipped.
        screenNavigator = navController
        ThemeStyles.AppTheme(darkTheme = false) {
            NavHost(navController, startRoute, Modifier.fillMaxSize().background(AppColors.tvBackground)) {
                composable("serial_input_screen") { TvScreenContent(this@TVMainActivity, navController, 0)() }
                composable("main_screen") { TvScreenContent(this@TVMainActivity, navController, 1)() }
                composable("setting_screen") { TvScreenContent(this@TVMainActivity, navController, 2)() }
                composable("serial_reset_screen") { TvScreenContent(this@TVMainActivity, navController, 3)() }
            }
            TvDialogs.StatusDialog(
                TvDialogState.dialogVisible.value || TvDialogState.loginStatus(this) == 1 || TvDialogState.loginStatus(this) == 2
            )
            val notice = TvDialogState.noticeText.value
            // remember(this) keeps one callback across recompositions instead of a new object each
            // time; TextUtils.isEmpty treats a null notice as empty, so the dialog stays hidden.
            TvDialogs.MessageDialog(!TextUtils.isEmpty(notice), null, notice, 0, remember(this) { ActivityAction(this, 2) })
            val update = TvDialogState.updateMessage.value
            if (!TextUtils.isEmpty(update)) {
                // Only reached for a non-empty message, and TextUtils.isEmpty returns true for
                // null, so the !! cannot fail; every %s in the message is replaced with the fixed
                // text given here.
                TvDialogs.DownloadDialog(
                    null, update!!.replace("%s", "1.12.6.elrorix"), R.string.update_download,
                    remember(this) { ActivityAction(this, 3) }, remember(this) { ActivityAction(this, 4) }
                )
            }
            if (TvDialogState.showExtra.value) {
                renderContent()
            }
        }
        // Created, a token that did not reach the device server is sent again, once a run.
        val scope = rememberCoroutineScope()
        // The launched check runs in the scope remembered by this composition, which is cancelled
        // when renderRoot leaves the composition.
        remote.SupportBitmapLoader(null) { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                val token = getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("tv_token", "")
                if (!TextUtils.isEmpty(token) && !TvDialogState.tokenChecked.value) {
                    scope.launch { TokenCheckTask(this@TVMainActivity, token, null).invoke(this) }
                }
            }
        }
        BackHandler {
            // popBackStack returns false when no entry can be popped, which is when finish runs.
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts for the
     * whole life of the activity, also while it is stopped.
     */
    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, now: Intent?) {
            when (now?.action) {
                "jp.velberia.adblock.premium" -> {
                    // The same f_2.D check chooses the start screen in onCreate; here a false
                    // result sends the user back to serial input.
                    if (f_2.D(this@TVMainActivity) == false) {
                        screenNavigator?.navigate("serial_input_screen") { popUpTo(0) }
                    }
                }
                "jp.velberia.adblock.vpn.status_changed" -> {
                    // Reads the status from FilterManager rather than from the intent; onStart
                    // does the same, so the value is current again after a stop.
                    val vpnStatus = FilterManager.instance.vpnStatus
                    val monitor = TVState.uiState
                    TVState.vpnStatus.intValue = vpnStatus
                }
                "jp.velberia.adblock.action_send_tv_token" -> {
                    // A missing str_token_result counts as false: then the token from the intent
                    // goes to f_2.u0 and is marked pending, while on success f_2.u0 is given an
                    // empty string.
                    TVState.setTokenSent(this@TVMainActivity, now.getBooleanExtra("str_token_result", false))
                    f_2.t0(this@TVMainActivity, TVState.isTokenSent(this@TVMainActivity))

                    if (TVState.isTokenSent(this@TVMainActivity)) {
                        f_2.u0(this@TVMainActivity, "")
                    } else {
                        f_2.u0(this@TVMainActivity, now.getStringExtra("str_token"))
                        TVState.setTokenPending(this@TVMainActivity, true)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE)
        // Seeds TVState from the stored flag before the content is set, so the first composition
        // already reads it.
        TVState.setTokenSent(this, sp.getBoolean("tv_sent_token", false))

        // A true f_2.D opens on the main screen, otherwise on serial input; the receiver repeats
        // this check later.
        val initialNav = if (f_2.D(this)) "main_screen" else "serial_input_screen"
        // Activity result launchers must be registered before the activity is started, which is
        // why this happens in onCreate.
        tokenLauncher = this.registerForActivityResult(v0_2(2), TVResultCallback(this))

        setContent { renderRoot(initialNav) }

        val newOne = android.content.IntentFilter().apply {
            addAction("jp.velberia.adblock.vpn.status_changed")
            addAction("jp.velberia.adblock.premium")
            addAction("jp.velberia.adblock.action_send_tv_token")
        }

        // From API 33 registerReceiver takes a flags argument; older releases use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, newOne, 2)
        } else {
            registerReceiver(mReceiver, newOne)
        }
    }

    /** The extra dialog: its message, and OK, which (or dismissing) closes it. */
    @Composable
    fun renderContent() {
        // One lambda serves both dismiss and OK, and remember(this) keeps it across
        // recompositions.
        val remembered = remember(this) { TVActionLambda(this, 5) }
        AlertDialog(
            onDismissRequest = remembered,
            confirmButton = { TextButton(onClick = remembered) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(TvDialogState.extraText.value) }
        )
    }

    override fun onStart() {
        super.onStart()

        // Reloaded on every start, so a count stored while the activity was stopped shows on
        // return; a missing value reads as 0.
        TVState.blockCount.intValue = (getSharedPreferences("block_sp", Context.MODE_PRIVATE).getInt("tv_block_count", 0))
        started = true

        val tunnelStatus = FilterManager.instance.vpnStatus
        TVState.vpnStatus.intValue = tunnelStatus

        val firebaseRemoteConfig =
            FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // With this setting, fetchAndActivate fetches from the server at most once an hour and
            // otherwise uses the cached values.
            setMinimumFetchIntervalInSeconds(3600L)
        }.build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is bound to this activity, so it is removed if the activity stops before
        // the task completes.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, com.google.firebase.messaging.f_2(23, firebaseRemoteConfig, this))
    }

    override fun onStop() {
        super.onStop()
        // Cleared here, while mReceiver stays registered until onDestroy.
        started = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver is not left registered after
        // the activity is gone.
        unregisterReceiver(mReceiver)
    }
}
