package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** AppUtils as its Java callers reach it: static members. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void startControlServiceStartsTheStatusServiceWithTheFlag() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.startControlService(app, true);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("jp.velberia.adblock.vpn.ControlService", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("show_notification", false));
    }

    @Test
    public void unzipWritesTheSingleEntryToTheTarget() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File zip = new File(dir, "list.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("fishing_list.txt"));
            out.write("phish.example\n".getBytes("UTF-8"));
            out.closeEntry();
        }
        File target = new File(dir, "fishing_list.txt");
        AppUtils.unzip(zip, target);
        assertArrayEquals("phish.example\n".getBytes("UTF-8"), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void networkChecksFollowTheActiveNetwork() {
        jp.velberia.adblock.MainApplication.instance =
                (jp.velberia.adblock.MainApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertTrue(AppUtils.isNetworkAvailable());
        assertTrue(AppUtils.isWifiConnected());
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable());
        assertFalse(AppUtils.isWifiConnected());
    }
}
