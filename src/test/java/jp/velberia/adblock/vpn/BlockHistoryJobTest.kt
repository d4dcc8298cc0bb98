package jp.velberia.adblock.vpn

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import adapters.ColorModels
import com.bumptech.glide.c_2
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.start.AppStart
import jp.velberia.adblock.ui.bypass.BlockListActivity
import jp.velberia.adblock.ui.data.HistoryActivity
import jp.velberia.adblock.ui.data.PacketDataActivity
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import jp.velberia.adblock.vpn.model.ElroRixPacket
import jp.velberia.adblock.vpn.model.PacketData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.TunDevice
import standin.TunShadows
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Block history and graph in both UIs, with ad requests blocked on two days: two today through the
 * tun device, one the day before, stored as the relay stores a blocked request. The history shows
 * each period's count, the block log (View) and the list of blocked requests (ElroRix) each domain
 * under its day, and the graph the per-day counts of the last 7 days. Neither UI deletes a blocked
 * request (no screen offers it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunShadows.Builder::class, TunShadows.Vpn::class])
class BlockHistoryJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var tun: TunDevice
    private lateinit var upstream: DnsStandIn

    /** Noon of the day before. */
    private val yesterday = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        add(Calendar.DAY_OF_MONTH, -1)
    }.timeInMillis

    @Before
    fun device() {
        upstream = DnsStandIn(Packets.address(ScreenRun.UPSTREAM_ANSWER))
        ScreenRun.prepare(app, upstream.address())
        tun = TunDevice.plug()
    }

    @After
    fun unplug() {
        TunDevice.unplug()
        upstream.close()
        c_2.a_3 = 3
    }

    /** The day before's request is stored first; then blocking runs and two ad requests come in. */
    private fun blockOnTwoDays() {
        if (c_2.a_3 == 3) {
            DaoManager.instance.storeElroRixPacketData(ElroRixPacket(4000L, 50L, yesterday, "tracker.example"))
        } else {
            DaoManager.instance.storePacketData(PacketData(4000L, 50L, yesterday, "tracker.example"))
        }
        val controller = VpnRun.switchOn(app)
        VpnRun.awaitStatus(3)
        VpnRun.ask(tun, "pixel.ads.example", 0x1401, 42001)
        VpnRun.ask(tun, "pixel.ads.example", 0x1402, 42002)
        ScreenRun.await {
            3 == if (c_2.a_3 == 3) DaoManager.instance.fetchAllElroRixPacket().size else DaoManager.instance.fetchAllPacketData().size
        }
        VpnRun.switchOff(app, controller)
    }

    @Test
    fun viewUiHistoryCountsEachPeriodTheBlockLogDatesEachDomainAndTheGraphDrawsEachDay() {
        c_2.a_3 = 2
        blockOnTwoDays()
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        ScreenRun.awaitLoaded()
        ScreenRun.idle()
        val pages = (history.findViewById<ViewGroup>(R.id.data_pager)).getChildAt(0) as RecyclerView
        // Pages: today, yesterday, the last 7 days.
        val counts = (0..2).map { (pages.findViewHolderForAdapterPosition(it) as ColorModels.PageHolder).countText.text.toString() }
        assertEquals(listOf("2 blocked", "1 blocked", "3 blocked"), counts)
        (pages.findViewHolderForAdapterPosition(2) as ColorModels.PageHolder).itemView.findViewById<View>(R.id.count_layout).performClick()
        val graph = Robolectric.buildActivity(PacketDataActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        ScreenRun.awaitLoaded()
        assertEquals("3 blocked", graph.titleText.text.toString())
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 1f, 2f), values(graph.chart))

        val log = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        ScreenRun.awaitLoaded()
        ScreenRun.idle()
        val rows = log.findViewById<RecyclerView>(R.id.block_list)
        fun row(position: Int, id: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("pixel.ads.example", "tracker.example"), listOf(row(0, R.id.block_domain), row(1, R.id.block_domain)))
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(yesterday)), row(1, R.id.block_time))
    }

    @Test
    fun elroRixHistoryCountsEachPeriodTheListShowsEachDomainUnderItsDayAndTheGraphDrawsEachDay() {
        blockOnTwoDays()
        var graph: Intent? = null
        var list: Intent? = null
        ActivityScenario.launch(ElroRixHistoryActivity::class.java).use { scenario ->
            var history: ElroRixHistoryActivity? = null
            scenario.onActivity { history = it }
            rule.waitUntil(WAIT_MS) { history!!.titleState.value == "2" }
            rule.onNodeWithText("Yesterday").performClick()
            assertEquals("1", history!!.titleState.value)
            rule.onNodeWithText("This week").performClick()
            rule.onNodeWithText("3").performClick()
            graph = shadowOf(history).nextStartedActivity
            rule.onNodeWithText("Latest blocked requests").performClick()
            list = shadowOf(history).nextStartedActivity
        }
        ActivityScenario.launch<ElroRixHistoryListActivity>(list).use { scenario ->
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("tracker.example").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { screen ->
                val lines = listOf(screen.dayText(System.currentTimeMillis()), "pixel.ads.example", screen.dayText(yesterday), "tracker.example")
                // Newest first, one date line above each day's requests.
                assertEquals(listOf(lines[0], lines[1], lines[1], lines[2], lines[3]), AppStart.visibleTexts(screen).filter { it in lines })
            }
        }
        ActivityScenario.launch<ElroRixGraphActivity>(graph).use { scenario ->
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("3 blocked").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Last 7 days").assertExists()
            scenario.onActivity { screen -> assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 1f, 2f), values(find(screen.window.decorView)!!)) }
        }
    }

    /** The values the chart draws, one per slot. */
    private fun values(chart: z8.c_2): List<Float> = (chart.data as b9.d_2).b(0).o.map { (it as b9.c_2).a }

    private fun find(view: View): z8.c_2? = when (view) {
        is z8.c_2 -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
