package jp.velberia.adblock.ui_elrorix.browser

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.ui.browser.model.DownloadData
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.util.Calendar

/**
 * The ElroRix download list, started as the browser's menu starts it, over a file the browser
 * downloaded (queued in the DownloadManager and recorded in the browser's store).
 */
@RunWith(RobolectricTestRunner::class)
class ElroRixDownloadListActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private var scenario: ActivityScenario<ElroRixDownloadListActivity>? = null
    private lateinit var file: File
    private var downloadId = 0L

    @Before
    fun aDownloadedFile() {
        TestDatabase.open()
        // As BrowserActivity.downloadFile queues and records it.
        file = File(app.getExternalFilesDir(null), "Download/report.pdf")
        file.parentFile!!.mkdirs()
        file.writeText("report")
        val request = DownloadManager.Request(Uri.parse("https://files.example/report.pdf"))
            .setDestinationUri(Uri.fromFile(file))
            // The system names the download after its file.
            .setTitle("report.pdf")
        downloadId = manager.enqueue(request)
        val shadowRequest = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
        shadowRequest.totalSize = 1610612736L
        DaoManager.instance.storeDownloadData(DownloadData().apply {
            this.downloadId = this@ElroRixDownloadListActivityTest.downloadId
            name = "report.pdf"
            url = "https://files.example/report.pdf"
            path = file.path
            timestamp = 1000L
            status = 0
        })
    }

    @After
    fun closeTheScreenAndTheDatabase() {
        scenario?.close()
        TestDatabase.drop()
    }

    private fun launch(): ElroRixDownloadListActivity {
        var activity: ElroRixDownloadListActivity? = null
        scenario = ActivityScenario.launch<ElroRixDownloadListActivity>(
            Intent(app, ElroRixDownloadListActivity::class.java)).also { it.onActivity { a -> activity = a } }
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("report.pdf").fetchSemanticsNodes().isNotEmpty() }
        return activity!!
    }

    private fun menu() {
        rule.onNode(hasClickAction() and hasParent(hasText("report.pdf", substring = true))).performClick()
        rule.waitForIdle()
    }

    @Test
    fun listsAndSharesTheFileByItsContentUri() {
        val list = launch()
        // The total is set after the rows, at the end of the same background load.
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Total 1.50GB").fetchSemanticsNodes().isNotEmpty() }
        menu()
        rule.onNodeWithText("Share").performClick()
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = Uri.parse("content://jp.velberia.adblock.provider/download/report.pdf")
        assertEquals(uri, send.data)
        @Suppress("DEPRECATION")
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("application/pdf", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun deletesTheFileItsDownloadAndItsRecord() {
        launch()
        menu()
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("No downloaded files.").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(file.exists())
        assertEquals(0, shadowOf(manager).requestCount)
        // What the View download list shows: the record is gone too.
        assertTrue(DaoManager.instance.fetchAllDownloadData().isEmpty())
    }

    /** year/month/day of a time, as the list's date headers write it. */
    private fun day(time: Long) = Calendar.getInstance().apply { timeInMillis = time }
        .let { "%d/%02d/%02d".format(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)) }

    @Test
    fun searchesTheDownloads() {
        launch()
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("report.pdf").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextInput("report")
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("report.pdf").assertExists()

        rule.onNodeWithContentDescription("Close").performClick()
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    @Test
    fun headsEachDayWithItsDate() {
        val later = 1000L + 2 * 24 * 3600 * 1000L
        val notes = File(app.getExternalFilesDir(null), "Download/notes.txt")
        val id = manager.enqueue(DownloadManager.Request(Uri.parse("https://files.example/notes.txt"))
            .setDestinationUri(Uri.fromFile(notes)).setTitle("notes.txt"))
        DaoManager.instance.storeDownloadData(DownloadData().apply {
            downloadId = id
            name = "notes.txt"
            url = "https://files.example/notes.txt"
            path = notes.path
            timestamp = later
        })
        launch()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("notes.txt").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(day(1000L)).assertExists()
        rule.onNodeWithText(day(later)).assertExists()
    }

    @Test
    fun renamesTheDownloadInItsRecord() {
        launch()
        menu()
        rule.onNodeWithText("Edit").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("summary.pdf")
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("summary.pdf").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("summary.pdf"), DaoManager.instance.fetchAllDownloadData().map { it.name })
    }

    @Test
    fun navigateUpClosesTheList() {
        val list = launch()
        rule.onNodeWithContentDescription("Navigate up").performClick()
        assertTrue(list.isFinishing)
    }
}
