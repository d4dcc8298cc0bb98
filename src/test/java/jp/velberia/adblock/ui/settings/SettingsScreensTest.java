package jp.velberia.adblock.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.vpn.model.SourceData;

/**
 * The View UI's general settings and parental lock (edition 1, licensed by the test): the dark theme
 * picked in the general settings recolours the main screen; the parental lock is set from the
 * settings hub's switch with a password typed twice, and then the browser is refused where the
 * code asks for the lock. ElroRix has neither setting: its colours are its own and its screens
 * only read the lock.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = app.getSharedPreferences("block_sp", Context.MODE_PRIVATE);

    @Before
    public void editionOneLicensed() {
        c_2.a_3 = 1;
        sp.edit().putBoolean("allow_policy", true).putBoolean("serial_active", true).commit();
        TestDatabase.open();
        // The server's app white list is stored, so the main screen fetches none.
        DaoManager.instance.storeSourceData(new SourceData(6, "com.example.bypass"));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void edition3() {
        c_2.a_3 = 3;
    }

    @Test
    public void theDarkThemePickedInTheGeneralSettingsRecoloursTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsNormalActivity normal = Robolectric.buildActivity(SettingsNormalActivity.class).setup().get();
        normal.findViewById(R.id.dark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, f_2.U(app));
        assertEquals(app.getColor(R.color.black_2), ((ColorDrawable) main.backView.getBackground()).getColor());
        assertEquals(app.getColor(R.color.black_2), ((ColorDrawable) normal.backButton.getBackground()).getColor());
        normal.findViewById(R.id.light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) main.backView.getBackground()).getColor());
    }

    @Test
    public void theParentalLockIsSetWithAConfirmedPasswordAndRefusesTheBrowser() {
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        hub.parentSwitch.performClick();
        ParentControlActivity lock = Robolectric.buildActivity(ParentControlActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.parent_detail_1), ((TextView) lock.findViewById(R.id.parent_detail)).getText().toString());
        // A confirmation that differs is refused.
        type(lock, "password1", "password2");
        assertEquals(app.getString(R.string.parent_password_error_2), ShadowToast.getTextOfLatestToast());
        assertFalse(f_2.I(app));
        type(lock, "password1", "password1");
        assertTrue(f_2.I(app));
        assertTrue(lock.isFinishing());

        // The block settings' browser row asks for the lock: the browser stays closed.
        SettingsBlockActivity block = Robolectric.buildActivity(SettingsBlockActivity.class).setup().get();
        block.findViewById(R.id.browser_layout).performClick();
        assertNull(shadowOf(block).getNextStartedActivity());
        assertEquals(app.getString(R.string.parent_toast_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordTakesEightToTwentyCharactersAndOnlyItUnlocks() {
        ParentControlActivity lock = Robolectric.buildActivity(ParentControlActivity.class).setup().get();
        for (String refused : new String[]{"", "short12", "twenty-one-characters"}) {
            type(lock, refused, refused);
            assertEquals(app.getString(R.string.parent_password_error_1), ShadowToast.getTextOfLatestToast());
        }
        type(lock, "eight888", "eight888");
        assertTrue(f_2.I(app));

        // Switching the lock off from the hub asks for the password; only the stored one unlocks.
        ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(hub.get().parentSwitch.isChecked());
        hub.get().parentSwitch.performClick();
        lock = Robolectric.buildActivity(ParentControlActivity.class, shadowOf(hub.get()).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.parent_detail_2), ((TextView) lock.findViewById(R.id.parent_detail)).getText().toString());
        type(lock, "eight889", "");
        assertEquals(app.getString(R.string.parent_password_error_3), ShadowToast.getTextOfLatestToast());
        assertTrue(f_2.I(app));
        type(lock, "eight888", "");
        assertFalse(f_2.I(app));
        // The password is kept: the next lock is set by the switch alone.
        assertEquals("eight888", sp.getString("parent_control_password", ""));
        hub.pause().stop().start().resume();
        hub.get().parentSwitch.performClick();
        assertTrue(f_2.I(app));
    }

    /** Types the password and its confirmation and taps the button. */
    private static void type(ParentControlActivity lock, String password, String confirmation) {
        ((EditText) lock.findViewById(R.id.password_input_1)).setText(password);
        ((EditText) lock.findViewById(R.id.password_input_2)).setText(confirmation);
        lock.findViewById(R.id.set_password).performClick();
    }
}
