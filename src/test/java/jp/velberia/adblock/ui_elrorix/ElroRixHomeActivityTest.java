package jp.velberia.adblock.ui_elrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ElroRixHomeActivity passes the user on to the guide, whose result goes back to the policy. */
@RunWith(RobolectricTestRunner.class)
public class ElroRixHomeActivityTest {

    @Test
    public void opensTheGuideForwardingItsResult() {
        ElroRixHomeActivity home = Robolectric.buildActivity(ElroRixHomeActivity.class).setup().get();
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals("jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity", guide.getComponent().getClassName());
        assertTrue((guide.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(home.isFinishing());
    }
}
