package jp.velberia.adblock.ui_elrorix.browser

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix homepage setting, started for a result as the browser's menu starts it. */
@RunWith(RobolectricTestRunner::class)
class ElroRixBrowserSettingActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings = app.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
    private var scenario: ActivityScenario<ElroRixBrowserSettingActivity>? = null

    @After
    fun closeTheScreen() {
        scenario?.close()
    }

    private fun launch(): ElroRixBrowserSettingActivity {
        var activity: ElroRixBrowserSettingActivity? = null
        scenario = ActivityScenario.launchActivityForResult<ElroRixBrowserSettingActivity>(
            Intent(app, ElroRixBrowserSettingActivity::class.java).putExtra("url", "https://page.example/"))
            .also { it.onActivity { a -> activity = a } }
        rule.waitForIdle()
        return activity!!
    }

    @Test
    fun setsTheHomepageTheBrowserReads() {
        settings.edit().putString("browser_homepage", "default").commit()
        val screen = launch()
        rule.onAllNodes(isSelectable())[0].assertIsSelected()
        rule.onAllNodes(isSelectable())[2].performClick()
        rule.onNodeWithText("OK").performScrollTo().performClick()
        assertEquals("https://www.yahoo.co.jp", settings.getString("browser_homepage", null))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("https://www.yahoo.co.jp", shadowOf(screen).resultIntent.getStringExtra("selected_homepage"))
    }

    @Test
    fun aCustomHomepageIsTheTypedUrlAndShowsAgain() {
        settings.edit().putString("browser_homepage", "https://mine.example/").commit()
        launch()
        rule.onAllNodes(isSelectable())[4].assertIsSelected()
        rule.onNodeWithText("https://mine.example/").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("https://other.example/")
        rule.onNodeWithText("OK").performScrollTo().performClick()
        assertEquals("https://other.example/", settings.getString("browser_homepage", null))
    }

    @Test
    fun okShowsTheSavedNoticeWhoseOkCloses() {
        val screen = launch()
        rule.onNodeWithText("OK").performScrollTo().performClick()
        rule.onNodeWithText("The homepage is saved.").assertExists()
        assertFalse(screen.isFinishing)
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun navigateUpClosesTheSetting() {
        val screen = launch()
        rule.onNodeWithContentDescription("Navigate up").performClick()
        assertTrue(screen.isFinishing)
    }
}
