package jp.velberia.adblock.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * README's start command: the Robolectric host for {@link AppStart} (stubs/). Not a test: it runs
 * only when named, `mvn -B -o -q test -Dtest=AppStartRun`, with the options -Dedition=1|2|3,
 * -Dpolicy=accepted, -Dlicence=active and -Dtap="text on the screen".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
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

            @Override
            public void idle() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }, System.out);
        start.prepare(Integer.getInteger("edition", 3),
                "accepted".equals(System.getProperty("policy")),
                "active".equals(System.getProperty("licence")));
        Activity screen = start.launch();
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
