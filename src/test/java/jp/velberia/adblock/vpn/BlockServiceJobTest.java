package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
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
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

import java.io.IOException;
import java.util.List;

import app.brimelin.FilterManager;
import app.elrorix.tunnel.DnsForwarder;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.debug.DebugActivity;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import standin.TunDevice;
import standin.TunShadows;

/**
 * The job: blocking is switched on as the main screen does it, DNS queries written into the tun
 * device get an empty answer (ad domain, stored and counted), the redirect address (phishing
 * domain) or the upstream server's answer (other domains), and switching off returns the status to
 * 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class BlockServiceJobTest {

    static final String UPSTREAM_ANSWER = "198.51.100.7";

    Application app;
    TunDevice tun;
    DnsStandIn upstream;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        // The user has answered the system's VPN consent dialog.
        ShadowVpnService.setPrepareResult(null);
        tun = TunDevice.plug();
        upstream = new DnsStandIn(Packets.address(UPSTREAM_ANSWER));
        VpnRun.putFilterFiles(app);
        // The device's network and its DNS server.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.setDnsServers(List.of(Packets.DNS_SERVER));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(DnsForwarder.UPSTREAM_DNS, upstream.address()).apply();
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
        upstream.close();
    }

    @Test
    public void switchedOnFromTheMainScreenItAnswersEachKindOfDomainAndSwitchesOff() throws Exception {
        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStatus(3);
        // Only the DNS server is routed into the tunnel; the app itself stays outside it.
        assertEquals(List.of("8.8.8.8"), tun.dnsServers);
        assertTrue(tun.routes.contains("8.8.8.8/32"));
        assertTrue(tun.addresses.contains("10.1.10.1/32"));
        assertTrue(tun.disallowedApplications.contains(app.getPackageName()));

        // Ad domain (a subdomain of a trie entry): an empty answer, a stored row, the count.
        Packets.Reply ad = VpnRun.ask(tun, "pixel.ads.example", 0x1201, 40001);
        assertEquals(Rcode.NOERROR, ad.dns.getRcode());
        assertEquals(0, ad.dns.getSection(Section.ANSWER).size());
        assertEquals(Type.SOA, ad.dns.getSection(Section.AUTHORITY).get(0).getType());
        List<ElroRixPacket> rows = VpnRun.awaitRows(1);
        assertEquals("pixel.ads.example", rows.get(0).getDomain());
        // The relay stores the row, then adds it to the totals.
        for (int i = 0; i < ScreenRun.WAIT_MS / 10
                && MainApplication.instance.pagerData.savedTraffic != rows.get(0).getSavedTraffic(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, MainApplication.instance.pagerData.count);
        assertEquals(rows.get(0).getSavedTraffic(), MainApplication.instance.pagerData.savedTraffic);

        // Phishing domain: the redirect address, authoritative, and the hint toast.
        Packets.Reply phishing = VpnRun.ask(tun, "phish.example", 0x1202, 40002);
        ARecord redirect = (ARecord) phishing.dns.getSection(Section.ANSWER).get(0);
        assertEquals("203.0.113.10", redirect.getAddress().getHostAddress());
        assertTrue(phishing.dns.getHeader().getFlag(Flags.AA));
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("phish.example"));

        // Any other domain: forwarded to the upstream server, its answer comes back.
        Packets.Reply other = VpnRun.ask(tun, "news.example", 0x1203, 40003);
        ARecord forwarded = (ARecord) other.dns.getSection(Section.ANSWER).get(0);
        assertEquals(UPSTREAM_ANSWER, forwarded.getAddress().getHostAddress());
        assertEquals(List.of("news.example"), upstream.asked);
        assertEquals(1, DaoManager.instance.fetchAllElroRixPacket().size());

        VpnRun.switchOff(app, controller);
        assertEquals(0, FilterManager.instance.vpnStatus);
        assertTrue(tun.isClosed());
        assertFalse(app.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getBoolean("vpn_is_running", true));
    }

    @Test
    public void theDebugScreensTcpSwitchRoutesAllTrafficIntoTheTunnelAtTheNextStart() throws Exception {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        debug.findViewById(R.id.debug_tcp_switch).performClick();
        ServiceController<BlockService> controller = VpnRun.switchOn(app);
        VpnRun.awaitStatus(3);
        assertTrue(tun.routes.toString(), tun.routes.contains("0.0.0.0/0"));
        assertFalse(tun.disallowedApplications.contains(app.getPackageName()));
        VpnRun.switchOff(app, controller);
    }
}
