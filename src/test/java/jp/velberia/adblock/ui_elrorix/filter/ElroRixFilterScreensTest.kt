package jp.velberia.adblock.ui_elrorix.filter

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.brimelin.FilterManager
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import jp.velberia.adblock.R
import org.json.JSONObject
import standin.FeedbackServerStandIn
import upload.FeedbackUploadTask

/** The ElroRix filter hub and the white and black lists: what they store is what the VPN reads. */
@RunWith(RobolectricTestRunner::class)
class ElroRixFilterScreensTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun database() {
        TestDatabase.open()
    }

    @After
    fun drop() {
        TestDatabase.drop()
    }

    /** Waits until the background store holds this source's value. */
    private fun stored(id: Long, value: String) {
        rule.waitUntil(WAIT_MS) { DaoManager.instance.fetchSourceData(id) == value }
    }

    /** Types a site into the open dialog and confirms it. */
    private fun addSite(site: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(site)
        rule.onNodeWithText("OK").performClick()
        rule.waitForIdle()
    }

    @Test
    fun hubOpensBothListsAndStoresTheWhiteListSwitch() {
        ActivityScenario.launch(ElroRixFilterActivity::class.java).use { scenario ->
            var hub: ElroRixFilterActivity? = null
            scenario.onActivity { hub = it }
            rule.onNodeWithText("White list").performClick()
            assertEquals(ElroRixWhiteListActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
            rule.onNodeWithText("Black list").performClick()
            assertEquals(ElroRixBlackListActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
            rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performClick()
            assertTrue(app.getSharedPreferences("block_sp", 0).getBoolean("white_switch", false))
        }
    }

    @Test
    fun aStoredSiteWithItsOffFlagIsListedAndKeptAndASiteAddedTwiceIsKeptTwiceButASchemeAloneIsNot() {
        DaoManager.instance.storeSourceData(jp.velberia.adblock.vpn.model.SourceData(4L, "0off.example\n1on.example"))
        ActivityScenario.launch(ElroRixBlackListActivity::class.java).use {
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("on.example").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("off.example").assertExists()
            rule.onNodeWithContentDescription("Add").performClick()
            addSite("on.example")
            assertEquals(2, rule.onAllNodesWithText("on.example").fetchSemanticsNodes().size)
            rule.onNodeWithContentDescription("Add").performClick()
            addSite("https://")
        }
        stored(4L, "0off.example\n1on.example\n1on.example")
        File(app.filesDir, "android_ad_dictionary.trie").writeBytes(ByteArray(16))
        FilterManager.instance.loadDictionary(false)
        assertEquals(listOf("on.example", "on.example"), FilterManager.instance.blacklist.toList())
    }

    @Test
    fun eachFilterScreensBackButtonClosesIt() {
        for (screen in listOf(ElroRixFilterActivity::class.java, ElroRixWhiteListActivity::class.java, ElroRixBlackListActivity::class.java)) {
            ActivityScenario.launch(screen).use { scenario ->
                rule.onNodeWithContentDescription("Navigate up").performClick()
                rule.waitForIdle()
                scenario.onActivity { assertTrue(screen.simpleName, it.isFinishing) }
            }
        }
    }

    @Test
    fun askingToWhiteListASiteSendsTheChosenKindWithTheDeviceDetailsToTheFeedbackServer() {
        FeedbackServerStandIn().use { server ->
            app.getSharedPreferences("block_sp", 0).edit().putString(FeedbackUploadTask.FEEDBACK_SERVER, server.address()).commit()
            ActivityScenario.launch(ElroRixFilterActivity::class.java).use {
                rule.onNodeWithText("Ask to white-list a site").performClick()
                rule.onNodeWithText(app.getString(R.string.support_feedback_add_log)).performClick()
                rule.onNodeWithText("OK").performClick()
                rule.waitUntil(WAIT_MS) { server.received.size == 1 }
                val sent = JSONObject(server.received[0][1])
                assertEquals(3, sent.getInt("type"))
                assertTrue(sent.getString("detail").contains("Feedback detail: " + app.getString(R.string.support_feedback_4)))
                assertTrue(rule.onAllNodesWithText("OK").fetchSemanticsNodes().isEmpty())
            }
        }
    }

    /** Opens the white list's sites tab once its lists are read. */
    private fun sitesTab() {
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Sites").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Sites").performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("a.example").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTappedWhiteListSiteIsEditedAndItsSwitchIsStored() {
        DaoManager.instance.storeSourceData(jp.velberia.adblock.vpn.model.SourceData(5L, "1a.example\n1b.example"))
        ActivityScenario.launch(ElroRixWhiteListActivity::class.java).use {
            sitesTab()
            rule.onNodeWithText("a.example").performClick()
            addSite("https://c.example")
            rule.onNodeWithText("c.example").assertExists()
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[1].performClick()
            rule.waitForIdle()
        }
        stored(5L, "1c.example\n0b.example")
    }

    @Test
    fun selectingFromTheWhiteListMenuDeletesTheCheckedSiteAndBackLeavesSelecting() {
        DaoManager.instance.storeSourceData(jp.velberia.adblock.vpn.model.SourceData(5L, "1a.example\n1b.example"))
        ActivityScenario.launch(ElroRixWhiteListActivity::class.java).use { scenario ->
            sitesTab()
            val boxes = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)
            rule.onNodeWithContentDescription("Select").performClick()
            rule.onNodeWithText("Select").performClick()
            rule.onAllNodes(boxes)[0].performClick()
            rule.onNodeWithContentDescription("Delete").performClick()
            rule.onNodeWithText("a.example").assertDoesNotExist()
            rule.onNodeWithContentDescription("Select").performClick()
            rule.onNodeWithText("Select").performClick()
            assertEquals(1, rule.onAllNodes(boxes).fetchSemanticsNodes().size)
            scenario.onActivity { it.onBackPressed() }
            rule.waitForIdle()
            assertTrue(rule.onAllNodes(boxes).fetchSemanticsNodes().isEmpty())
        }
        stored(5L, "1b.example")
    }
}
