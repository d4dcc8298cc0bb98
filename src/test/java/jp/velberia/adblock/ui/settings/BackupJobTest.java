package jp.velberia.adblock.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backup.DriveBackupService;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.start.AppStart;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity;
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBackupActivity;
import jp.velberia.adblock.vpn.ScreenRun;

import net.galletro.FilterUpdater;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.DriveServer;
import standin.GoogleSignInService;
import standin.LicenceServerStandIn;

import video.YoutubeVideo;

/**
 * Drive backup and restore in both UIs (editions 1 and 3), from the app's start: the backup screen
 * signs in with the account the run picks and uploads, the guide of a fresh install restores (the
 * restored serial meets the refusing licence server). The backup's lists are the YouTube video list
 * and the bookmarks with their folders.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupJobTest {

    static final String ACCOUNT = "user@example.com";

    private final Application app = RuntimeEnvironment.getApplication();
    private DriveServer drive;
    /** The account the user picks on Google's sign-in page; null: the user cancels it. */
    private String account = ACCOUNT;
    private LicenceServerStandIn licence;

    @Before
    public void servers() throws IOException {
        // Frames come on the display's clock, as in the start command's run.
        ShadowChoreographer.setPaused(true);
        TestDatabase.open();
        drive = new DriveServer();
        licence = new LicenceServerStandIn();
    }

    /** The screens this test started, closed after it (earlier tests' screens would still draw). */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private <T extends Activity> T started(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    @After
    public void close() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The frame their animations asked for is drawn (one left pending would hold the next test's frames).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drive.close();
        licence.close();
        TestDatabase.drop();
        c_2.a_3 = 3;
    }

    /** The app's start in the edition, with the run's states and the stand-ins' settings. */
    AppStart start(int edition, boolean licensed) {
        AppStart start = new AppStart(app, new AppStart.Host() {
            @Override
            public Activity start(Intent intent) {
                try {
                    return started(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public Intent nextStarted() {
                return shadowOf(app).getNextStartedActivity();
            }

            @Override
            public void idle() {
                // A frame at a time: an animation (the guide's pager turning) moves on only so.
                for (int i = 0; i < 60; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                }
            }

            /** Google's sign-in page: the user picks the account, or cancels (none). */
            @Override
            public boolean answer(Activity caller, Intent page) {
                if (!GoogleSignInService.SIGN_IN_ACTION.equals(page.getAction())) {
                    return false;
                }
                shadowOf(caller).receiveResult(page, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        account == null ? null : GoogleSignInService.pick(caller, page, account));
                return true;
            }
        }, System.out);
        start.prepare(edition, licensed, licensed);
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(DriveBackupService.DRIVE_SERVER, drive.address())
                .putString(FilterUpdater.LICENCE_SERVER, licence.address()).commit();
        return start;
    }

    /** The user's bookmarks (a folder with one, one at the top) and a liked video. */
    static void makeLists() {
        BookmarkFolderData folder = new BookmarkFolderData();
        folder.setName("News");
        long folderId = DaoManager.instance.storeBookmarkFolder(folder);
        BookmarkData paper = new BookmarkData();
        paper.setName("Paper");
        paper.setUrl("https://paper.example/");
        paper.setFolder(folderId);
        DaoManager.instance.storeBookmark(paper);
        BookmarkData top = new BookmarkData();
        top.setName("Top");
        top.setUrl("https://top.example/");
        DaoManager.instance.storeBookmark(top);
        YoutubeVideo video = new YoutubeVideo();
        video.youtubeId = "abc123";
        video.title = "Liked";
        video.timestamp = 1000;
        video.isLike = true;
        DaoManager.instance.storeYoutubeVideo(video);
    }

    /** The lists as the backup JSON and the restored database must both hold them. */
    static void assertLists(JSONObject backup) throws Exception {
        assertEquals("abc123", backup.getJSONArray("video_list").getJSONObject(0).getString("youtubeId"));
        assertTrue(backup.getJSONArray("video_list").getJSONObject(0).getBoolean("isLike"));
        assertEquals("News", backup.getJSONArray("bookmark_folder").getJSONObject(0).getString("name"));
        assertEquals(2, backup.getJSONArray("bookmark").length());
    }

    static void assertRestored() {
        List<BookmarkFolderData> folders = DaoManager.instance.fetchAllBookmarkFolder();
        List<BookmarkData> bookmarks = DaoManager.instance.fetchAllBookmark();
        assertEquals("News", folders.get(0).getName());
        assertEquals(2, bookmarks.size());
        for (BookmarkData bookmark : bookmarks) {
            assertEquals(bookmark.getName().equals("Paper") ? folders.get(0).getId() : null, bookmark.getFolder());
        }
        YoutubeVideo video = DaoManager.instance.fetchYoutubeVideoList().get(0);
        assertEquals("abc123", video.youtubeId);
        assertTrue(video.isLike);
    }

    /** A fresh install on a new device: no data, no settings, no Google account signed in for the app. */
    static void freshInstall(Application app) {
        TestDatabase.drop();
        app.deleteDatabase("ad_cleaner_db");
        TestDatabase.open();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().clear().commit();
        GoogleSignInService.signOut(app);
    }

    /** Runs the main thread until the background work is done (at most ScreenRun.WAIT_MS). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < ScreenRun.WAIT_MS / 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    @Test
    public void signsInBacksUpAndAFreshInstallRestoresFromTheGuide() throws Exception {
        makeLists();
        AppStart start = start(1, true);
        f_2.p0(app, "SERIAL-1");
        Activity screen = start.tap(start.tap(start.launch(), app.getString(R.string.option_settings)),
                app.getString(R.string.settings_backup));
        BackupActivity backup = (BackupActivity) screen;
        account = null;
        start.tap(backup, app.getString(R.string.backup_login));
        assertTrue(AppStart.visibleTexts(backup).contains(app.getString(R.string.backup_detail_not_sign_in)));
        account = ACCOUNT;
        start.tap(backup, app.getString(R.string.backup_login));
        assertTrue(AppStart.visibleTexts(backup).contains(app.getString(R.string.backup_detail_sign_in)));
        start.tap(backup, app.getString(R.string.backup_drive));
        String ok = app.getString(R.string.backup_upload_ok);
        await(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject json = new JSONObject(drive.files(ACCOUNT).get(0).text());
        assertEquals("SERIAL-1", json.getString("serial"));
        assertLists(json);

        freshInstall(app);
        start = start(1, false);
        GuideActivity guide = (GuideActivity) start.tap(start.launch(), app.getString(R.string.policy_allow));
        start.tap(guide, app.getString(R.string.guide_3_restore));
        String refused = app.getString(R.string.serial_status_refused);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertRestored();
        assertEquals("SERIAL-1", f_2.M(app));
        assertFalse(f_2.D(app));
        assertTrue(licence.received.stream().anyMatch(r -> r.decodedBody().contains("<sn>SERIAL-1</sn>")));
    }

    @Test
    public void elroRixSignsInBacksUpAndAFreshInstallRestoresFromTheGuide() throws Exception {
        makeLists();
        AppStart start = start(3, true);
        f_2.p0(app, "SERIAL-3");
        ElroRixBackupActivity backup = (ElroRixBackupActivity) start.tap(start.tap(start.launch(),
                app.getString(R.string.nav_settings)), app.getString(R.string.menu_backup));
        account = null;
        start.tap(backup, app.getString(R.string.backup_btn_sign_in));
        assertTrue(AppStart.visibleTexts(backup).contains(app.getString(R.string.backup_detail_not_sign_in)));
        // Signing in uploads the backup.
        account = ACCOUNT;
        start.tap(backup, app.getString(R.string.backup_btn_sign_in));
        String ok = app.getString(R.string.backup_upload_ok);
        await(() -> ok.equals(backup.getStatusMessage().getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppStart.visibleTexts(backup).contains(app.getString(R.string.backup_btn_sign_out)));
        JSONObject json = new JSONObject(drive.files(ACCOUNT).get(0).text());
        assertEquals("SERIAL-3", json.getString("serial"));
        assertLists(json);

        freshInstall(app);
        start = start(3, false);
        ElroRixGuideActivity guide = (ElroRixGuideActivity) start.tap(start.launch(), app.getString(R.string.policy_allow));
        start.tap(guide, app.getString(R.string.guide_3_restore));
        String refused = app.getString(R.string.serial_status_refused);
        await(() -> refused.equals(guide.getLinkState().getValue()));
        assertRestored();
        assertEquals("SERIAL-3", f_2.M(app));
        assertFalse(f_2.D(app));
    }

    /**
     * Each edition's backup comes back whole through its guide: folders under folders, bookmarks in
     * a folder or at the top, empty names, a video without title that was deleted.
     */
    @Test
    public void eachEditionsBackupComesBackWhole() throws Exception {
        BookmarkFolderData top = new BookmarkFolderData();
        top.setName("Top");
        long topId = DaoManager.instance.storeBookmarkFolder(top);
        BookmarkFolderData inner = new BookmarkFolderData();
        inner.setParent(topId);
        long innerId = DaoManager.instance.storeBookmarkFolder(inner);
        BookmarkData bookmark = new BookmarkData();
        bookmark.setUrl("https://inner.example/");
        bookmark.setFolder(innerId);
        DaoManager.instance.storeBookmark(bookmark);
        YoutubeVideo video = new YoutubeVideo();
        video.youtubeId = "gone";
        video.timestamp = 7;
        video.isDeleted = true;
        DaoManager.instance.storeYoutubeVideo(video);
        f_2.k0(app, 1);
        String view = started(Robolectric.buildActivity(BackupActivity.class)).buildBackupJson();
        String elroRix = started(Robolectric.buildActivity(ElroRixBackupActivity.class)).buildBackupJson();
        assertEquals(view, elroRix);

        for (int edition = 1; edition <= 3; edition += 2) {
            freshInstall(app);
            if (edition == 1) {
                started(Robolectric.buildActivity(GuideActivity.class)).restoreBackup(view);
            } else {
                started(Robolectric.buildActivity(ElroRixGuideActivity.class)).restoreBackup(elroRix);
            }
            assertEquals(1, f_2.A(app));
            List<BookmarkFolderData> folders = DaoManager.instance.fetchAllBookmarkFolder();
            assertEquals(2, folders.size());
            for (BookmarkFolderData folder : folders) {
                assertEquals(folder.getId() == topId ? null : (Long) topId, folder.getParent());
                assertEquals(folder.getId() == topId ? "Top" : "", folder.getName());
            }
            BookmarkData restored = DaoManager.instance.fetchAllBookmark().get(0);
            assertEquals("", restored.getName());
            assertEquals((Long) innerId, restored.getFolder());
            assertEquals("https://inner.example/", restored.getUrl());
            YoutubeVideo gone = DaoManager.instance.fetchYoutubeVideoList().get(0);
            assertEquals("", gone.title);
            assertEquals(7, gone.timestamp);
            assertTrue(gone.isDeleted);
        }
    }

    /**
     * A broken backup on Drive (a video without its time): each guide tells it, keeps the lists it
     * had and forgets the serial and OEM kind read before the break; the View guide's feedback
     * button mails the error report.
     */
    @Test
    public void aBrokenBackupIsToldAndLeavesNoSerial() throws Exception {
        makeLists();
        AppStart start = start(1, false);
        GuideActivity guide = (GuideActivity) start.tap(start.launch(), app.getString(R.string.policy_allow));
        start.tap(guide, app.getString(R.string.guide_3_restore));
        String none = app.getString(R.string.backup_no_data);
        await(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        guide.driveService.upload("{serial:'S9',oem:1,video_list:[{youtubeId:'v'}],bookmark_folder:[],bookmark:[]}");

        start.tap(guide, app.getString(R.string.guide_3_restore));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.backup_data_error),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", f_2.M(app));
        assertEquals(0, f_2.A(app));
        assertEquals(2, DaoManager.instance.fetchAllBookmark().size());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) report.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        start = start(3, false);
        ElroRixGuideActivity elroRix = (ElroRixGuideActivity) start.tap(start.launch(), app.getString(R.string.policy_allow));
        start.tap(elroRix, app.getString(R.string.guide_3_restore));
        await(() -> elroRix.getExpandedState().getValue());
        assertEquals("", f_2.M(app));
        assertEquals(2, DaoManager.instance.fetchAllBookmark().size());
    }
}
