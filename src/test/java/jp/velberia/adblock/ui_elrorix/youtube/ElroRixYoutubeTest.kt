package jp.velberia.adblock.ui_elrorix.youtube

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.youtube.history.YoutubeFragment
import com.bumptech.glide.c_2
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.db.TestDatabase
import jp.velberia.adblock.ui.youtube.YoutubeService
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.vpn.ScreenRun.WAIT_MS
import jp.velberia.adblock.vpn.ScreenRun.awaitOnMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.YoutubePageShadow
import standin.YoutubeServerStandIn
import video.YoutubeVideo
import java.util.Calendar

/**
 * The YouTube player and its ElroRix history and likes (edition 3), licensed and with YouTube
 * blocking on (both written by the test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [YoutubePageShadow::class, YoutubePageShadow.Network::class])
class ElroRixYoutubeTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = YoutubeServerStandIn()
        .video("mobileId01", "On the phone", "Mobile maker")
        .video("shortId001", "A short one", "Short maker")

    @Before
    fun licensedWithYoutubeBlockingOn() {
        c_2.a_3 = 3
        TestDatabase.open()
        YoutubePageShadow.pages.clear()
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
            .putBoolean("serial_active", true).putBoolean("youtube_block", true)
            .putString(YoutubeService.YOUTUBE_SERVER, server.address()).commit()
    }

    @After
    fun drop() {
        server.close()
        TestDatabase.drop()
    }

    private fun today(): String {
        val calendar = Calendar.getInstance()
        return "%d/%02d/%02d".format(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun stored(youtubeId: String, title: String, timestamp: Long, liked: Boolean) {
        val video = YoutubeVideo()
        video.youtubeId = youtubeId
        video.title = title
        video.author = "Author"
        video.timestamp = timestamp
        video.isLike = liked
        DaoManager.instance.storeYoutubeVideo(video)
    }

    /** The screen as the main screen's YouTube entry opens it (the list), or as a share opens it. */
    private fun launch(intent: Intent, block: (YoutubeTaskActivity) -> Unit) {
        ActivityScenario.launch<YoutubeTaskActivity>(intent).use { scenario ->
            var activity: YoutubeTaskActivity? = null
            scenario.onActivity { activity = it }
            block(activity!!)
        }
    }

    private fun listIntent() = Intent(app, YoutubeTaskActivity::class.java).putExtra("is_player", false)

    private fun shareIntent(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain")
        .setClass(app, YoutubeTaskActivity::class.java).putExtra(Intent.EXTRA_TEXT, text)

    @Test
    fun sharedLinksAreListedUnderTodayWithTheLookedUpTitles() {
        launch(shareIntent("https://youtube.com/shorts/shortId001")) {}
        rule.waitUntil(WAIT_MS) { DaoManager.instance.fetchYoutubeVideo("1&shortId001")?.title == "A short one" }
        launch(shareIntent("https://m.youtube.com/watch?v=mobileId01")) { activity ->
            val player = activity.fragments[0] as YoutubeFragment
            // The title comes from the look-up on the executor and is set on the main thread.
            awaitOnMainLooper { player.titleText.text.toString() == "On the phone" }
            // The player's navigation bar opens the history.
            player.bottomNavigation.selectedItemId = R.id.like
            player.bottomNavigation.selectedItemId = R.id.history
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("On the phone").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(today()).assertExists()
            rule.onNodeWithText("A short one").assertExists()
            rule.onNodeWithText("by Short maker").assertExists()
        }
    }

    @Test
    fun aTapOnARowPlaysItAndThePlayersPauseStopsIt() {
        stored("rowVideo01", "From the list", System.currentTimeMillis(), false)
        launch(listIntent()) { activity ->
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("From the list").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("From the list").performClick()
            val player = activity.fragments[0] as YoutubeFragment
            awaitOnMainLooper { YoutubePageShadow.lastPage()?.playing == true }
            assertEquals("rowVideo01", YoutubePageShadow.lastPage()!!.videoId)
            assertTrue(player.isVisible)
            player.requireView().findViewById<android.view.View>(R.id.play_button)!!.performClick()
            awaitOnMainLooper { YoutubePageShadow.lastPage()!!.state == "PAUSED" }
        }
    }

    @Test
    fun theHeartLikesAVideoWhichThenShowsUnderLikes() {
        stored("heartVid01", "Heart me", System.currentTimeMillis(), false)
        launch(listIntent()) {
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Heart me").fetchSemanticsNodes().isNotEmpty() }
            // The row's heart, then the tab.
            rule.onNodeWithContentDescription(app.getString(R.string.youtube_like)).performClick()
            rule.waitUntil(WAIT_MS) { DaoManager.instance.fetchYoutubeVideo("heartVid01").isLike }
            rule.onNodeWithText(app.getString(R.string.youtube_like)).performClick()
            rule.onNodeWithText("Heart me").assertExists()
        }
    }

    @Test
    fun aSwipeToTheLeftRevealsDeleteWhichRemovesTheVideo() {
        val now = System.currentTimeMillis()
        stored("olderVid01", "Older", now - 1000, false)
        stored("newerVid01", "Newer", now, false)
        launch(listIntent()) {
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Newer").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Newer").performTouchInput { swipeLeft() }
            rule.onAllNodesWithText(app.getString(R.string.youtube_delete))[0].performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Newer").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Older").assertExists()
            assertEquals(null, DaoManager.instance.fetchYoutubeVideo("newerVid01"))
        }
    }

    @Test
    fun theGuideOpensFromTheEmptyListAndItsOkCloses() {
        launch(listIntent()) { activity ->
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(app.getString(R.string.youtube_guide_open)).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(app.getString(R.string.youtube_history_null_title)).assertExists()
            rule.onNodeWithText(app.getString(R.string.youtube_guide_open)).performClick()
            assertEquals(ElroRixYoutubeGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        ActivityScenario.launch(ElroRixYoutubeGuideActivity::class.java).use { scenario ->
            rule.onNodeWithText(app.getString(R.string.youtube_guide_okay)).performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun theGuidesTopBarBackButtonClosesIt() {
        ActivityScenario.launch(ElroRixYoutubeGuideActivity::class.java).use { scenario ->
            rule.onNodeWithText(app.getString(R.string.support_youtube)).assertExists()
            rule.onNodeWithContentDescription("Navigate up").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
