package jp.velberia.adblock.vpn;

import static jp.velberia.adblock.vpn.VpnRun.ask;
import static jp.velberia.adblock.vpn.VpnRun.awaitStatus;
import static jp.velberia.adblock.vpn.VpnRun.putFilterFiles;
import static jp.velberia.adblock.vpn.VpnRun.switchOff;
import static jp.velberia.adblock.vpn.VpnRun.switchOn;
import static jp.velberia.adblock.vpn.FilterServerStandIn.AD_ZIP;
import static jp.velberia.adblock.vpn.FilterServerStandIn.CSS_RULES;
import static jp.velberia.adblock.vpn.FilterServerStandIn.PHISHING_ZIP;
import static jp.velberia.adblock.vpn.FilterServerStandIn.WHITE_LIST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateUtils;

import com.bumptech.glide.c_2;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.xbill.DNS.Section;

import java.io.IOException;
import java.util.List;

import app.brimelin.FilterManager;
import app.elrorix.tunnel.DnsForwarder;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.model.CssBlockData;
import net.galletro.FilterUpdater;
import standin.TunDevice;
import standin.TunShadows;

/**
 * The job: on a start with no lists, or with an update due, BlockService downloads the ad dictionary
 * and the phishing list from the filter server, unpacks and loads them, fetches the app white list
 * when it has none, and blocks with them; otherwise, or when the server fails, the stored lists.
 * The browser's CSS rules come from the same server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class FilterUpdateJobTest {

    Application app;
    SharedPreferences sp;
    TunDevice tun;
    DnsStandIn upstream;
    FilterServerStandIn server;
    int edition;

    @Before
    public void setUp() throws IOException {
        edition = c_2.a_3;
        app = RuntimeEnvironment.getApplication();
        sp = app.getSharedPreferences("block_sp", Context.MODE_PRIVATE);
        // This test's data store, empty: no app white list yet.
        VpnRun.openDatabase();
        ShadowVpnService.setPrepareResult(null);
        tun = TunDevice.plug();
        upstream = new DnsStandIn(Packets.address("198.51.100.7"));
        server = new FilterServerStandIn();
        sp.edit().putString(DnsForwarder.UPSTREAM_DNS, upstream.address())
                .putString(FilterUpdater.FILTER_SERVER, server.address()).apply();
    }

    @After
    public void tearDown() {
        c_2.a_3 = edition;
        TunDevice.unplug();
        upstream.close();
        server.close();
    }

    /** Hands the server an ad list with ads.example and a phishing list with phish.example. */
    void serveLists() throws IOException {
        server.serve(AD_ZIP, FilterServerStandIn.zip("android_ad_dictionary.trie", Packets.trie("ads.example")))
                .serve(PHISHING_ZIP, FilterServerStandIn.zip("fishing_list.txt", "phish.example\n".getBytes("UTF-8")));
    }

    @Test
    public void aFirstStartDownloadsTheListsAndBlocksWithThemAndASecondStartAsksNothing() throws Exception {
        serveLists();
        server.serve(WHITE_LIST, "{\"status\":1,\"list\":[\"com.example.bypass\"]}".getBytes("UTF-8"));
        PackageInfo bypass = new PackageInfo();
        bypass.packageName = "com.example.bypass";
        bypass.applicationInfo = new ApplicationInfo();
        bypass.applicationInfo.packageName = bypass.packageName;
        shadowOf(app.getPackageManager()).installPackage(bypass);
        // The device's id, which a device always has (the white list request sends it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        ServiceController<BlockService> controller = switchOn(app);
        awaitStatus(3);
        assertEquals(List.of(AD_ZIP, PHISHING_ZIP, WHITE_LIST), server.asked);
        assertTrue(tun.disallowedApplications.contains("com.example.bypass"));
        // A domain under the served list gets the empty answer.
        assertEquals(0, ask(tun, "pixel.ads.example", 0x1301, 40011).dns.getSection(Section.ANSWER).size());
        assertEquals(2, FilterManager.instance.classify("phish.example"));
        switchOff(app, controller);

        server.asked.clear();
        tun = TunDevice.plug();
        controller = switchOn(app);
        awaitStatus(3);
        assertEquals(List.of(), server.asked);
        switchOff(app, controller);
    }

    @Test
    public void anUpdateIsDueOnceItsOwnIntervalHasPassed() {
        BlockService service = Robolectric.buildService(BlockService.class).get();
        long now = System.currentTimeMillis();
        sp.edit().putLong("update_timestamp", now - 30 * DateUtils.HOUR_IN_MILLIS)
                .putLong("update_timestamp_fishing", now - 40 * DateUtils.HOUR_IN_MILLIS).apply();
        // Interval 1 is 36 hours; each list goes by its own time.
        service.updateInterval = 1;
        assertFalse(service.isUpdateDue(false));
        assertTrue(service.isUpdateDue(true));
        // 0 is 24 hours, 3 is 72 hours, anything else one hour.
        service.updateInterval = 0;
        assertTrue(service.isUpdateDue(false));
        service.updateInterval = 3;
        assertFalse(service.isUpdateDue(true));
        service.updateInterval = 7;
        sp.edit().putLong("update_timestamp", now - 2 * DateUtils.HOUR_IN_MILLIS).apply();
        assertTrue(service.isUpdateDue(false));
    }

    @Test
    public void onWifiWithTheWifiSwitchOnItUpdatesBeforeTheIntervalHasPassed() throws Exception {
        serveLists();
        putFilterFiles(app);
        sp.edit().putBoolean("wifi_switch", true).apply();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ServiceController<BlockService> controller = switchOn(app);
        awaitStatus(3);
        assertEquals(List.of(AD_ZIP, PHISHING_ZIP), server.asked);
        switchOff(app, controller);
    }

    @Test
    public void aFailingServerLeavesTheStoredListsInUseAndTheUpdateDue() throws Exception {
        putFilterFiles(app);
        sp.edit().putLong("update_timestamp", 0L).apply();

        ServiceController<BlockService> controller = switchOn(app);
        awaitStatus(3);
        // The ad list failed (404), so the phishing list was not asked for; both stored lists block.
        assertEquals(List.of(AD_ZIP), server.asked);
        assertEquals(1, FilterManager.instance.classify("pixel.ads.example"));
        assertEquals(2, FilterManager.instance.classify("phish.example"));
        assertEquals(0L, sp.getLong("update_timestamp", -1L));
        switchOff(app, controller);
    }

    @Test
    public void withNoListsAndNoServerItStopsWithTheToastOrTheServerErrorBroadcast() throws Exception {
        server.close();
        ServiceController<BlockService> controller = switchOn(app);
        VpnRun.awaitStoppedBySelf(controller);
        assertEquals(2, FilterManager.instance.vpnStatus);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.fishing_server_error_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(sp.getBoolean("fishing_server_error", false));
        controller.destroy();

        // A screen that shows the error itself is visible: a broadcast instead of the toast.
        MainApplication.instance.activityFlags = 1;
        VpnRun.awaitStoppedBySelf(switchOn(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "jp.velberia.adblock.vpn.server_error".equals(i.getAction())));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void edition1UpdatesEachListByItsOwnSchedule() throws Exception {
        c_2.a_3 = 1;
        putFilterFiles(app);
        server.serve(PHISHING_ZIP, FilterServerStandIn.zip("fishing_list.txt", "bait.example\n".getBytes("UTF-8")));
        // The ad list is fresh; the phishing list was never downloaded.
        ServiceController<BlockService> controller = switchOn(app);
        awaitStatus(3);
        assertEquals(List.of(PHISHING_ZIP), server.asked);
        assertEquals(1, FilterManager.instance.classify("pixel.ads.example"));
        assertEquals(2, FilterManager.instance.classify("bait.example"));
        assertEquals(3, FilterManager.instance.classify("phish.example"));
        switchOff(app, controller);
    }

    @Test
    public void theBrowsersCssRulesKeepOnlyHidingRulesAndDropChunksOfAnOlderLongerList() throws Exception {
        for (long id = 0; id < 3; id++) {
            CssBlockData old = new CssBlockData();
            old.setId(id);
            old.setSource(".old" + id);
            DaoManager.instance.storeCssBlockData(old);
        }
        server.serve(CSS_RULES, "! title\n##.ad-banner\nexample.com##.local\n  ##div.sponsor  \n".getBytes("UTF-8"));
        assertTrue(FilterUpdater.getInstance().updateCssBlocks());
        List<CssBlockData> rows = DaoManager.instance.fetchAllCssBlockData();
        assertEquals(1, rows.size());
        assertEquals(".ad-banner\ndiv.sponsor", rows.get(0).getSource());
    }
}
