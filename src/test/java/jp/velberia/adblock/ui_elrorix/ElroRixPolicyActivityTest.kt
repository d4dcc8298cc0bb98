package jp.velberia.adblock.ui_elrorix

import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bumptech.glide.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix policy screen: accept goes to ElroRixHomeActivity, whose OK accepts the policy. */
@RunWith(RobolectricTestRunner::class)
class ElroRixPolicyActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<ElroRixPolicyActivity>()

    @Test
    fun acceptOpensHomeAndItsOkAcceptsThePolicy() {
        rule.onNodeWithText("Accept").performClick()
        val policy = rule.activity
        val home = shadowOf(policy).nextStartedActivity
        assertEquals(ElroRixHomeActivity::class.java.name, home.component!!.className)

        shadowOf(policy).receiveResult(home, Activity.RESULT_OK, null)
        assertTrue(f_2.x(policy))
        assertEquals("jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity",
            shadowOf(policy).nextStartedActivity.component!!.className)
    }
}
