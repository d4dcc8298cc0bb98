package jp.velberia.adblock.ui.youtube;

import static jp.velberia.adblock.vpn.ScreenRun.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import app.youtube.history.YoutubeFragment;
import app.youtube.history.YoutubeHistoryFragment;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import standin.YoutubePageShadow;
import standin.YoutubePlayerPage;
import standin.YoutubeServerStandIn;
import video.YoutubeVideo;

/**
 * The YouTube player and its history and likes in the View UI (edition 1), licensed and with
 * YouTube blocking on (both written by the test): links shared to the app, the player's controls,
 * background play, likes, deletes, the guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {YoutubePageShadow.class, YoutubePageShadow.Network.class})
public class YoutubeTaskActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private YoutubeServerStandIn server;

    @Before
    public void editionOneLicensedWithYoutubeBlockingOn() throws Exception {
        c_2.a_3 = 1;
        TestDatabase.open();
        YoutubePageShadow.pages.clear();
        server = new YoutubeServerStandIn()
                .video("dQw4w9WgXcQ", "Never Gonna Give You Up", "Rick Astley")
                .video("shortAbc12", "A short", "Someone");
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("serial_active", true).putBoolean("youtube_block", true)
                .putString(YoutubeService.YOUTUBE_SERVER, server.address()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void edition3() {
        server.close();
        TestDatabase.drop();
        c_2.a_3 = 3;
    }

    /** Another app shares the text with this app, which the system opens as the manifest says. */
    private YoutubeTaskActivity share(String text) {
        return sharing(text).get();
    }

    private ActivityController<YoutubeTaskActivity> sharing(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        send.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(send, 0).activityInfo.name));
        return Robolectric.buildActivity(YoutubeTaskActivity.class, send).setup();
    }

    /** The player of a shared video, once the look-up stored it and the page played it. */
    private YoutubeFragment sharedAndPlaying(String text) throws InterruptedException {
        YoutubeTaskActivity activity = share(text);
        YoutubeFragment player = (YoutubeFragment) activity.fragments[0];
        awaitOnMainLooper(() -> player.videoInfo.id != null && player.player != null
                && YoutubePageShadow.lastPage() != null && YoutubePageShadow.lastPage().playing);
        return player;
    }

    private static String today() {
        Calendar calendar = Calendar.getInstance();
        return String.format("%d/%02d/%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The texts of the list's rows (a video row's delete button, behind it until swiped, included). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static YoutubeVideo stored(String youtubeId, String title, long timestamp, boolean liked) {
        YoutubeVideo video = new YoutubeVideo();
        video.youtubeId = youtubeId;
        video.title = title;
        video.author = "Author";
        video.timestamp = timestamp;
        video.isLike = liked;
        DaoManager.instance.storeYoutubeVideo(video);
        return video;
    }

    /** The history list, opened from the main screen's player entry. */
    private YoutubeHistoryFragment list() throws InterruptedException {
        Intent intent = new Intent(app, YoutubeTaskActivity.class).putExtra("is_player", false);
        YoutubeTaskActivity activity = Robolectric.buildActivity(YoutubeTaskActivity.class, intent).setup().get();
        YoutubeHistoryFragment list = (YoutubeHistoryFragment) activity.fragments[1];
        // The list is filled on the executor; its UI step then dismisses the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        awaitOnMainLooper(() -> !loading.isShowing());
        return list;
    }

    @Test
    public void sharedLinksOfTwoFormsAreStoredWithTheLookedUpTitleAndListedUnderToday() throws Exception {
        YoutubeFragment first = sharedAndPlaying("Watch this https://youtu.be/dQw4w9WgXcQ?si=abc");
        // The title comes from the look-up, on a background thread.
        awaitOnMainLooper(() -> "Never Gonna Give You Up".equals(first.titleText.getText().toString()));
        YoutubeFragment second = sharedAndPlaying("https://www.youtube.com/shorts/shortAbc12?feature=share");
        awaitOnMainLooper(() -> "A short".equals(second.titleText.getText().toString()));
        assertTrue(second.isShort);

        YoutubeVideo video = DaoManager.instance.fetchYoutubeVideo("dQw4w9WgXcQ");
        assertEquals("Rick Astley", video.author);
        assertEquals("Someone", DaoManager.instance.fetchYoutubeVideo("1&shortAbc12").author);

        // The player's history button shows the list: today's date above both, the newest first
        // (the day's header has no delete button).
        second.requireView().findViewById(R.id.history_navi).performClick();
        YoutubeTaskActivity activity = (YoutubeTaskActivity) second.requireActivity();
        YoutubeHistoryFragment list = (YoutubeHistoryFragment) activity.fragments[1];
        awaitOnMainLooper(() -> list.historyAdapter != null && list.historyAdapter.getItemCount() == 3);
        List<String> shown = texts(list.historyList);
        assertEquals(List.of(today(), "A short", "by Someone", "Delete", "Never Gonna Give You Up", "by Rick Astley", "Delete"), shown);
        // Back shows the player again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isVisible());
    }

    @Test
    public void aVideoLookedUpAfterTheUserLeftThePlayerIsStoredAndTheListsHearOfIt() throws Exception {
        server.hold = new CountDownLatch(1);
        sharing("https://youtu.be/dQw4w9WgXcQ").pause().stop().destroy();
        server.hold.countDown();
        awaitOnMainLooper(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> "jp.velberia.adblock.ui.youtube.list_updated".equals(sent.getAction())));
        assertEquals("Never Gonna Give You Up", DaoManager.instance.fetchYoutubeVideo("dQw4w9WgXcQ").title);
    }

    @Test
    public void aSharedLinkToAnotherSiteOpensInTheBrowserAndTextWithNoLinkClosesTheScreen() {
        YoutubeTaskActivity activity = share("https://news.example/story?id=1");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://news.example/story?id=1", browser.getStringExtra("url"));
        assertTrue(browser.getBooleanExtra("new", false));
        assertTrue(activity.isFinishing());
        assertTrue(server.asked.isEmpty());

        YoutubeTaskActivity plainText = share("just some words");
        assertTrue(plainText.isFinishing());
        assertNull(shadowOf(plainText).getNextStartedActivity());
    }

    @Test
    public void theUrlFormsTheFragmentParses() throws Exception {
        String[][] forms = {
                {"https://youtube.com/watch?v=watchId001&t=10", "watchId001"},
                {"https://m.youtube.com/watch?feature=x&v=mobileId01", "mobileId01"},
                {"https://music.youtube.com/watch?v=musicId001&list=RD", "musicId001"},
                {"https://youtube.com/shorts/shortId001", "1&shortId001"},
                {"https://www.youtube.com/live/liveId0001?si=x", "liveId0001"},
        };
        for (String[] form : forms) {
            YoutubeFragment player = (YoutubeFragment) share(form[0]).fragments[0];
            assertEquals(form[0], form[1], player.videoInfo.youtubeId);
        }
        // Each was looked up and stored, but a live stream.
        awaitOnMainLooper(() -> DaoManager.instance.fetchYoutubeVideoList().size() == 4);
        assertNull(DaoManager.instance.fetchYoutubeVideo("liveId0001"));
        // The desktop site's watch links are not among the forms: they open in the browser.
        YoutubeTaskActivity desktop = share("https://www.youtube.com/watch?v=desktopId1");
        assertEquals(BrowserActivity.class.getName(), shadowOf(desktop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theControlsDriveThePlayerWhichReportsBack() throws Exception {
        YoutubePlayerPage.durations.put("dQw4w9WgXcQ", 120f);
        YoutubeFragment player = sharedAndPlaying("https://youtu.be/dQw4w9WgXcQ");
        YoutubePlayerPage page = YoutubePageShadow.lastPage();
        assertEquals("dQw4w9WgXcQ", page.videoId);
        awaitOnMainLooper(() -> "2:00".equals(player.timeText.getText().toString()));

        View view = player.requireView();
        view.findViewById(R.id.play_button).performClick();
        awaitOnMainLooper(() -> "PAUSED".equals(page.state));
        view.findViewById(R.id.forward_15).performClick();
        awaitOnMainLooper(() -> "0:15".equals(player.progressText.getText().toString()));
        assertEquals(15f, page.position, 0.5f);
        assertEquals(1500, player.progressBar.getProgress(), 50);

        view.findViewById(R.id.play_speed).performClick();
        player.popupWindow.getContentView().findViewById(R.id.speed_5).performClick();
        awaitOnMainLooper(() -> page.rate == 1.5f);
        assertEquals("1.5x", player.playSpeedText.getText().toString());

        view.findViewById(R.id.voice).performClick();
        awaitOnMainLooper(() -> page.muted);
        view.findViewById(R.id.play_button).performClick();
        awaitOnMainLooper(() -> page.playing);
    }

    @Test
    public void backgroundPlayShowsTheNotificationWhosePauseAndForwardDriveThePlayer() throws Exception {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        server.thumbnail("dQw4w9WgXcQ", jpeg.toByteArray());
        // The host's part: the service the screen binds to and starts is one and the same.
        ServiceController<YoutubeService> service = Robolectric.buildService(YoutubeService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, YoutubeService.class), service.get().onBind(null));
        YoutubeFragment player = sharedAndPlaying("https://youtu.be/dQw4w9WgXcQ");
        YoutubePlayerPage page = YoutubePageShadow.lastPage();
        assertTrue(player.getPlaybackService() != null);

        player.backgroundSwitch.performClick();
        assertTrue(app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getBoolean("background_play", false));
        assertEquals(app.getString(R.string.youtube_background_play_on), ShadowToast.getTextOfLatestToast());
        // Robolectric lists the binding among the started services too: the start is the last.
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started = next;
        }
        service.withIntent(started).startCommand(0, 1);
        // Its thumbnail comes from the look-up host.
        awaitOnMainLooper(() -> service.get().thumbnail != null);
        assertTrue(server.asked.contains("/vi/dQw4w9WgXcQ/mqdefault.jpg"));
        Notification notification = shadowOf(service.get().getNotificationManager()).getNotification(100);

        // The user presses the notification's pause, then +15 s.
        View controls = notification.contentView.apply(app, new FrameLayout(app));
        controls.findViewById(R.id.pause).performClick();
        awaitOnMainLooper(() -> "PAUSED".equals(page.state));
        controls.findViewById(R.id.forward_15).performClick();
        awaitOnMainLooper(() -> page.position >= 15f);
        assertEquals(15f, player.getCurrentPosition(), 1f);
    }

    @Test
    public void aVideoLikedInTheListShowsUnderLikes() throws Exception {
        stored("likeMe0001", "Liked later", System.currentTimeMillis(), false);
        YoutubeHistoryFragment list = list();
        RecyclerView.ViewHolder row = list.historyList.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.like).performClick();
        awaitOnMainLooper(() -> list.likeAdapter.getItemCount() == 1);
        assertTrue(DaoManager.instance.fetchYoutubeVideo("likeMe0001").isLike);

        list.navigation.setSelectedItemId(R.id.like);
        awaitOnMainLooper(() -> texts(list.likeList).contains("Liked later"));
        assertFalse(list.historyList.isShown());
    }

    @Test
    public void aSwipeRevealsTheDeleteButtonWhichRemovesTheVideo() throws Exception {
        long now = System.currentTimeMillis();
        stored("older00001", "Older", now - 1000, false);
        stored("newer00001", "Newer", now, true);
        YoutubeHistoryFragment list = list();
        // Swiped, the newer row shows its delete button on the right.
        SwipeMenuLayout row = (SwipeMenuLayout) list.historyList.findViewHolderForAdapterPosition(1).itemView;
        row.smoothOpenRightMenu();
        ViewGroup menu = row.findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
        awaitOnMainLooper(() -> list.historyAdapter.getItemCount() == 2);
        assertEquals(List.of(today(), "Older", "by Author", "Delete"), texts(list.historyList));
        // A liked video leaves the history but stays a like.
        assertTrue(DaoManager.instance.fetchYoutubeVideo("newer00001").isDeleted);
    }

    @Test
    public void theGuideOpensFromTheEmptyListAndItsLinkOpensYoutube() throws Exception {
        YoutubeHistoryFragment list = list();
        assertEquals(app.getString(R.string.youtube_history_null_title), list.titleView.getText().toString());
        list.requireView().findViewById(R.id.link).performClick();
        Intent guide = shadowOf(list.requireActivity()).getNextStartedActivity();
        YoutubeGuideActivity activity = Robolectric.buildActivity(YoutubeGuideActivity.class, guide).setup().get();
        TextView detail = activity.findViewById(R.id.detail);
        String link = app.getString(R.string.youtube_guide_link);
        assertEquals(app.getString(R.string.youtube_guide_detail, link), detail.getText().toString());
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) detail.getText())
                .getSpans(0, detail.getText().length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(detail);
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withYoutubeBlockingOffTheScreenShowsItsHintAndCloses() {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("youtube_block", false).commit();
        YoutubeTaskActivity activity = Robolectric.buildActivity(YoutubeTaskActivity.class,
                new Intent(app, YoutubeTaskActivity.class).putExtra("is_player", false)).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.youtube_off_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesStopAtAHundredWhileAnUnlikeStillGoesThrough() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i != 100; i++) {
            stored("liked" + i, "Liked " + i, now - 1000 - i, true);
        }
        stored("notLiked01", "Not liked", now, false);
        YoutubeHistoryFragment list = list();
        // 100 rows of the newest, under one date: the newest 100 are shown, no more.
        assertEquals(101, list.historyAdapter.getItemCount());
        list.historyList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.like).performClick();
        assertEquals(app.getString(R.string.youtube_like_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(DaoManager.instance.fetchYoutubeVideo("notLiked01").isLike);

        list.historyList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.like).performClick();
        awaitOnMainLooper(() -> !DaoManager.instance.fetchYoutubeVideo("liked0").isLike);
    }
}
