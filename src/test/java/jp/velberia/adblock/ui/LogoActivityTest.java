package jp.velberia.adblock.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.c_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher sends the user to the policy, the guide or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void edition3() {
        c_2.a_3 = 3;
    }

    private String launch(boolean policy, boolean licence) {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_policy", policy).putBoolean("serial_active", licence).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LogoActivity.class.getName(), launcher.getComponent().getClassName());
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launcher).setup().get();
        return shadowOf(logo).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartOpensThePolicy() {
        assertEquals("jp.velberia.adblock.ui_elrorix.ElroRixPolicyActivity", launch(false, false));
    }

    @Test
    public void editionOneOpensTheViewBasedPolicy() {
        c_2.a_3 = 1;
        assertEquals(PolicyActivity.class.getName(), launch(false, false));
    }

    @Test
    public void acceptedPolicyWithoutLicenceOpensTheGuide() {
        assertEquals("jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity", launch(true, false));
    }

    @Test
    public void activeLicenceOpensTheMainScreen() {
        assertEquals("jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity", launch(true, true));
    }
}
