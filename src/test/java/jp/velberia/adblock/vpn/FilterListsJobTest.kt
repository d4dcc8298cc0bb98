package jp.velberia.adblock.vpn

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.bumptech.glide.c_2
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.bypass.BlockListActivity
import jp.velberia.adblock.ui.bypass.BypassActivity
import jp.velberia.adblock.ui.bypass.FilterActivity
import jp.velberia.adblock.ui.bypass.UrlListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.xbill.DNS.ARecord
import org.xbill.DNS.Section
import standin.TunDevice
import standin.TunShadows

/**
 * The user's own filters, in both UIs: two sites black-listed (an empty one refused) and one of
 * them deleted, a site white-listed and an app bypassed on the filter screens; then blocking runs
 * through the tun device: the black-listed domain is blocked, the white-listed ad domain and the
 * deleted one are forwarded, the bypassed app stays outside the tunnel, and the block log lists the
 * blocked request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunShadows.Builder::class, TunShadows.Vpn::class])
class FilterListsJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var tun: TunDevice
    private lateinit var upstream: DnsStandIn

    @Before
    fun deviceAndApps() {
        upstream = DnsStandIn(Packets.address(ScreenRun.UPSTREAM_ANSWER))
        // Ad trie: ads.example and tracker.example.
        ScreenRun.prepare(app, upstream.address())
        // An installed app that uses the network.
        val info = PackageInfo()
        info.packageName = CHAT
        info.requestedPermissions = arrayOf("android.permission.INTERNET")
        info.applicationInfo = ApplicationInfo().also { it.packageName = CHAT }
        shadowOf(app.packageManager).installPackage(info)
    }

    @After
    fun unplug() {
        TunDevice.unplug()
        upstream.close()
        c_2.a_3 = 3
    }

    @Test
    fun viewUiListsAreWhatBlockingFiltersAndTheBlockLogShowsTheBlockedRequest() {
        c_2.a_3 = 2
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        filter.findViewById<View>(R.id.black_list_layout).performClick()
        val black = Robolectric.buildActivity(UrlListActivity::class.java, shadowOf(filter).nextStartedActivity).setup()
        ScreenRun.awaitLoaded()
        val list = black.get().adapter.items
        for (site in listOf("https://b.example", "c.example", "")) {
            black.get().findViewById<View>(R.id.add).performClick()
            typeAndConfirm(site)
        }
        // The empty entry is refused; the scheme is dropped.
        assertEquals(listOf("b.example", "c.example"), list.map { it.url })
        assertEquals("b.example", rowText(black.get().findViewById(R.id.url_list), 0, R.id.url_text))
        shadowOf(black.get()).clickMenuItem(R.id.select)
        ScreenRun.idle()
        row(black.get().findViewById(R.id.url_list), 0).findViewById<CheckBox>(R.id.url_check).performClick()
        black.get().findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("c.example"), list.map { it.url })
        black.pause().stop()
        ScreenRun.await { DaoManager.instance.fetchSourceData(4L) == "1c.example" }

        filter.findViewById<View>(R.id.white_list_layout).performClick()
        val bypass = Robolectric.buildActivity(BypassActivity::class.java, shadowOf(filter).nextStartedActivity).setup()
        ScreenRun.awaitLoaded()
        val apps = bypass.get().findViewById<RecyclerView>(R.id.app_list)
        row(apps, bypass.get().pagerAdapter.userApps.shown.indexOfFirst { it.packageName == CHAT })
            .findViewById<CheckBox>(R.id.app_check).performClick()
        bypass.get().findViewById<View>(R.id.add).performClick()
        typeAndConfirm("tracker.example")
        bypass.pause().stop().destroy()
        ScreenRun.await { DaoManager.instance.fetchSourceData(3L) == CHAT && DaoManager.instance.fetchSourceData(5L) == "1tracker.example" }

        blockAndAsk()
        filter.findViewById<View>(R.id.block_list_layout).performClick()
        val log = Robolectric.buildActivity(BlockListActivity::class.java, shadowOf(filter).nextStartedActivity).setup().get()
        ScreenRun.awaitLoaded()
        assertEquals(listOf("c.example"), log.adapter.items.map { it.domain })
        assertEquals("c.example", rowText(log.findViewById(R.id.block_list), 0, R.id.block_domain))
    }

    @Test
    fun elroRixListsAreWhatBlockingFiltersAndTheBlockLogShowsTheBlockedRequest() {
        val black = openFromHub("Black list")
        ActivityScenario.launch<ElroRixBlackListActivity>(black).use {
            rule.waitForIdle()
            for (site in listOf("https://b.example", "c.example", "")) {
                rule.onNodeWithContentDescription("Add").performClick()
                rule.onNode(hasSetTextAction()).performTextReplacement(site)
                rule.onNodeWithText("OK").performClick()
                rule.waitForIdle()
            }
            assertEquals(2, rule.onAllNodes(SWITCH).fetchSemanticsNodes().size)
            rule.onNodeWithText("b.example").performTouchInput { longClick() }
            rule.onAllNodes(CHECKBOX)[0].performClick()
            rule.onNodeWithContentDescription("Delete").performClick()
            rule.onNodeWithText("b.example").assertDoesNotExist()
            rule.onNodeWithText("c.example").assertExists()
        }
        ScreenRun.await { DaoManager.instance.fetchSourceData(4L) == "1c.example" }

        val white = openFromHub("White list")
        ActivityScenario.launch<ElroRixWhiteListActivity>(white).use {
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(CHAT).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(CHECKBOX)[0].performClick()
            rule.onNodeWithText("Sites").performClick()
            rule.onNodeWithContentDescription("Add").performClick()
            rule.onNode(hasSetTextAction()).performTextReplacement("http://tracker.example")
            rule.onNodeWithText("OK").performClick()
            rule.onNodeWithText("tracker.example").assertExists()
        }
        ScreenRun.await { DaoManager.instance.fetchSourceData(3L) == CHAT && DaoManager.instance.fetchSourceData(5L) == "1tracker.example" }

        blockAndAsk()
        // The block log: the main screen's "See the history" > "Latest blocked requests".
        ActivityScenario.launch(ElroRixHistoryListActivity::class.java).use {
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("c.example").fetchSemanticsNodes().size == 1 }
        }
    }

    /** Taps the ElroRix filter hub's row and returns the screen it opens. */
    private fun openFromHub(row: String): Intent {
        var started: Intent? = null
        ActivityScenario.launch(ElroRixFilterActivity::class.java).use { scenario ->
            rule.onNodeWithText(row).performClick()
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        return started!!
    }

    /**
     * Blocking on as the main screen starts it; the lists are read at that start. The black-listed
     * domain gets an empty answer, the white-listed ad domain and the deleted one the upstream
     * server's answer, and the bypassed app is among the tunnel's excluded apps.
     */
    private fun blockAndAsk() {
        // Plugged once the screens are done: a descriptor number that their work leaves behind
        // (closed later by a finalizer) must not be the device's.
        tun = TunDevice.plug()
        val controller = VpnRun.switchOn(app)
        VpnRun.awaitStatus(3)
        assertTrue(tun.disallowedApplications.contains(CHAT))
        assertEquals(0, VpnRun.ask(tun, "c.example", 0x1301, 41001).dns.getSection(Section.ANSWER).size)
        for ((i, host) in listOf("pixel.tracker.example", "b.example").withIndex()) {
            val answer = VpnRun.ask(tun, host, 0x1302 + i, 41002 + i).dns.getSection(Section.ANSWER)[0] as ARecord
            assertEquals(ScreenRun.UPSTREAM_ANSWER, answer.address.hostAddress)
        }
        assertEquals(listOf("pixel.tracker.example", "b.example"), upstream.asked)
        VpnRun.switchOff(app, controller)
    }

    /** Types into the open add dialog and confirms it. */
    private fun typeAndConfirm(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.url_input)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenRun.idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        ScreenRun.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(list: RecyclerView, position: Int, id: Int): String =
        row(list, position).findViewById<TextView>(id).text.toString()

    companion object {
        const val CHAT = "com.example.chat"
        val SWITCH = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)
        val CHECKBOX = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)
    }
}
