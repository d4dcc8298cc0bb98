package jp.velberia.adblock.vpn;

import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;

import app.net.AppUtils;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.widget.BigControlWidget;
import jp.velberia.adblock.widget.ControlWidget;
import jp.velberia.adblock.widget.LargeWidget;
import jp.velberia.adblock.widget.SmallControlWidget;
import standin.TunDevice;
import standin.TunShadows;
import standin.WidgetHostShadow;

/**
 * The job: the status notification and the four home-screen widgets show blocking off, on after a
 * widget switched it on (with the blocked count once a query is blocked), and off again after the
 * notification's button switched it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class, WidgetHostShadow.class, WidgetHostShadow.Pending.class})
public class StatusViewsJobTest {

    Application app;
    TunDevice tun;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        ShadowVpnService.setPrepareResult(null);
        tun = TunDevice.plug();
        VpnRun.putFilterFiles(app);
    }

    @After
    public void tearDown() {
        TunDevice.unplug();
    }

    /** The status notification as the system shows it. */
    static View notification(Context app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1).contentView.apply(app, new FrameLayout(app));
    }

    /** What a view shows: its texts, then the name of its switch's picture. */
    static String shown(View view) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.title, R.id.status_text, R.id.vpn_status, R.id.detail_text, R.id.count}) {
            TextView text = view.findViewById(id);
            if (text != null) {
                shown.append(text.getText()).append(" | ");
            }
        }
        ImageView button = view.findViewById(R.id.vpn_switch);
        int art = shadowOf(button.getDrawable()).getCreatedFromResId();
        return shown.append(view.getResources().getResourceEntryName(art)).toString();
    }

    @Test
    public void notificationAndWidgetsShowTheStateAndCountsAndSwitchBlocking() throws Exception {
        AppUtils.startControlService(app, true);
        Robolectric.buildService(ControlService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int small = home.createWidget(SmallControlWidget.class, R.layout.widget_small);
        int normal = home.createWidget(ControlWidget.class, R.layout.widget);
        int big = home.createWidget(BigControlWidget.class, R.layout.widget_big);
        int large = home.createWidget(LargeWidget.class, R.layout.widget_large);
        int blocked = MainApplication.instance.pagerData.count;
        assertTrue(shown(notification(app)).matches("ElroRix \\| Not blocking \\| Blocked " + blocked + " times · .* \\| elrorix_notification_off"));
        assertEquals("elrorix_widget_off", shown(home.getViewFor(small)));
        assertEquals("ElroRix | Not blocking | widget_elrorix_off", shown(home.getViewFor(normal)));
        assertTrue(shown(home.getViewFor(big)).matches("(?s)ElroRix \\| Not blocking \\| Blocked " + blocked + " times\n.* \\| widget_elrorix_off"));
        assertEquals("ElroRix | " + blocked + " blocked | widget_off", shown(home.getViewFor(large)));

        // The small widget's switch starts blocking itself (the VPN consent is given).
        home.getViewFor(small).findViewById(R.id.vpn_switch).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertTrue(start.getBooleanExtra("from_widget", false));
        ServiceController<BlockService> vpn = Robolectric.buildService(BlockService.class, start).create().startCommand(0, 1);
        VpnRun.awaitStatus(3);
        assertEquals("ElroRix blocking started", ShadowToast.getTextOfLatestToast());
        VpnRun.ask(tun, "pixel.ads.example", 0x1301, 40011);
        blocked++;
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && !shown(home.getViewFor(large)).contains(blocked + " blocked"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown(notification(app)).matches("ElroRix \\| Blocking \\| Blocked " + blocked + " times · .* \\| elrorix_notification_on"));
        assertEquals("elrorix_widget_on", shown(home.getViewFor(small)));
        assertEquals("ElroRix | Blocking | widget_elrorix_on", shown(home.getViewFor(normal)));
        assertTrue(shown(home.getViewFor(big)).matches("(?s)ElroRix \\| Blocking \\| Blocked " + blocked + " times\n.* \\| widget_elrorix_on"));
        assertEquals("ElroRix | " + blocked + " blocked | widget_on", shown(home.getViewFor(large)));

        // The notification's switch stops it.
        notification(app).findViewById(R.id.vpn_switch).performClick();
        VpnRun.deliverNext(app, vpn);
        VpnRun.awaitStoppedBySelf(vpn);
        vpn.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(notification(app)).matches("ElroRix \\| Not blocking \\| Blocked " + blocked + " times · .* \\| elrorix_notification_off"));
        assertEquals("elrorix_widget_off", shown(home.getViewFor(small)));
        assertEquals("ElroRix | Not blocking | widget_elrorix_off", shown(home.getViewFor(normal)));
        assertTrue(shown(home.getViewFor(big)).endsWith("widget_elrorix_off"));
        assertEquals("ElroRix | " + blocked + " blocked | widget_off", shown(home.getViewFor(large)));

        // Off again, the small widget's switch starts blocking once more (its switch was made anew).
        home.getViewFor(small).findViewById(R.id.vpn_switch).performClick();
        Intent again = shadowOf(app).getNextStartedService();
        assertFalse(again.getBooleanExtra("stop_vpn", false));
        assertTrue(again.getBooleanExtra("from_widget", false));

        // Off, the notification's switch opens the main screen, which starts blocking.
        notification(app).findViewById(R.id.vpn_switch).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(ElroRixMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("start_vpn", false));
    }
}
