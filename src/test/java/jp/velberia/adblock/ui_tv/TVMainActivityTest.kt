package jp.velberia.adblock.ui_tv

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.brimelin.FilterManager
import com.bumptech.glide.f_2
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.vpn.BlockService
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
import standin.LicenceServerStandIn

/** The TV screen from its launcher entry: serial input, blocking, the bypass list and the settings panes. */
@RunWith(RobolectricTestRunner::class)
class TVMainActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<Activity>? = null

    @Before
    fun database() {
        // The tab outlives an activity, as in the app's process.
        state.TVState.uiState.intValue = 0
        TestDatabase.open()
        Settings.System.putString(app.contentResolver, "android_id", "tv-1")
    }

    @After
    fun close() {
        scenario?.close()
        TestDatabase.drop()
    }

    /** Starts what the TV's launcher starts, as a licensed device when [licensed]. */
    private fun launch(licensed: Boolean): TVMainActivity {
        app.getSharedPreferences("block_sp", 0).edit().putBoolean("serial_active", licensed).commit()
        val launcher = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        assertEquals(TVMainActivity::class.java.name, launcher.component!!.className)
        var activity: TVMainActivity? = null
        scenario = ActivityScenario.launch<Activity>(launcher).also { it.onActivity { a -> activity = a as TVMainActivity } }
        rule.waitForIdle()
        return activity!!
    }

    private fun shown(text: String) {
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anUnlicensedTvSendsTheSerialCodeToTheLicenceServerAndShowsItsRefusal() {
        LicenceServerStandIn().use { server ->
            app.getSharedPreferences("block_sp", 0).edit().putString(FilterUpdater.LICENCE_SERVER, server.address()).commit()
            launch(licensed = false)
            rule.onNodeWithText("Enter your serial code").assertExists()
            rule.onNode(hasText("OK") and hasClickAction()).performClick()
            shown("Enter the serial code first.")
            assertEquals(0, server.received.size)

            rule.onNode(hasSetTextAction()).performTextReplacement("TV-CODE-1")
            rule.onNode(hasText("OK") and hasClickAction()).performClick()
            rule.waitUntil(WAIT_MS) { server.received.size == 1 }
            assertEquals("/Activation/requestActivation", server.received[0].path)
            assertTrue(server.received[0].decodedBody().contains("<hwId>tv-1</hwId><sn>TV-CODE-1</sn>"))
            shown("The licence server refused the serial code.")
            assertFalse(f_2.D(app))
        }
    }

    @Test
    fun aLicensedTvSwitchesBlockingOnAndOff() {
        val activity = launch(licensed = true)
        rule.onNodeWithText("Protection is off").assertExists()
        rule.onNodeWithContentDescription("Turn blocking on").performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val start = shadowOf(app).nextStartedService
        assertEquals(BlockService::class.java.name, start.component!!.className)
        assertTrue(start.getBooleanExtra("block_ad", false))

        status(3)
        rule.onNodeWithText("Protection is on").assertExists()
        rule.onNodeWithContentDescription("Turn blocking off").performClick()
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("stop_vpn", false))
        status(0)
        rule.onNodeWithText("Protection is off").assertExists()
    }

    /** The blocking service reports a status, as FilterManager.setVpnStatus does. */
    private fun status(status: Int) {
        FilterManager.instance.vpnStatus = status
        app.sendBroadcast(Intent("jp.velberia.adblock.vpn.status_changed").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    @Test
    fun theAppListWritesTheBypassList() {
        install("com.example.video", "Video")
        install("com.example.music", "Music")
        launch(licensed = true)
        rule.onNodeWithText("Apps").performClick()
        shown("Video")
        rule.onNodeWithText("Music").assertExists()
        rule.onNodeWithText("Video").performClick()
        rule.waitUntil(WAIT_MS) { DaoManager.instance.fetchSourceData(3L) == "com.example.video" }
    }

    private fun install(packageName: String, label: String) {
        val info = PackageInfo()
        info.packageName = packageName
        info.requestedPermissions = arrayOf("android.permission.INTERNET")
        info.applicationInfo = ApplicationInfo().also {
            it.packageName = packageName
            it.nonLocalizedLabel = label
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    @Test
    fun theSettingsShowSupportSerialVersionAndAbout() {
        app.getSharedPreferences("block_sp", 0).edit().putString("serial", "SN-TV-1").commit()
        launch(licensed = true)
        rule.onNodeWithText("Settings").performClick()
        shown("Frequently asked questions")
        rule.onNodeWithText("Serial code").performClick()
        shown("SN-TV-1")
        rule.onNodeWithText("Version").performClick()
        shown("This is the latest version.")
        rule.onNodeWithText("About this app").performClick()
        shown("What it does")
        rule.onNodeWithText("Back").performClick()
        shown("Protection is off")
    }
}
