package jp.velberia.adblock.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Service;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.TunDevice;
import standin.TunShadows;

/**
 * README's start command: the Robolectric host for {@link AppStart} (stubs/). Not a test: it runs
 * only when named, `mvn -B -o -q test -Dtest=AppStartRun`, with the options -Dedition=1|2|3,
 * -Dpolicy=accepted, -Dlicence=active, -Dvpn=consented, -Dlauncher=tv (a TV's launcher) and -Dtap="text on the screen". The host
 * runs the services the app starts, on the tun device stand-in; with -Dvpn=consented the user gave
 * the VPN consent earlier, on the system's dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})
public class AppStartRun {

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        TunDevice.plug();
        // Frames come on the display's clock, not at once: a running animation leaves the main thread idle between them.
        ShadowChoreographer.setPaused(true);
        if ("consented".equals(System.getProperty("vpn"))) {
            ShadowVpnService.setPrepareResult(null);
        }
        Map<String, Service> services = new HashMap<>();
        AppStart start = new AppStart(app, new AppStart.Host() {
            @Override
            public Activity start(Intent intent) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    return Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public Intent nextStarted() {
                return shadowOf(app).getNextStartedActivity();
            }

            /**
             * Runs the main thread for a second, hands each service intent to its service and gives
             * the services' threads real time. The main thread only ever runs for a set time: a
             * running animation (a progress ring) has a frame due at every step.
             */
            @Override
            public void idle() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent intent;
                boolean started = false;
                while ((intent = shadowOf(app).getNextStartedService()) != null) {
                    String name = intent.getComponent().getClassName();
                    Service service = services.get(name);
                    try {
                        if (service == null) {
                            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                            services.put(name, service);
                        }
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    service.onStartCommand(intent, 0, services.size());
                    started = true;
                }
                for (int i = 0; started && i < 100; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
        }, System.out);
        start.prepare(Integer.getInteger("edition", 3),
                "accepted".equals(System.getProperty("policy")),
                "active".equals(System.getProperty("licence")));
        Activity screen = start.launch("tv".equals(System.getProperty("launcher")));
        String tap = System.getProperty("tap");
        if (tap != null && screen != null) {
            // Several texts separated by " > " are tapped one after the other.
            for (String text : tap.split(" > ")) {
                screen = start.tap(screen, text);
                if (screen == null) {
                    break;
                }
            }
        }
    }
}
