package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.brimelin.FilterManager;
import app.elrorix.tunnel.DnsForwarder;
import jp.velberia.adblock.R;
import standin.TunDevice;
import standin.TunShadows;

/** The VPN's start when something is missing: the ad trie, the network, the tunnel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class BlockServiceErrorTest {

    Application app;
    TunDevice tun;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        ShadowVpnService.setPrepareResult(null);
        tun = TunDevice.plug();
        VpnRun.putFilterFiles(app);
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** The status broadcast carrying the error, if one was sent; read once the VPN thread ended. */
    int reportedError() {
        int error = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("jp.velberia.adblock.vpn.status_changed".equals(intent.getAction())) {
                error = Math.max(error, intent.getIntExtra("str_error", 0));
            }
        }
        return error;
    }

    @Test
    public void withoutTheAdTrieTheStartReportsError1AndStops() throws Exception {
        assertTrue(new File(app.getFilesDir(), "android_ad_dictionary.trie").delete());

        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStoppedBySelf(controller);

        assertEquals(1, reportedError());
        // The screens show the error at status 2, until the stop sets 0.
        assertEquals(2, FilterManager.instance.vpnStatus);
        assertEquals(0, tun.establishCount());
        controller.destroy();
        assertEquals(0, FilterManager.instance.vpnStatus);
    }

    @Test
    public void withoutNetworkItBlocksFromTheStoredListsAndForwardsNothing() throws Exception {
        // Offline: the due list downloads fail to connect, and the DNS server does not answer.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
        int silent;
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            silent = socket.getLocalPort();
        }
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("update_ad_local", true)
                .putString(DnsForwarder.UPSTREAM_DNS, "127.0.0.1:" + silent).apply();

        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStatus(3);

        tun.write(Packets.query("news.example", 0x2201, 41001));
        assertNull(tun.read(500));
        Packets.Reply ad = VpnRun.ask(tun, "ads.example", 0x2202, 41002);
        assertEquals(0, ad.dns.getSection(org.xbill.DNS.Section.ANSWER).size());
        // The download is still due.
        assertTrue(app.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getBoolean("update_ad_local", false));
        VpnRun.switchOff(app, controller);
        assertEquals(0, reportedError());
    }

    @Test
    public void aWidgetStartWithoutVpnConsentGetsNoTunnelAndTellsTheUser() throws Exception {
        // The widget starts the service directly; the app has no VPN consent, so establish() fails.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        Intent start = BlockService.createIntent(app, true, true, true);
        ServiceController<BlockService> controller =
                Robolectric.buildService(BlockService.class, start).create().startCommand(0, 1);

        VpnRun.awaitStoppedBySelf(controller);
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && !app.getString(R.string.widget_error).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.widget_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, tun.establishCount());
        controller.destroy();
        assertEquals(0, FilterManager.instance.vpnStatus);
    }
}
