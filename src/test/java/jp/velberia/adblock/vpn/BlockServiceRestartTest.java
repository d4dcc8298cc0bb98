package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bumptech.glide.d_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;
import org.xbill.DNS.Section;

import java.time.Duration;
import java.util.List;

import app.elrorix.tunnel.DnsForwarder;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.SourceData;
import standin.TunDevice;
import standin.TunShadows;

/**
 * A running VPN restarts when the network's DNS servers change and when the filter lists change:
 * it stops with "restart", and BootReceiver starts it again with the same switches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class BlockServiceRestartTest {

    Application app;
    DnsStandIn upstream;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        ShadowVpnService.setPrepareResult(null);
        TunDevice.plug();
        VpnRun.putFilterFiles(app);
        upstream = new DnsStandIn(Packets.address("198.51.100.7"));
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(DnsForwarder.UPSTREAM_DNS, upstream.address()).apply();
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
        upstream.close();
    }

    /**
     * The host's part of a restart: the stop reaches the service, which ends and is destroyed;
     * BootReceiver gets the restart broadcast; its start reaches a new service on a new device.
     */
    ServiceController<BlockService> followRestart(ServiceController<BlockService> running) throws Exception {
        Intent stop = shadowOf(app).peekNextStartedService();
        assertTrue(stop.getBooleanExtra("stop_vpn", false));
        assertTrue(stop.getBooleanExtra("restart", false));
        VpnRun.deliverNext(app, running);
        VpnRun.awaitStoppedBySelf(running);
        running.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BlockService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("block_ad", false));
        assertTrue(start.getBooleanExtra("block_fishing", false));
        TunDevice.plug();
        ServiceController<BlockService> restarted =
                Robolectric.buildService(BlockService.class, start).create().startCommand(0, 1);
        VpnRun.awaitStatus(3);
        return restarted;
    }

    @Test
    public void aNewNetworkWithOtherDnsServersRestartsTheVpnOnThem() throws Exception {
        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStatus(3);

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.setDnsServers(List.of(Packets.address("1.1.1.1")));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", wifi));
        shadowOf(Looper.getMainLooper()).idle();

        // The change is checked in the background, then confirmed after 600 ms without another.
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && controller.get().lastTimestamp == 0; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(650);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        ServiceController<BlockService> restarted = followRestart(controller);
        assertEquals(List.of("1.1.1.1"), TunDevice.current().dnsServers);
        assertTrue(TunDevice.current().routes.contains("1.1.1.1/32"));
        VpnRun.switchOff(app, restarted);
    }

    @Test
    public void changedListsRestartTheVpnWhichThenUsesThem() throws Exception {
        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStatus(3);
        Packets.Reply forwarded = VpnRun.ask(TunDevice.current(), "bad.example", 0x3301, 42001);
        assertEquals(1, forwarded.dns.getSection(Section.ANSWER).size());

        // The user adds a URL to the black list; the list screen tells the VPN.
        DaoManager.instance.storeSourceData(new SourceData(SourceData.ID_LOCAL_BLACK_URL, "1bad.example"));
        d_2.p(app);

        ServiceController<BlockService> restarted = followRestart(controller);
        Packets.Reply blocked = VpnRun.ask(TunDevice.current(), "bad.example", 0x3302, 42002);
        assertEquals(0, blocked.dns.getSection(Section.ANSWER).size());
        assertEquals(1, VpnRun.awaitRows(1).size());
        VpnRun.switchOff(app, restarted);
    }
}
