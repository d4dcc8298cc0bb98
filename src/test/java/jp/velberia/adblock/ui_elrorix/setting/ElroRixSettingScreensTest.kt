package jp.velberia.adblock.ui_elrorix.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.brimelin.FilterManager
import com.bumptech.glide.f_2
import jp.velberia.adblock.vpn.BlockService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix block and update settings: the VPN consent asked before blocking starts, the keys the app reads. */
@RunWith(RobolectricTestRunner::class)
class ElroRixSettingScreensTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun blockingOff() {
        FilterManager.instance.vpnStatus = 0
    }

    /** The screen's switches in their order: ad, phishing, YouTube (block settings); Wi-Fi (update). */
    private fun switchOf(label: String) =
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[
            listOf("Ad blocking", "Phishing blocking", "YouTube ad blocking").indexOf(label).coerceAtLeast(0)]

    @Test
    fun blockSettingsAskForTheVpnConsentFirstAndStoreTheYoutubeSwitch() {
        ActivityScenario.launch(ElroRixBlockSettingActivity::class.java).use { scenario ->
            var screen: ElroRixBlockSettingActivity? = null
            scenario.onActivity { screen = it }
            switchOf("Ad blocking").performClick()
            val consent = shadowOf(screen).nextStartedActivityForResult
            assertEquals(1000, consent.requestCode)
            shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, null)
            val start = shadowOf(app).nextStartedService
            assertEquals(BlockService::class.java.name, start.component!!.className)
            assertTrue(start.getBooleanExtra("block_ad", false))
            assertFalse(start.getBooleanExtra("block_fishing", true))

            switchOf("YouTube ad blocking").performClick()
            assertTrue(f_2.V(app))
        }
    }

    @Test
    fun updateSettingsStoreThePeriodAndTheWifiRule() {
        ActivityScenario.launch(ElroRixUpdateSettingActivity::class.java).use {
            rule.onNodeWithText("Update interval").performClick()
            rule.onNodeWithText("Every 72 hours").performClick()
            rule.onNodeWithText("OK").performClick()
            // The interval BlockService takes at its start (f_2.K) for its update check.
            assertEquals(3, f_2.K(app))
            rule.onNodeWithText("Every 72 hours").assertExists()
            switchOf("Wi-Fi only").performClick()
            assertTrue(app.getSharedPreferences("block_sp", 0).getBoolean("wifi_switch", false))
        }
    }

    @Test
    fun thePhishingServerErrorsFeedbackButtonSendsAReport() {
        // Left by a filter update whose phishing list server failed.
        app.getSharedPreferences("block_sp", 0).edit().putBoolean("fishing_server_error", true).commit()
        ActivityScenario.launch(ElroRixBlockSettingActivity::class.java).use { scenario ->
            rule.onNodeWithText("OK").assertExists()
            rule.onNodeWithText("Send report").performClick()
            scenario.onActivity {
                val chooser = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The phishing list server could not be reached."))
            }
            rule.onNodeWithText("Send report").assertDoesNotExist()
        }
    }

    @Test
    fun updateSettingsBackButtonClosesTheScreen() {
        ActivityScenario.launch(ElroRixUpdateSettingActivity::class.java).use { scenario ->
            rule.onNodeWithContentDescription("Navigate up").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
