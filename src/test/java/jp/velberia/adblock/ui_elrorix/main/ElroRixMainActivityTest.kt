package jp.velberia.adblock.ui_elrorix.main

import jp.velberia.adblock.db.TestDatabase
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.brimelin.FilterManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity
import jp.velberia.adblock.vpn.BlockService
import jp.velberia.adblock.vpn.FilterServerStandIn
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import jp.velberia.adblock.vpn.model.ElroRixPacket
import net.galletro.FilterUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix main screen: blocking switches, VPN status, blocked counts and the menus. */
@RunWith(RobolectricTestRunner::class)
class ElroRixMainActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun licensed() {
        app.getSharedPreferences("block_sp", 0).edit().putBoolean("serial_active", true).commit()
        // DaoManager.instance outlives each test's application: this test uses its own database.
        TestDatabase.open()
    }

    private var scenario: ActivityScenario<ElroRixMainActivity>? = null

    @After
    fun closeTheScreenAndTheDatabase() {
        scenario?.close()
        TestDatabase.drop()
    }

    private fun launch(intent: Intent = Intent(app, ElroRixMainActivity::class.java)): ElroRixMainActivity {
        var activity: ElroRixMainActivity? = null
        scenario = ActivityScenario.launch<ElroRixMainActivity>(intent).also { it.onActivity { a -> activity = a } }
        rule.waitForIdle()
        return activity!!
    }

    /** The blocking service reports a status, as FilterManager.setVpnStatus does. */
    private fun status(status: Int, ad: Boolean, fishing: Boolean, error: Int = 0) {
        FilterManager.instance.vpnStatus = status
        FilterManager.instance.trieOn = ad
        FilterManager.instance.fishingOn = fishing
        app.sendBroadcast(Intent("jp.velberia.adblock.vpn.status_changed").setPackage(app.packageName).putExtra("str_error", error))
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    @Test
    fun switchesBlockingOnAndOff() {
        val activity = launch()
        rule.onNodeWithText("Protection is off").assertExists()
        rule.onNodeWithText("Ad blocking").performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, consent.requestCode)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val start = shadowOf(app).nextStartedService
        assertEquals(BlockService::class.java.name, start.component!!.className)
        assertTrue(start.getBooleanExtra("block_ad", false))
        assertFalse(start.getBooleanExtra("block_fishing", true))

        status(3, ad = true, fishing = false)
        rule.onNodeWithText("Protection is on").assertExists()
        rule.onNodeWithText("Ad blocking").assertIsOn()
        rule.onNodeWithText("Phishing blocking").assertIsOff()

        rule.onNodeWithText("Ad blocking").performClick()
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("stop_vpn", false))
        status(0, ad = false, fishing = false)
        rule.onNodeWithText("Protection is off").assertExists()
    }

    @Test
    fun theNotificationSwitchStartsAdBlocking() {
        val activity = launch(Intent(app, ElroRixMainActivity::class.java).putExtra("start_vpn", true))
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val start = shadowOf(app).nextStartedService
        assertTrue(start.getBooleanExtra("block_ad", false))
        assertFalse(start.getBooleanExtra("block_fishing", true))
    }

    @Test
    fun theNotificationSwitchStartsAdBlockingOnTheOpenScreen() {
        val activity = launch()
        scenario!!.onActivity { it.onNewIntent(Intent(app, ElroRixMainActivity::class.java).putExtra("start_vpn", true)) }
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("block_ad", false))
    }

    @Test
    fun oneSwitchOffKeepsTheServiceForTheOtherAndErrorsAreShown() {
        launch()
        status(3, ad = true, fishing = true)
        rule.onNodeWithText("Ad blocking").performClick()
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(FilterManager.instance.trieOn)
        rule.onNodeWithText("Ad blocking").assertIsOff()
        rule.onNodeWithText("Phishing blocking").assertIsOn()

        status(2, ad = false, fishing = true, error = 1)
        rule.onNodeWithText("The filter data could not be loaded.").assertExists()
    }

    @Test
    fun blockingStoppedElsewhereStartsAgainWithOnlyTheSwitchTurnedOn() {
        val activity = launch()
        status(3, ad = true, fishing = true)
        status(0, ad = false, fishing = false)
        rule.onNodeWithText("Ad blocking").performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertFalse(shadowOf(app).nextStartedService.getBooleanExtra("block_fishing", true))
    }

    @Test
    fun theStoppedMainScreenLeavesOnlyTheFlagOfTheScreenOverIt() {
        launch()
        ActivityScenario.launch(ElroRixBlockSettingActivity::class.java).use {
            scenario!!.moveToState(Lifecycle.State.CREATED)
            assertEquals(8, MainApplication.instance.activityFlags)
        }
    }

    @Test
    fun refusedVpnConsentStartsNothing() {
        val activity = launch()
        rule.onNodeWithText("Phishing blocking").performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, asked.requestCode)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        assertNull(shadowOf(app).nextStartedService)
        rule.onNodeWithText("Phishing blocking").assertIsOff()
    }

    @Test
    fun countsStoredBlockedRequests() {
        val now = System.currentTimeMillis()
        repeat(3) { DaoManager.instance.storeElroRixPacketData(ElroRixPacket(100, 10, now, "ads.example")) }
        DaoManager.instance.storeElroRixPacketData(ElroRixPacket(100, 10, now - 400L * 86400000L, "old.example"))
        val activity = launch()
        rule.waitUntil(WAIT_MS) { activity.countText.value == "3" && activity.summaryValue.value == "4" }
        rule.onNodeWithText("3").assertExists()
        rule.onNodeWithText("4").assertExists()

        // A newly blocked request is counted when the relay says so.
        DaoManager.instance.storeElroRixPacketData(ElroRixPacket(100, 10, now, "ads.example"))
        app.sendBroadcast(Intent("jp.velberia.adblock.vpn.packet").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitUntil(WAIT_MS) { activity.countText.value == "4" && activity.summaryValue.value == "5" }

        rule.onNodeWithText("Today").performClick()
        rule.onNodeWithText("Yesterday").performClick()
        rule.onNodeWithText("0").assertExists()
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val activity = launch()
        fun opens(text: String, screen: String) {
            rule.onNodeWithText(text).performClick()
            rule.waitForIdle()
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val ui = "jp.velberia.adblock.ui_elrorix."
        rule.onNodeWithText("Settings").performClick()
        opens("Block history", ui + "history.ElroRixHistoryActivity")
        opens("Block settings", ui + "setting.ElroRixBlockSettingActivity")
        opens("Filter update", ui + "setting.ElroRixUpdateSettingActivity")
        opens("Backup", ui + "setting.ElroRixBackupActivity")
        rule.onNodeWithText("Others").performClick()
        opens("YouTube blocking guide", ui + "youtube.ElroRixYoutubeGuideActivity")
        opens("About the app", ui + "main.ElroRixAppInfoActivity")
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.waitForIdle()
        opens("Filters", ui + "filter.ElroRixFilterActivity")
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.waitForIdle()
        opens("Reset the serial code", ui + "serial.ElroRixSerialResetActivity")
    }

    @Test
    fun updateCheckOffersANewerVersionOnly() {
        launch()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Check for an update").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("This is the latest version.").assertExists()
        rule.onNodeWithText("OK").performClick()

        val config = FirebaseRemoteConfig.getInstance()
        config.values["latest_version_code"] = "195"
        config.values["latest_version_name"] = "1.13.0"
        try {
            rule.onNodeWithContentDescription("Menu").performClick()
            rule.onNodeWithText("Check for an update").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            rule.onNodeWithText("Version 1.13.0 is available.").assertExists()
        } finally {
            config.values.clear()
        }
    }

    @Test
    fun aNewerVersionAtStartIsDownloadedAndHandedToThePackageInstaller() {
        val config = FirebaseRemoteConfig.getInstance()
        config.values["latest_version_code"] = "195"
        config.values["latest_version_name"] = "1.12.7"
        // The download server's file, served where FilterUpdater sends its requests.
        val server = FilterServerStandIn().serve("/download.php", "the app, version 1.12.7".toByteArray())
        app.getSharedPreferences("block_sp", 0).edit().putString(FilterUpdater.FILTER_SERVER, server.address()).commit()
        try {
            val activity = launch()
            // FileProvider keeps each authority's roots in a static cache, which outlives a test's data directory.
            val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            (roots.get(null) as MutableMap<*, *>).clear()
            rule.onNodeWithText("Download").performClick()
            var install: Intent? = null
            for (i in 0 until WAIT_MS / 10) {
                shadowOf(Looper.getMainLooper()).idle()
                install = shadowOf(activity).nextStartedActivity ?: install
                if (install?.type == "application/vnd.android.package-archive") break
                Thread.sleep(10)
            }
            assertTrue(server.asked.toString(), server.asked.contains("/download.php"))
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The package installer gets the fetched file through the app's file provider.
            assertEquals("content://jp.velberia.adblock.provider", install.dataString!!.substring(0, 38))
            assertEquals("the app, version 1.12.7", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
        } finally {
            config.values.clear()
            server.close()
        }
    }
}
