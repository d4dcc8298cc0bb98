package jp.velberia.adblock.ui_elrorix.history

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.vpn.model.ElroRixPacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The ElroRix block history: counts per period, the list of blocked requests by day. */
@RunWith(RobolectricTestRunner::class)
class ElroRixHistoryScreensTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val today = System.currentTimeMillis()
    private val yesterday = today - 86400000L

    @Before
    fun blockedOnTwoDays() {
        TestDatabase.open()
        // Stored as BlockService stores a blocked request.
        repeat(2) { DaoManager.instance.storeElroRixPacketData(ElroRixPacket(100, 10, today, "ads.example")) }
        DaoManager.instance.storeElroRixPacketData(ElroRixPacket(100, 10, yesterday, "tracker.example"))
    }

    @After
    fun drop() {
        TestDatabase.drop()
    }

    private fun day(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return "%d/%02d/%02d".format(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun historyShowsEachPeriodsCountAndOpensTheListAndTheGraph() {
        ActivityScenario.launch(ElroRixHistoryActivity::class.java).use { scenario ->
            var history: ElroRixHistoryActivity? = null
            scenario.onActivity { history = it }
            rule.waitUntil(5000) { history!!.titleState.value == "2" }
            rule.onNodeWithText("Yesterday").performClick()
            assertEquals("1", history!!.titleState.value)
            rule.onNodeWithText("1").performClick()
            val graph = shadowOf(history).nextStartedActivity
            assertEquals("jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity", graph.component!!.className)
            assertEquals(1, graph.getIntExtra("period", -1))
            rule.onNodeWithText("Latest blocked requests").performClick()
            assertEquals(ElroRixHistoryListActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun listShowsTheRequestsUnderTheirDay() {
        ActivityScenario.launch(ElroRixHistoryListActivity::class.java).use {
            rule.waitUntil(5000) { rule.onAllNodesWithText("ads.example").fetchSemanticsNodes().size == 2 }
            rule.onNodeWithText("tracker.example").assertExists()
            // One date line per day, above that day's newest request.
            rule.onNodeWithText(day(today)).assertExists()
            rule.onNodeWithText(day(yesterday)).assertExists()
        }
    }
}
