package jp.velberia.adblock.ui.main;

import jp.velberia.adblock.db.TestDatabase;
import static jp.velberia.adblock.vpn.ScreenRun.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.c_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.brimelin.FilterManager;
import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.LogoActivity;
import jp.velberia.adblock.vpn.BlockService;
import jp.velberia.adblock.vpn.FilterServerStandIn;
import jp.velberia.adblock.vpn.model.PacketData;
import jp.velberia.adblock.vpn.model.SourceData;
import net.galletro.FilterUpdater;
import standin.TunDevice;
import standin.TunShadows;

/** The main screen of edition 1, licensed (the licence is written by the test). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void editionOneLicensed() throws Exception {
        c_2.a_3 = 1;
        // Fresh filter lists in place (an empty trie), so starting downloads none.
        Files.write(new File(app.getFilesDir(), "android_ad_dictionary.trie").toPath(), new byte[]{0, (byte) 0xFF});
        Files.write(new File(app.getFilesDir(), "fishing_list.txt").toPath(), new byte[0]);
        long now = System.currentTimeMillis();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_policy", true).putBoolean("serial_active", true)
                .putBoolean("update_ad_local", false).putLong("update_timestamp", now)
                .putBoolean("update_fishing_local", false).putLong("update_timestamp_fishing", now)
                .commit();
        TestDatabase.open();
        // The server's app white list is stored, so starting does not fetch it.
        DaoManager.instance.storeSourceData(new SourceData(6, "com.example.bypass"));
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TunDevice.plug();
    }

    @After
    public void edition3() {
        BootReceiver.bootEnabled = false;
        BootReceiver.bootMode = 0;
        BootReceiver.pendingDisable = false;
        TunDevice.unplug();
        c_2.a_3 = 3;
    }

    private String status(MainActivity main) {
        return main.statusText.getText().toString();
    }

    @Test
    public void powerIconSwitchesBlockingOnAndOffAndTheDayPageCountsBlockedRequests() throws Exception {
        long now = System.currentTimeMillis();
        DaoManager.instance.storePacketData(new PacketData(100, 50, now, "ads.example"));
        DaoManager.instance.storePacketData(new PacketData(100, 50, now, "tracker.example"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView dayCount = main.findViewById(R.id.data_pager).findViewById(R.id.block_count);
        awaitOnMainLooper(() -> "2".equals(dayCount.getText().toString()));
        assertEquals(app.getString(R.string.status_idle), status(main));

        main.vpnSwitchIcon.performClick();
        ServiceController<BlockService> service = Robolectric.buildService(BlockService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        awaitOnMainLooper(() -> FilterManager.instance.vpnStatus == 3);
        awaitOnMainLooper(() -> app.getString(R.string.status_connected).equals(status(main)));

        main.vpnSwitchIcon.performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // The host's part: the service stops itself and is destroyed.
        awaitOnMainLooper(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        awaitOnMainLooper(() -> app.getString(R.string.status_idle).equals(status(main)));
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndParentalControlLocksTheBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] items = {R.id.notification, R.id.player, R.id.browser, R.id.bypass, R.id.history, R.id.settings,
                R.id.support, R.id.serial_code, R.id.qr_code, R.id.debug_menu};
        String[] screens = {"notification.NotificationActivity", "youtube.YoutubeTaskActivity",
                "browser.BrowserActivity", "bypass.FilterActivity", "data.HistoryActivity",
                "settings.SettingsActivity", "support.SupportActivity", "serial.SerialCodeConfirmActivity",
                "serial.SerialGuideActivity", "debug.DebugActivity"};
        for (int i = 0; i != items.length; i++) {
            main.navView.getMenu().performIdentifierAction(items[i], 0);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("jp.velberia.adblock.ui." + screens[i], started.getComponent().getClassName());
        }
        // Asked from the drawer, the update check says when this is the latest version.
        main.navView.getMenu().performIdentifierAction(R.id.app_version, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("parent_control", true).commit();
        main.navView.getMenu().performIdentifierAction(R.id.browser, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.parent_toast_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSerialScreenComingBackOkClosesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navView.getMenu().performIdentifierAction(R.id.serial_code, 0);
        Intent serial = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(serial, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());
        main.navView.getMenu().performIdentifierAction(R.id.serial_code, 0);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutTheLicenceTheScreenClosesAndStartsNothing() {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("serial_active", false).commit();
        Intent startVpn = new Intent(app, MainActivity.class).putExtra("start_vpn", true);
        // Finishing in onCreate, the screen goes no further (the host starts no finishing activity).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startVpn).create().get();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.vpn_error_4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExpiryLineKeepsTheStoredDateWhenTheLicenceServerGivesNoAnswer() throws Exception {
        // license-server.example never resolves: the date asked for never comes.
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putLong("serial_expiration", 1_900_000_000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(1_900_000_000_000L));
        awaitOnMainLooper(() -> app.getString(R.string.serial_expiration_normal, date).equals(main.expireText.getText().toString()));
    }

    @Test
    public void aNewerVersionInRemoteConfigIsOfferedAtStartAndItsDownloadIsFetchedAndInstalled() throws Exception {
        FirebaseRemoteConfig.getInstance().getValues().put("latest_version_code", "195");
        FirebaseRemoteConfig.getInstance().getValues().put("latest_version_name", "1.12.7");
        // The download server's file, served where FilterUpdater sends its requests.
        FilterServerStandIn server = new FilterServerStandIn().serve("/download.php", "the app, version 1.12.7".getBytes("UTF-8"));
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putString(FilterUpdater.FILTER_SERVER, server.address()).commit();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.update_detail, "1.12.7"),
                    ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            // FileProvider keeps each authority's roots in a static cache, which outlives a test's data directory.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent[] install = new Intent[1];
            awaitOnMainLooper(() -> install[0] != null || (install[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertTrue(server.asked.toString(), server.asked.contains("/download.php"));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The package installer gets the fetched file through the app's file provider.
            assertEquals("content://jp.velberia.adblock.provider", install[0].getData().toString().substring(0, 38));
            assertEquals("the app, version 1.12.7", new String(Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath()), "UTF-8"));
        } finally {
            FirebaseRemoteConfig.getInstance().getValues().clear();
            server.close();
        }
    }

    @Test
    public void whileTheCompanionAppBlocksThePowerIconAsksItToStopInsteadOfStartingTheVpn() {
        BootReceiver.bootEnabled = true;
        BootReceiver.bootMode = 3;
        BootReceiver.pendingDisable = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(app.getString(R.string.status_kms), status(main));
        main.vpnSwitchIcon.performClick();
        assertFalse(BootReceiver.pendingDisable);
        assertEquals(app.getString(R.string.status_idle), status(main));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(6, shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "jp.velberia.disable_block_from_kad".equals(sent.getAction())).count());
    }

    @Test
    public void aNewNoticeFromTheServerLightsTheBellWhichOpensTheNotices() throws Exception {
        byte[] notices = ("{\"notice_list\":[{\"message_id\":7,\"ctime\":1700000000,"
                + "\"message\":\"New filters\",\"link\":\"https://www.vendor.example/\"}]}").getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/notice.php", exchange -> {
            exchange.sendResponseHeaders(200, notices.length);
            exchange.getResponseBody().write(notices);
            exchange.close();
        });
        server.start();
        SharedPreferences sp = app.getSharedPreferences("block_sp", Context.MODE_PRIVATE);
        sp.edit().putString(FilterUpdater.FILTER_SERVER, "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            awaitOnMainLooper(() -> sp.getBoolean("bell_new", false));
            assertEquals("New filters", DaoManager.instance.fetchNotificationList().get(0).content);
            main.onOptionsItemSelected(main.bellMenuItem);
            assertEquals("jp.velberia.adblock.ui.notification.NotificationActivity",
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(sp.getBoolean("bell_new", true));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void losingTheLicenceWhileOpenRestartsTheAppThroughTheLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("serial_active", false).commit();
        app.sendBroadcast(new Intent("jp.velberia.adblock.premium").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachOptionCardOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] screens = {"browser.BrowserActivity", "settings.SettingsActivity", "youtube.YoutubeTaskActivity",
                "support.SupportActivity"};
        for (int i = 0; i != screens.length; i++) {
            main.optionList.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals("jp.velberia.adblock.ui." + screens[i],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theDarkThemeBroadcastRecoloursTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putInt("theme", 1).commit();
        app.sendBroadcast(new Intent("jp.velberia.adblock.change_theme").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.black_2), ((ColorDrawable) main.backView.getBackground()).getColor());
        assertEquals(R.color.white, main.statusTextColor);
        assertEquals(1, main.pagerAdapter.themeMode);
        assertEquals(1, main.optionAdapter.themeMode);
    }
}
