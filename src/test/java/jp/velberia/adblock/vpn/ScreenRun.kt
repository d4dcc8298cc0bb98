package jp.velberia.adblock.vpn

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Looper
import app.elrorix.tunnel.DnsForwarder
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/** What the screens' job tests share: the device the VPN runs on, and waiting for the app's work. */
object ScreenRun {

    const val UPSTREAM_ANSWER = "198.51.100.7"

    /** How long any test waits for work on another thread before it gives up: CI's machines are shared and their speed varies. */
    const val WAIT_MS = 30_000L

    /**
     * This test's database and filter lists, VPN consent given, the network's DNS server, and the
     * upstream server (a DnsStandIn at this address) that forwarded queries reach; the caller plugs
     * the tun device.
     */
    @JvmStatic
    fun prepare(app: Application, upstream: String) {
        VpnRun.openDatabase()
        ShadowVpnService.setPrepareResult(null)
        VpnRun.putFilterFiles(app)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties().also { it.setDnsServers(listOf(Packets.DNS_SERVER)) })
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
            .putString(DnsForwarder.UPSTREAM_DNS, upstream).commit()
    }

    /** Runs the main thread for a tenth of a second (layout and posted work included). */
    @JvmStatic
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Lets the background work and the main thread run until the condition holds. */
    @JvmStatic
    fun await(condition: () -> Boolean) {
        for (i in 0 until WAIT_MS / 10) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Runs the main looper's due work (its clock stays) until the condition holds. */
    @JvmStatic
    fun awaitOnMainLooper(condition: () -> Boolean) {
        for (i in 0 until WAIT_MS / 10) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Waits until the View screen's loading dialog is gone (its list is loaded). */
    @JvmStatic
    fun awaitLoaded() {
        val loading = ShadowDialog.getLatestDialog()
        await { !loading.isShowing }
    }
}
