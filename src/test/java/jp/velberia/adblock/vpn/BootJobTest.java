package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;

import com.bumptech.glide.f_2;
import standin.TunDevice;
import standin.TunShadows;

/**
 * The job: at boot BootReceiver brings the status notification back, and the notification restarts
 * blocking that was on when the device went down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class BootJobTest {

    Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        ShadowVpnService.setPrepareResult(null);
        TunDevice.plug();
        VpnRun.putFilterFiles(app);
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
    }

    /** The system's boot broadcast; returns the status notification's service if one was started. */
    ServiceController<ControlService> boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return null;
        }
        assertTrue(started.getBooleanExtra("show_notification", false));
        return Robolectric.buildService(ControlService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void atBootTheNotificationComesBackAndRestartsBlockingThatWasOn() throws Exception {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("vpn_is_running", true).putBoolean("serial_active", true).apply();
        boot();

        ServiceController<BlockService> vpn = Robolectric.buildService(BlockService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        VpnRun.awaitStatus(3);
        // The service posts the notification's new status after the status changes.
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && !StatusViewsJobTest.shown(StatusViewsJobTest.notification(app)).contains("| Blocking |"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(StatusViewsJobTest.shown(StatusViewsJobTest.notification(app)).contains("| Blocking |"));
        VpnRun.switchOff(app, vpn);
    }

    @Test
    public void bootRestoresNothingUnlicensedOrWithoutConsentAndShowsNothingWhenSwitchedOff() {
        Context context = app;
        context.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("vpn_is_running", true).apply();
        assertFalse(boot().get().vpnRunning);
        assertNull(shadowOf(app).getNextStartedService());

        context.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("serial_active", true).apply();
        ShadowVpnService.setPrepareResult(new Intent());
        boot();
        assertNull(shadowOf(app).getNextStartedService());

        f_2.s0(context, false);
        assertNull(boot());
    }
}
