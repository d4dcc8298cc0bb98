package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.brimelin.FilterManager;
import app.elrorix.tunnel.DnsForwarder;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.SourceData;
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
        DaoManager.init();
        // The user has answered the system's VPN consent dialog.
        ShadowVpnService.setPrepareResult(null);
        tun = TunDevice.plug();
        upstream = new DnsStandIn(Packets.address(UPSTREAM_ANSWER));
        putFilterFiles(app);
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(DnsForwarder.UPSTREAM_DNS, upstream.address()).apply();
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
        upstream.close();
    }

    /** The lists a run puts in place: an ad trie, a phishing list, the app white list; all fresh. */
    static void putFilterFiles(Context context) throws IOException {
        Files.write(new File(context.getFilesDir(), "android_ad_dictionary.trie").toPath(),
                Packets.trie("ads.example", "tracker.example"));
        Files.write(new File(context.getFilesDir(), "fishing_list.txt").toPath(),
                "phish.example\n".getBytes("UTF-8"));
        DaoManager.instance.storeSourceData(new SourceData(6, "com.example.bypass"));
        context.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("update_ad_local", false)
                .putLong("update_timestamp", System.currentTimeMillis()).apply();
    }

    /** What the main screen's switch does: consent, then startVpn; the host starts the service. */
    static ServiceController<BlockService> switchOn(Application app) {
        assertNull(VpnService.prepare(app));
        BlockService.startVpn(app, true, true);
        Intent start = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(BlockService.class, start).create().startCommand(0, 1);
    }

    /** The switch off, and the host's part: the service stops itself and is destroyed. */
    static void switchOff(Application app, ServiceController<BlockService> controller) throws InterruptedException {
        BlockService.stopVpn(app, 1);
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        for (int i = 0; i < 500 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }

    /** Runs the main looper until the VPN reaches the status. */
    static void awaitStatus(int status) throws InterruptedException {
        for (int i = 0; i < 1000 && FilterManager.instance.vpnStatus != status; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, FilterManager.instance.vpnStatus);
    }

    /** The stored rows, once there are count of them (the relay stores after it answers). */
    static List<ElroRixPacket> awaitRows(int count) throws InterruptedException {
        List<ElroRixPacket> rows = DaoManager.instance.fetchAllElroRixPacket();
        for (int i = 0; i < 200 && rows.size() < count; i++) {
            Thread.sleep(10);
            rows = DaoManager.instance.fetchAllElroRixPacket();
        }
        assertEquals(count, rows.size());
        return rows;
    }

    static Packets.Reply ask(TunDevice tun, String host, int id, int port) throws Exception {
        tun.write(Packets.query(host, id, port));
        byte[] raw = tun.read(5000);
        assertTrue("no answer for " + host, raw != null);
        Packets.Reply reply = new Packets.Reply(raw);
        // Back to the asker, from the server it asked, ports swapped, same query id.
        assertEquals(Packets.DNS_SERVER, reply.ip.getHeader().getSrcAddr());
        assertEquals(Packets.TUN, reply.ip.getHeader().getDstAddr());
        assertEquals(53, reply.udp.getHeader().getSrcPort().valueAsInt());
        assertEquals(port, reply.udp.getHeader().getDstPort().valueAsInt());
        assertEquals(id, reply.dns.getHeader().getID());
        assertTrue(reply.dns.getHeader().getFlag(Flags.QR));
        return reply;
    }

    @Test
    public void switchedOnFromTheMainScreenItAnswersEachKindOfDomainAndSwitchesOff() throws Exception {
        ServiceController<BlockService> controller = switchOn(app);
        awaitStatus(3);
        assertTrue(tun.routes.contains("8.8.8.8/32") || tun.routes.isEmpty());

        // Ad domain (a subdomain of a trie entry): an empty answer, a stored row, the count.
        Packets.Reply ad = ask(tun, "pixel.ads.example", 0x1201, 40001);
        assertEquals(Rcode.NOERROR, ad.dns.getRcode());
        assertEquals(0, ad.dns.getSection(Section.ANSWER).size());
        assertEquals(Type.SOA, ad.dns.getSection(Section.AUTHORITY).get(0).getType());
        List<ElroRixPacket> rows = awaitRows(1);
        assertEquals("pixel.ads.example", rows.get(0).getDomain());
        assertEquals(1, MainApplication.instance.pagerData.count);
        assertEquals(rows.get(0).getSavedTraffic(), MainApplication.instance.pagerData.savedTraffic);

        // Phishing domain: the redirect address, authoritative, and the hint toast.
        Packets.Reply phishing = ask(tun, "phish.example", 0x1202, 40002);
        ARecord redirect = (ARecord) phishing.dns.getSection(Section.ANSWER).get(0);
        assertEquals("203.0.113.10", redirect.getAddress().getHostAddress());
        assertTrue(phishing.dns.getHeader().getFlag(Flags.AA));
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("phish.example"));

        // Any other domain: forwarded to the upstream server, its answer comes back.
        Packets.Reply other = ask(tun, "news.example", 0x1203, 40003);
        ARecord forwarded = (ARecord) other.dns.getSection(Section.ANSWER).get(0);
        assertEquals(UPSTREAM_ANSWER, forwarded.getAddress().getHostAddress());
        assertEquals(List.of("news.example"), upstream.asked);
        assertEquals(1, DaoManager.instance.fetchAllElroRixPacket().size());

        switchOff(app, controller);
        assertEquals(0, FilterManager.instance.vpnStatus);
        assertTrue(tun.isClosed());
        assertFalse(app.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getBoolean("vpn_is_running", true));
    }
}
