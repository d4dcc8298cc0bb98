package jp.velberia.adblock.ui_elrorix.serial

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.f_2
import net.galletro.FilterUpdater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LicenceServerStandIn

/** The ElroRix serial input and reset: requests reach the licence server, whose refusal is shown. */
@RunWith(RobolectricTestRunner::class)
class ElroRixSerialScreensTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = LicenceServerStandIn()

    @Before
    fun licenceServerHere() {
        app.getSharedPreferences("block_sp", 0).edit().putString(FilterUpdater.LICENCE_SERVER, server.address()).commit()
        Settings.System.putString(app.contentResolver, "android_id", "device-1")
    }

    @After
    fun stop() {
        server.close()
    }

    private fun send(code: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(code)
        rule.onNode(hasText("OK") and hasClickAction()).performClick()
    }

    private fun refusalShown(text: String) {
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun serialCodesGoToTheLicenceServerWhichRefusesThem() {
        ActivityScenario.launch(ElroRixSerialCodeInputActivity::class.java).use {
            send("")
            rule.waitForIdle()
            assertEquals(0, server.received.size)
            for ((n, code) in listOf("ABCD-1111", "EFGH-2222").withIndex()) {
                send(code)
                rule.waitUntil(5000) { server.received.size == n + 1 }
                val body = server.received[n].decodedBody()
                assertEquals("/Activation/requestActivation", server.received[n].path)
                assertTrue(body, body.contains("<hwId>device-1</hwId><sn>$code</sn>"))
                refusalShown("The licence server refused the serial code.")
                rule.onAllNodesWithText("OK")[1].performClick()
                rule.waitForIdle()
            }
        }
        assertFalse(f_2.D(app))
    }

    @Test
    fun resetShowsTheStoredCodeSendsTheResetAndShowsTheRefusal() {
        // The run activates the licence itself, as the start command does.
        app.getSharedPreferences("block_sp", 0).edit().putBoolean("serial_active", true).putString("serial", "SN-0001").commit()
        ActivityScenario.launch(ElroRixSerialResetActivity::class.java).use {
            rule.onAllNodesWithText("SN-0001").fetchSemanticsNodes().isNotEmpty().let { assertTrue(it) }
            // The second of the two drawings of the screen is the one shown (the first is captured).
            rule.onAllNodes(hasText("2. Reset the serial code to use it on another device.") and hasClickAction())[1]
                .performScrollTo().performClick()
            rule.onNodeWithText("Reset").performClick()
            rule.waitUntil(5000) { server.received.size == 1 }
            val reset = server.received[0]
            assertEquals("/index.php", reset.path)
            assertTrue(reset.query, reset.query.contains("act=resetSerial&serial_number=SN-0001&hw_id=device-1"))
            refusalShown("The serial code could not be reset.")
        }
        assertTrue(f_2.D(app))
        assertEquals("SN-0001", f_2.M(app))
    }
}
