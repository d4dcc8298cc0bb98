package jp.velberia.adblock;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt output is what the app runs with: its manifest package and its resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void appResourcesComeFromTheAaptBuild() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("jp.velberia.adblock", app.getPackageName());
        assertEquals("app_name", app.getResources().getResourceEntryName(R.string.app_name));
        assertEquals(app.getString(R.string.app_name), app.getPackageManager()
                .getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
