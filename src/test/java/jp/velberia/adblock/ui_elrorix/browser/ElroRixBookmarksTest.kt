package jp.velberia.adblock.ui_elrorix.browser

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ElroRix bookmark screens, started as the browser's menu starts the list: the folder levels,
 * opening a bookmark, editing and moving one, adding a folder, the folder picker and deleting.
 */
@RunWith(RobolectricTestRunner::class)
class ElroRixBookmarksTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<out Activity>? = null
    private var news = 0L
    private var daily = 0L
    private var loose = 0L

    @Before
    fun bookmarks() {
        TestDatabase.open()
        val dao = DaoManager.instance
        news = dao.storeBookmarkFolder(BookmarkFolderData(null, "News", null))
        dao.storeBookmarkFolder(BookmarkFolderData(null, "Sport", news))
        daily = dao.storeBookmark(bookmark("Daily", "https://daily.example/", news))
        loose = dao.storeBookmark(bookmark("Loose", "https://loose.example/", null))
    }

    @After
    fun closeTheScreenAndTheDatabase() {
        scenario?.close()
        TestDatabase.drop()
    }

    private fun bookmark(name: String, url: String, folder: Long?) =
        BookmarkData().apply { this.name = name; this.url = url; this.folder = folder }

    /** Starts a screen (closing the one before) and waits until it shows the text. */
    private fun <A : Activity> launch(intent: Intent, shows: String): A {
        scenario?.close()
        var activity: A? = null
        scenario = ActivityScenario.launch<A>(intent).also { it.onActivity { a -> activity = a } }
        waitFor(shows)
        return activity!!
    }

    private fun waitFor(text: String) =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun list(folderId: Long? = null, shows: String): ElroRixBookmarkListActivity {
        val intent = Intent(app, ElroRixBookmarkListActivity::class.java)
        folderId?.let { intent.putExtra("folder_id", it) }
        return launch(intent, shows)
    }

    /** Opens the row menu of the row showing the text. */
    private fun menuOf(text: String) {
        rule.onNode(hasClickAction() and hasParent(hasText(text, substring = true))).performClick()
        rule.waitForIdle()
    }

    @Test
    fun listsTheFolderLevelsAndOpensABookmarkInTheBrowser() {
        val root = list(shows = "Bookmarks")
        rule.onNode(hasText("Bookmarks") and hasClickAction()).performClick()
        val default = shadowOf(root).nextStartedActivityForResult.intent
        assertEquals(-1L, default.getLongExtra("folder_id", 0L))

        val defaultList = launch<ElroRixBookmarkListActivity>(default, "News")
        rule.onNodeWithText("Loose").assertExists()
        rule.onNodeWithText("Sport").assertDoesNotExist()
        rule.onNodeWithText("News").performClick()
        val newsIntent = shadowOf(defaultList).nextStartedActivityForResult.intent
        assertEquals(news, newsIntent.getLongExtra("folder_id", 0L))

        val newsList = launch<ElroRixBookmarkListActivity>(newsIntent, "Sport")
        rule.onNodeWithText("Daily").performClick()
        val browser = shadowOf(newsList).nextStartedActivity
        assertEquals("jp.velberia.adblock.ui.browser.BrowserActivity", browser.component!!.className)
        assertEquals("https://daily.example/", browser.getStringExtra("url"))
        assertTrue(newsList.isFinishing)
    }

    @Test
    fun editsABookmarkAndMovesItIntoAFolder() {
        val defaultList = list(-1L, "Loose")
        menuOf("Loose")
        rule.onNodeWithText("Edit").performClick()
        val edit = shadowOf(defaultList).nextStartedActivity
        assertEquals(loose, edit.getLongExtra("bookmark_id", 0L))

        val editor = launch<ElroRixEditBookmarkActivity>(edit, "Loose")
        rule.onNodeWithText("Loose").performTextReplacement("Found")
        rule.onNodeWithText("https://loose.example/").performTextReplacement("https://found.example/")
        rule.onNode(hasClickAction() and hasText("")).performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ElroRixFolderListActivity::class.java.name, picker.component!!.className)
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("folder_id", news).putExtra("folder_name", "News"))
        waitFor("News")
        rule.onNodeWithText("Save").performClick()

        assertTrue(editor.isFinishing)
        val saved = DaoManager.instance.fetchBookmarkData(loose)
        assertEquals("Found", saved.name)
        assertEquals("https://found.example/", saved.url)
        assertEquals(news, saved.folder)
        // What the View screens list: the bookmark is in the folder now, no longer outside.
        assertEquals(listOf("Daily", "Found"), DaoManager.instance.fetchBookmarksByFolderId(news).map { it.name })
        assertTrue(DaoManager.instance.fetchBookmarksWithoutFolderId().isEmpty())
    }

    @Test
    fun addsAFolderUnderThePickedParent() {
        val root = list(shows = "New folder")
        rule.onNodeWithText("New folder").performClick()
        val add = shadowOf(root).nextStartedActivity
        assertEquals(ElroRixAddFolderActivity::class.java.name, add.component!!.className)

        val adder = launch<ElroRixAddFolderActivity>(add, "Bookmarks")
        rule.onNode(hasSetTextAction()).performTextReplacement("Weather")
        rule.onNodeWithText("Bookmarks").performClick()
        val picker = shadowOf(adder).nextStartedActivityForResult.intent
        shadowOf(adder).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("folder_id", news).putExtra("folder_name", "News"))
        waitFor("News")
        rule.onNodeWithText("Save").performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(adder).resultCode)
        assertEquals(listOf("Sport", "Weather"), DaoManager.instance.fetchChildrenBookmarkFolder(news).map { it.name })
        // Back on the list, the new folder shows where it was put.
        list(news, "Weather")
    }

    @Test
    fun aFolderWithAnEmptyNameIsStoredAsTyped() {
        val adder = launch<ElroRixAddFolderActivity>(Intent(app, ElroRixAddFolderActivity::class.java), "Bookmarks")
        rule.onNodeWithText("Save").performClick()
        // No check in the screen or the store refuses an empty name: the folder is stored with it.
        assertEquals(Activity.RESULT_OK, shadowOf(adder).resultCode)
        assertEquals(listOf("News", "Sport", ""), DaoManager.instance.fetchAllBookmarkFolder().map { it.name })
    }

    @Test
    fun deletesABookmarkAndAFolder() {
        list(-1L, "Loose")
        menuOf("Loose")
        rule.onNodeWithText("Delete bookmark").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Loose").assertDoesNotExist()
        assertNull(DaoManager.instance.fetchBookmarkData(loose))

        menuOf("News")
        rule.onAllNodesWithText("Delete folder").onFirst().performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("News").assertExists()
        menuOf("News")
        rule.onAllNodesWithText("Delete folder").onFirst().performClick()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("News").assertDoesNotExist()
        assertNull(DaoManager.instance.fetchBookmarkFolderData(news))
        // Only the folder goes: what it held stays stored, as the code deletes it.
        assertEquals(listOf("Daily"), DaoManager.instance.fetchBookmarksByFolderId(news).map { it.name })
    }

    @Test
    fun thePickerListsTheTopFoldersAndReturnsThePick() {
        val picker = launch<ElroRixFolderListActivity>(Intent(app, ElroRixFolderListActivity::class.java), "News")
        rule.onNodeWithText("New folder").assertExists()
        rule.onNodeWithText("Sport").assertDoesNotExist()
        rule.onNodeWithText("News").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(news, shadowOf(picker).resultIntent.getLongExtra("folder_id", 0L))
        assertEquals("News", shadowOf(picker).resultIntent.getStringExtra("folder_name"))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aBookmarkWhoseUrlHasSpacesIsListed() {
        DaoManager.instance.storeBookmark(bookmark("Typed", "my home page", null))
        list(-1L, "Typed")
        rule.onNodeWithText("Loose").assertExists()
    }

    @Test
    fun theDefaultFolderPickMeansNoFolderForABookmarkAndNoParentForAFolder() {
        // The picker answers the default folder with its name only.
        val picker = launch<ElroRixFolderListActivity>(Intent(app, ElroRixFolderListActivity::class.java), "News")
        rule.onNode(hasText("Bookmarks") and hasClickAction()).performClick()
        val pick = shadowOf(picker).resultIntent
        assertFalse(pick.hasExtra("folder_id"))

        val editor = launch<ElroRixEditBookmarkActivity>(
            Intent(app, ElroRixEditBookmarkActivity::class.java).putExtra("bookmark_id", daily), "News")
        rule.onNode(hasClickAction() and hasText("News")).performClick()
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, pick)
        rule.onNodeWithText("Save").performClick()
        assertNull(DaoManager.instance.fetchBookmarkData(daily).folder)

        val sport = DaoManager.instance.fetchChildrenBookmarkFolder(news)[0]
        val adder = launch<ElroRixAddFolderActivity>(
            Intent(app, ElroRixAddFolderActivity::class.java).putExtra("folder_id", sport.id), "News")
        rule.onNodeWithText("News").performClick()
        shadowOf(adder).receiveResult(shadowOf(adder).nextStartedActivityForResult.intent, Activity.RESULT_OK, pick)
        rule.onNodeWithText("Save").performClick()
        assertNull(DaoManager.instance.fetchBookmarkFolderData(sport.id).parent)
    }

    @Test
    fun eachScreensTopBarShowsItsTitleAndGoesBack() {
        val screens = listOf(
            Intent(app, ElroRixBookmarkListActivity::class.java).putExtra("folder_id", -1L) to "Bookmarks",
            Intent(app, ElroRixAddFolderActivity::class.java) to "Folder",
            Intent(app, ElroRixEditBookmarkActivity::class.java).putExtra("bookmark_id", loose) to "Edit bookmark",
            Intent(app, ElroRixFolderListActivity::class.java) to "Bookmarks",
        )
        for ((intent, title) in screens) {
            val screen = launch<Activity>(intent, title)
            rule.onNodeWithContentDescription("Navigate up").performClick()
            assertTrue(intent.component!!.className, screen.isFinishing)
        }
    }

    @Test
    fun theFolderListShowsTheLoadingDialogWhileLoading() {
        val picker = launch<ElroRixFolderListActivity>(Intent(app, ElroRixFolderListActivity::class.java), "News")
        val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        rule.onNode(spinner).assertDoesNotExist()
        picker.runOnUiThread { picker.loadingState.value = true }
        rule.onNode(spinner).assertExists()
    }

    @Test
    fun thePickersOpenAtTheCurrentFolder() {
        val editor = launch<ElroRixEditBookmarkActivity>(
            Intent(app, ElroRixEditBookmarkActivity::class.java).putExtra("bookmark_id", daily), "News")
        rule.onNode(hasClickAction() and hasText("News")).performClick()
        assertEquals(news, shadowOf(editor).nextStartedActivityForResult.intent.getLongExtra("folder_id", 0L))

        val sport = DaoManager.instance.fetchChildrenBookmarkFolder(news)[0]
        val adder = launch<ElroRixAddFolderActivity>(
            Intent(app, ElroRixAddFolderActivity::class.java).putExtra("folder_id", sport.id), "News")
        rule.onNode(hasClickAction() and hasText("News")).performClick()
        assertEquals(news, shadowOf(adder).nextStartedActivityForResult.intent.getLongExtra("folder_id", 0L))
    }

    @Test
    fun movesABookmarkIntoTheFolderPicked() {
        val defaultList = list(-1L, "Loose")
        menuOf("Loose")
        rule.onNodeWithText("Move").performClick()
        val picker = shadowOf(defaultList).nextStartedActivityForResult.intent
        assertEquals(ElroRixFolderListActivity::class.java.name, picker.component!!.className)
        shadowOf(defaultList).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("folder_id", news).putExtra("folder_name", "News"))
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Loose").fetchSemanticsNodes().isEmpty() }
        assertEquals(news, DaoManager.instance.fetchBookmarkData(loose).folder)
    }

    @Test
    fun movesAFolderToTheTopLevel() {
        val newsList = list(news, "Sport")
        menuOf("Sport")
        rule.onNodeWithText("Move").performClick()
        val picker = shadowOf(newsList).nextStartedActivityForResult.intent
        // The default folder's pick: its name only.
        shadowOf(newsList).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("folder_name", "Bookmarks"))
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Sport").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("News", "Sport"), DaoManager.instance.fetchParentBookmarkFolder().map { it.name })
    }

    @Test
    fun renamesAFolderFromItsRowMenu() {
        val defaultList = list(-1L, "News")
        menuOf("News")
        rule.onNodeWithText("Edit").performClick()
        val edit = shadowOf(defaultList).nextStartedActivity
        assertEquals(ElroRixAddFolderActivity::class.java.name, edit.component!!.className)

        launch<ElroRixAddFolderActivity>(edit, "News")
        rule.onNode(hasSetTextAction()).performTextReplacement("World")
        rule.onNodeWithText("Save").performClick()
        assertEquals("World", DaoManager.instance.fetchBookmarkFolderData(news).name)
    }
}
