package jp.velberia.adblock.ui_tv

import app.selection.h3_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.v0_2
import com.bumptech.glide.f_2
import com.google.android.gms.tasks.Tasks
import e.b_2
import app.ui3.v_2
import g.c_2
import g6.w_2
import h6.r
import i1.i1_2
import i1.n_2
import i1.s1_2
import i1.s_2
import kotlin.jvm.functions.Function0
import okhttp3.Call
import app.executors.h_2
import state.TVState
import tv.TVActionLambda
import tv.TVComposableLambda
import tv.TVResultCallback
import vpn.VpnManager
import zd.g_2
import zd.j_2

class TVMainActivity : ComponentActivity() {
    var lastTimestamp: Long = 0L
    var started: Boolean = false
    val pendingItems: ArrayList<Any> = ArrayList()
    val activeCalls: Array<Call?> = arrayOf(null)

    lateinit var tokenLauncher: c_2
    var screenNavigator: w_2? = null

    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, now: Intent?) {
            when (now?.action) {
                "jp.velberia.adblock.premium" -> {
                    // The same f_2.D test picks the starting screen in onCreate; here a false
                    // result sends the UI to serial_input_screen.
                    if (f_2.D(this@TVMainActivity) == false) {
                        // screenNavigator starts null, so this broadcast does nothing until it is
                        // assigned.
                        screenNavigator?.a("serial_input_screen", r(18))
                    }
                }
                "jp.velberia.adblock.vpn.status_changed" -> {
                    val vpnStatus = VpnManager.instance.status
                    val monitor: i1_2 = TVState.uiState
                    TVState.vpnStatus.h(vpnStatus)
                }
                "jp.velberia.adblock.action_send_tv_token" -> {
                    // A missing str_token_result extra counts as false.
                    TVState.setTokenSent(this@TVMainActivity, now.getBooleanExtra("str_token_result", false))
                    f_2.t0(this@TVMainActivity, TVState.isTokenSent(this@TVMainActivity))

                    // When sent, f_2.u0 gets an empty string; otherwise it gets the str_token
                    // extra, null if absent, and the pending flag is set.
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

        // Seeded from block_sp before the content is set, so the first screen reads the stored
        // token result.
        val sp = getSharedPreferences("block_sp", 0)
        TVState.setTokenSent(this, sp.getBoolean("tv_sent_token", false))

        val initialNav = if (f_2.D(this)) "main_screen" else "serial_input_screen"
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is done in onCreate.
        tokenLauncher = this.registerForActivityResult(v0_2(2), TVResultCallback(this))

        b_2.a(this, q1.c_2(-1480715024, h3_2(17, this, initialNav), true))

        val newOne = android.content.IntentFilter().apply {
            addAction("jp.velberia.adblock.vpn.status_changed")
            addAction("jp.velberia.adblock.premium")
            addAction("jp.velberia.adblock.action_send_tv_token")
        }

        // From API 33 the flags overload is used; 2 is RECEIVER_EXPORTED, so these actions are
        // also accepted from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, newOne, 2)
        } else {
            registerReceiver(mReceiver, newOne)
        }
    }

    // Compiled composable: shows the dialog and registers itself for recomposition.
    fun renderContent(userOption: Int, tvConnectStatusChanged: s_2) {
        tvConnectStatusChanged.Y(1465547065)
        // With userOption 0, changed is 4 when h(this) is true and 2 otherwise; 2 makes (changed
        // and 3) != 2 false.
        val changed = (if (tvConnectStatusChanged.h(this)) 4 else 2) or userOption
        if (tvConnectStatusChanged.N(changed and 1, (changed and 3) != 2)) {
            val deviceName = tvConnectStatusChanged.h(this)
            var remembered = tvConnectStatusChanged.K()
            // A new TVActionLambda is stored only when h(this) is true or the slot holds n_2.a;
            // otherwise the stored one is reused.
            if (deviceName || remembered === n_2.a) {
                remembered = TVActionLambda(this, 5)
                tvConnectStatusChanged.h0(remembered)
            }
            v_2.a(
                remembered as Function0<Unit>,
                q1.d_2.e(-2044884095, TVComposableLambda(this, 2), tvConnectStatusChanged),
                null, null, null,
                q1.d_2.e(-1663891962, TVComposableLambda(this, 0), tvConnectStatusChanged),
                null, 0L, 0L, 0L, 0L, 0.0f, null, tvConnectStatusChanged, 1572912, 0, 16316
            )
        } else {
            tvConnectStatusChanged.Q()
        }
        val scope: s1_2? = tvConnectStatusChanged.r()
        if (scope != null) {
            scope.d = TVComposableLambda(this, userOption, 1)
        }
    }

    override fun onStart() {
        super.onStart()

        // Reread on every onStart, so a count written while hidden shows on return.
        TVState.blockCount.h(getSharedPreferences("block_sp", 0).getInt("tv_block_count", 0))
        started = true

        val tunnelStatus = VpnManager.instance.status
        TVState.vpnStatus.h(tunnelStatus)

        val firebaseRemoteConfig =
            (h_2.d().b(j_2::class.java) as j_2).a()

        val configSettings = g_2(g_2().apply {
            a = 3600L
        })

        Tasks.call(firebaseRemoteConfig.b, ae.e_2(4, firebaseRemoteConfig, configSettings))
        // Binding the listener to the activity makes Play services remove it when the activity
        // stops.
        firebaseRemoteConfig.a().addOnCompleteListener(this, ae.f_2(23, firebaseRemoteConfig, this))
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(mReceiver)
    }
}
