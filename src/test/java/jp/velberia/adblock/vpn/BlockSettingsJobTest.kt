package jp.velberia.adblock.vpn

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.brimelin.FilterManager
import com.bumptech.glide.c_2
import jp.velberia.adblock.R
import jp.velberia.adblock.ui.settings.SettingsBlockActivity
import jp.velberia.adblock.ui.settings.UpdateActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity
import net.galletro.FilterUpdater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.xbill.DNS.ARecord
import org.xbill.DNS.Section
import standin.TunDevice
import standin.TunShadows

/**
 * The block and update settings in both UIs: the update period picked on the update screen is the
 * one blocking's start takes for its update rule (the lists were last updated 40 hours ago); the
 * block settings start and stop blocking; phishing blocking follows the ElroRix phishing switch
 * (a phishing domain gets the redirect address or is forwarded), while the View block settings
 * start blocking with phishing off and have no phishing switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunShadows.Builder::class, TunShadows.Vpn::class])
class BlockSettingsJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var tun: TunDevice
    private lateinit var upstream: DnsStandIn
    private lateinit var server: FilterServerStandIn

    @Before
    fun device() {
        upstream = DnsStandIn(Packets.address(ScreenRun.UPSTREAM_ANSWER))
        server = FilterServerStandIn()
        ScreenRun.prepare(app, upstream.address())
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
            .putString(FilterUpdater.FILTER_SERVER, server.address())
            .putLong("update_timestamp", System.currentTimeMillis() - 40 * 3600_000L).commit()
        tun = TunDevice.plug()
    }

    @After
    fun unplug() {
        TunDevice.unplug()
        upstream.close()
        server.close()
        c_2.a_3 = 3
    }

    @Test
    fun viewUiUpdatePeriodIsTheServicesRuleAndBlockSettingsStartWithoutPhishingAndStop() {
        c_2.a_3 = 2
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        update.findViewById<View>(R.id.period_layout).performClick()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(3)
        assertEquals("Every 72 hours", update.findViewById<TextView>(R.id.period_detail).text.toString())

        val settings = Robolectric.buildActivity(SettingsBlockActivity::class.java).setup().get()
        settings.findViewById<SwitchCompat>(R.id.vpn_switch).performClick()
        val service = started()
        assertTrue(settings.vpnSwitch.isChecked)
        // 72 hours have not passed: no update asked.
        assertEquals(3, service.get().updateInterval)
        assertEquals(emptyList<String>(), server.asked)
        assertForwarded("phish.example", 0x1501)

        settings.vpnSwitch.performClick()
        stopped(service)
        assertFalse(settings.vpnSwitch.isChecked)
    }

    @Test
    fun elroRixUpdatePeriodIsTheServicesRuleAndPhishingFollowsItsSwitch() {
        ActivityScenario.launch(ElroRixUpdateSettingActivity::class.java).use {
            rule.onNodeWithText("Update interval").performClick()
            rule.onNodeWithText("Every 36 hours").performClick()
            rule.onNodeWithText("OK").performClick()
        }
        ActivityScenario.launch(ElroRixBlockSettingActivity::class.java).use {
            switch(0).performClick()
            val service = started()
            rule.waitForIdle()
            switch(0).assertIsOn()
            switch(1).assertIsOff()
            // 40 hours are past the 36: the ad list was asked for (the stand-in has none, so the stored
            // one is used).
            assertEquals(1, service.get().updateInterval)
            assertEquals(listOf(FilterServerStandIn.AD_ZIP), server.asked)
            assertForwarded("phish.example", 0x1511)

            switch(1).performClick()
            assertTrue(FilterManager.instance.fishingOn)
            val redirect = VpnRun.ask(tun, "phish.example", 0x1512, 43012).dns.getSection(Section.ANSWER)[0] as ARecord
            assertEquals("203.0.113.10", redirect.address.hostAddress)
            switch(1).performClick()
            assertForwarded("phish.example", 0x1513)

            // Both parts off: blocking stops.
            switch(0).performClick()
            stopped(service)
            rule.waitForIdle()
            switch(0).assertIsOff()
        }
    }

    /** The block settings' switches in their order: ad, phishing (ElroRix), YouTube. */
    private fun switch(index: Int) = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[index]

    /** The host starts the service the screen asked for; blocking runs. */
    private fun started(): ServiceController<BlockService> {
        val controller = Robolectric.buildService(BlockService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        VpnRun.awaitStatus(3)
        return controller
    }

    /** The host hands the screen's stop to the service, which stops itself. */
    private fun stopped(controller: ServiceController<BlockService>) {
        VpnRun.deliverNext(app, controller)
        VpnRun.awaitStoppedBySelf(controller)
        controller.destroy()
        VpnRun.awaitStatus(0)
    }

    private fun assertForwarded(host: String, id: Int) {
        val answer = VpnRun.ask(tun, host, id, 43000 + (id and 0xFF)).dns.getSection(Section.ANSWER)[0] as ARecord
        assertEquals(ScreenRun.UPSTREAM_ANSWER, answer.address.hostAddress)
    }
}
