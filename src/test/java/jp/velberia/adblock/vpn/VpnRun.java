package jp.velberia.adblock.vpn;

import jp.velberia.adblock.db.TestDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.xbill.DNS.Flags;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.brimelin.FilterManager;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.SourceData;
import standin.TunDevice;

/** What a run of the VPN does, step by step, as the screens and the host do it. */
final class VpnRun {

    private VpnRun() {
    }

    /** DaoManager outlives each test's application: open this test's database and its totals. */
    static void openDatabase() {
        TestDatabase.open();
        MainApplication.instance.pagerData = DaoManager.instance.fetchOneDayPagerData();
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
        deliverNext(app, controller);
        awaitStoppedBySelf(controller);
        controller.destroy();
    }

    /** The host hands the next intent the app started to the running service. */
    static void deliverNext(Application app, ServiceController<BlockService> controller) {
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals(BlockService.class.getName(), next.getComponent().getClassName());
        controller.withIntent(next).startCommand(0, 2);
    }

    /** Waits for the service's stopSelf (the VPN thread calls it when it ends). */
    static void awaitStoppedBySelf(ServiceController<BlockService> controller) throws InterruptedException {
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /** Runs the main looper until the VPN reaches the status. */
    static void awaitStatus(int status) throws InterruptedException {
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && FilterManager.instance.vpnStatus != status; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, FilterManager.instance.vpnStatus);
    }

    /** The stored rows, once there are count of them (the relay stores after it answers). */
    static List<ElroRixPacket> awaitRows(int count) throws InterruptedException {
        List<ElroRixPacket> rows = DaoManager.instance.fetchAllElroRixPacket();
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && rows.size() < count; i++) {
            Thread.sleep(10);
            rows = DaoManager.instance.fetchAllElroRixPacket();
        }
        assertEquals(count, rows.size());
        return rows;
    }

    static Packets.Reply ask(TunDevice tun, String host, int id, int port) throws Exception {
        tun.write(Packets.query(host, id, port));
        byte[] raw = tun.read(ScreenRun.WAIT_MS);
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
}
