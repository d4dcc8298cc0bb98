package jp.velberia.adblock.ui_elrorix.history

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import jp.velberia.adblock.vpn.model.ElroRixPacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The ElroRix graph's slots: yesterday by the hour (a request at today's midnight is not in it),
 * the whole history by the day, at least 29 days ending today.
 */
@RunWith(RobolectricTestRunner::class)
class ElroRixHistoryScreensTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val midnight = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private val today = midnight.timeInMillis
    private val yesterday = midnight.apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis

    @Before
    fun blockedOnTwoDays() {
        TestDatabase.open()
        // Stored as the relay stores a blocked request.
        for (time in listOf(yesterday + 30 * 60_000L, today - 30 * 60_000L, today)) {
            DaoManager.instance.storeElroRixPacketData(ElroRixPacket(1000L, 20L, time, "ads.example"))
        }
    }

    @After
    fun drop() {
        TestDatabase.drop()
    }

    @Test
    fun yesterdayIsSlottedByTheHourAndTheWholeHistoryByTheDay() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElroRixGraphActivity::class.java).putExtra("period", 1)
        ActivityScenario.launch<ElroRixGraphActivity>(intent).use { scenario ->
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("2 blocked").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { graph ->
                val hours = values(graph)
                assertEquals(24, hours.size)
                assertEquals(listOf(1f, 1f), listOf(hours[0], hours[23]))
            }
            // The period picked in its sheet: all.
            rule.onNodeWithText("Yesterday").performClick()
            rule.onNodeWithText("All").performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("3 blocked").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { graph ->
                val days = values(graph)
                assertEquals(29, days.size)
                assertEquals(listOf(2f, 1f), days.subList(27, 29))
            }
        }
    }

    @Test
    fun theGraphsTopBarNamesItsKindAndItsBackButtonClosesIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElroRixGraphActivity::class.java).putExtra("type", 1)
        ActivityScenario.launch<ElroRixGraphActivity>(intent).use { scenario ->
            rule.onNodeWithText("Data saved").assertExists()
            rule.onNodeWithContentDescription("Navigate up").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    /** The values the chart draws, one per slot. */
    private fun values(graph: ElroRixGraphActivity): List<Float> =
        (find(graph.window.decorView)!!.data as b9.d_2).b(0).o.map { (it as b9.c_2).a }

    private fun find(view: View): z8.c_2? = when (view) {
        is z8.c_2 -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
