package jp.velberia.adblock.ui_elrorix.main

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.f_2
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix app info (version, policy pages) and debug switches (stored where the VPN reads them). */
@RunWith(RobolectricTestRunner::class)
class ElroRixAppInfoAndDebugTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun appInfoShowsTheVersionAndOpensThePolicy() {
        ActivityScenario.launch(ElroRixAppInfoActivity::class.java).use { scenario ->
            var info: ElroRixAppInfoActivity? = null
            scenario.onActivity { info = it }
            rule.onNodeWithText("Version 1.12.6.elrorix (194)").assertExists()
            rule.onNodeWithText(app.getString(jp.velberia.adblock.R.string.policy_text_1)).performClick()
            assertEquals("https://www.vendor.example/product/eula/", shadowOf(info).nextStartedActivity.dataString)
        }
    }

    @Test
    fun debugSwitchesStoreTcpModeAndTheLog() {
        ActivityScenario.launch(ElroRixDebugActivity::class.java).use {
            val switches = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
            switches[0].performClick()
            // What BlockService reads at its next start for the TCP mode.
            assertTrue(f_2.C(app))
            assertFalse(f_2.B(app))
            switches[1].performClick()
            assertTrue(f_2.B(app))
        }
    }
}
