package jp.velberia.adblock.ui_elrorix.browser

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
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
import java.util.Calendar

/** The ElroRix browser history, started as the browser's menu starts it. */
@RunWith(RobolectricTestRunner::class)
class ElroRixBrowserHistoryActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<ElroRixBrowserHistoryActivity>? = null

    @Before
    fun openTheDatabase() = TestDatabase.open()

    @After
    fun closeTheScreenAndTheDatabase() {
        scenario?.close()
        TestDatabase.drop()
    }

    /** Stores a visit at noon of the given day. */
    private fun visit(title: String, day: Int, hour: Int = 12): Long {
        val cal = Calendar.getInstance()
        cal.set(2024, Calendar.MAY, day, hour, 0, 0)
        return DaoManager.instance.storeBrowserHistoryData(BrowserHistoryData().apply {
            this.title = title
            url = "https://$title.example/"
            timestamp = cal.timeInMillis
        })
    }

    private fun launch(shows: String): ElroRixBrowserHistoryActivity {
        var activity: ElroRixBrowserHistoryActivity? = null
        scenario = ActivityScenario.launch<ElroRixBrowserHistoryActivity>(
            Intent(app, ElroRixBrowserHistoryActivity::class.java)).also { it.onActivity { a -> activity = a } }
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(shows).fetchSemanticsNodes().isNotEmpty() }
        return activity!!
    }

    @Test
    fun listsVisitsByDayAndOpensOneInTheBrowser() {
        visit("older", 1)
        visit("morning", 2, 11)
        visit("noon", 2)
        val history = launch("noon")
        rule.onNodeWithText("2024/05/02").assertExists()
        rule.onNodeWithText("2024/05/01").assertExists()
        assertEquals(1, rule.onAllNodesWithText("2024/05/02").fetchSemanticsNodes().size)

        rule.onNodeWithText("morning").performClick()
        val browser = shadowOf(history).nextStartedActivity
        assertEquals("jp.velberia.adblock.ui.browser.BrowserActivity", browser.component!!.className)
        assertEquals("https://morning.example/", browser.getStringExtra("url"))
        assertTrue(history.isFinishing)
    }

    @Test
    fun deletesOneVisitThenAll() {
        val older = visit("older", 1)
        visit("noon", 2)
        launch("older")
        rule.onNode(hasClickAction() and hasParent(hasText("older", substring = true))).performClick()
        rule.onNodeWithText("older").assertDoesNotExist()
        assertEquals(listOf("noon"), DaoManager.instance.fetchAllBrowserHistoryData().map { it.title })
        assertTrue(DaoManager.instance.fetchAllBrowserHistoryData().none { it.id == older })

        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("No history yet.").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(DaoManager.instance.fetchAllBrowserHistoryData().isEmpty())
    }

    @Test
    fun searchesTheVisitsThenClosesTheSearch() {
        visit("older", 1)
        visit("noon", 2)
        launch("noon")
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNode(hasSetTextAction()).assertIsFocused()
        rule.onNode(hasSetTextAction()).performTextInput("old")
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("older").assertExists()
        rule.onNodeWithText("noon").assertDoesNotExist()

        rule.onNodeWithContentDescription("Close").performClick()
        rule.onNodeWithText("noon").assertExists()
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    @Test
    fun opensAVisitInANewPrivateTab() {
        visit("noon", 2)
        val history = launch("noon")
        rule.onNodeWithText("noon").performTouchInput { longClick() }
        rule.onNodeWithText("New private tab").performClick()
        val browser = shadowOf(history).nextStartedActivity
        assertEquals("jp.velberia.adblock.ui.browser.BrowserActivity", browser.component!!.className)
        assertEquals("https://noon.example/", browser.getStringExtra("url"))
        assertTrue(browser.getBooleanExtra("new", false))
        assertTrue(browser.getBooleanExtra("private", false))
        assertTrue(history.isFinishing)
    }

    @Test
    fun copiesTheUrlOfAVisit() {
        visit("noon", 2)
        val history = launch("noon")
        rule.onNodeWithText("noon").performTouchInput { longClick() }
        rule.onNodeWithText("Copy URL").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://noon.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(history.isFinishing)
        rule.onNodeWithText("Copy URL").assertDoesNotExist()
    }

    @Test
    fun navigateUpClosesTheHistory() {
        visit("noon", 2)
        val history = launch("noon")
        rule.onNodeWithContentDescription("Navigate up").performClick()
        assertTrue(history.isFinishing)
    }
}
