package jp.velberia.adblock.ui_elrorix.serial

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.f_2
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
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
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.annotation.Config
import standin.DrawingShadows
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
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun serialCodesGoToTheLicenceServerWhichRefusesThem() {
        ActivityScenario.launch(ElroRixSerialCodeInputActivity::class.java).use {
            send("")
            rule.waitForIdle()
            assertEquals(0, server.received.size)
            for ((n, code) in listOf("ABCD-1111", "EFGH-2222").withIndex()) {
                send(code)
                rule.waitUntil(WAIT_MS) { server.received.size == n + 1 }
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
            rule.waitUntil(WAIT_MS) { server.received.size == 1 }
            val reset = server.received[0]
            assertEquals("/index.php", reset.path)
            assertTrue(reset.query, reset.query.contains("act=resetSerial&serial_number=SN-0001&hw_id=device-1"))
            refusalShown("The serial code could not be reset.")
        }
        assertTrue(f_2.D(app))
        assertEquals("SN-0001", f_2.M(app))
    }

    @Test
    fun theTopBarsCloseButtonClosesTheResetScreen() {
        ActivityScenario.launch(ElroRixSerialResetActivity::class.java).use { scenario ->
            rule.onNodeWithText("Reset the serial code").assertExists()
            rule.onNodeWithContentDescription("Close").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun thePermissionHintsOkOpensTheAppsDetailsSettings() {
        ActivityScenario.launch(ElroRixSerialResetActivity::class.java).use { scenario ->
            // saveBitmap raises the hint below Android Q once the storage permission was declined; the
            // host runs a later Android, so the test raises it.
            scenario.onActivity { it.permissionRationale.value = true }
            rule.onNodeWithText("Saving the screenshot needs access to the storage.").assertExists()
            rule.onNodeWithText("OK").performClick()
            scenario.onActivity {
                val details = shadowOf(it).nextStartedActivity
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
                assertEquals("package:" + it.packageName, details.dataString)
                assertFalse(it.permissionRationale.value)
            }
        }
    }

    @Test
    @Config(shadows = [DrawingShadows.Bitmaps::class, DrawingShadows.Canvases::class])
    fun theScreenshotButtonSavesTheDrawnScreenAsAJpeg() {
        val media = MediaStoreStandIn()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        val jpeg = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg)
        var drawn = listOf<Int>()
        ActivityScenario.launch(ElroRixSerialResetActivity::class.java).use { scenario ->
            // The host draws no frames: the screen is drawn once, as a device shows it before a tap.
            scenario.onActivity {
                val view = it.window.decorView
                view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
                val content = it.findViewById<View>(android.R.id.content)
                drawn = listOf(content.width, content.height)
            }
            rule.onAllNodes(hasText("1. Keep this screen: save a screenshot of it.") and hasClickAction())[1]
                .performScrollTo().performClick()
            refusalShown("The screenshot was saved in Pictures.")
        }
        assertTrue(media.entries.single().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("serial_screenshot_"))
        // The captured drawing fills the screen's content.
        val image = ImageIO.read(ByteArrayInputStream(jpeg.toByteArray()))
        assertEquals(drawn, listOf(image.width, image.height))
    }

    /**
     * The device's media store, which takes the app's entry (Robolectric's refuses its "image/jpg"
     * type); the image is written to the stream the test registers for the entry.
     */
    private class MediaStoreStandIn : ContentProvider() {
        val entries = mutableListOf<ContentValues>()
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            entries.add(values!!)
            return ContentUris.withAppendedId(uri, entries.size.toLong())
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
