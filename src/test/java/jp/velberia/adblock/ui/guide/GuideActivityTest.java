package jp.velberia.adblock.ui.guide;

import jp.velberia.adblock.db.TestDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.fishing.BackupTask;

import backup.DriveBackupService;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.start.AppStart;
import jp.velberia.adblock.ui.PolicyActivity;

import java.io.IOException;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.DriveServer;

/** The View-based guide: its pages and its ways out (serial input, Drive restore, main screen). */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void edition3() {
        c_2.a_3 = 3;
    }

    private GuideActivity guide(Intent intent) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    @Test
    public void acceptShowsTheGuideWhoseSerialOkReturnsOkToThePolicy() {
        c_2.a_3 = 1;
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.allow).performClick();
        GuideActivity guide = guide(shadowOf(policy).getNextStartedActivity());
        assertTrue(AppStart.visibleTexts(guide).contains(guide.getString(R.string.guide_1_title)));

        guide.findViewById(R.id.input_serial).performClick();
        Intent serial = shadowOf(guide).getNextStartedActivity();
        assertEquals("jp.velberia.adblock.ui.serial.SerialCodeInputActivity", serial.getComponent().getClassName());
        shadowOf(guide).receiveResult(serial, Activity.RESULT_OK, null);
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void withThePolicyAcceptedTheSerialOkOpensMain() {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("allow_policy", true).commit();
        GuideActivity guide = guide(null);
        guide.findViewById(R.id.input_serial).performClick();
        shadowOf(guide).receiveResult(shadowOf(guide).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("jp.velberia.adblock.ui.main.MainActivity",
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void licensedGuideOpensMainAndTheStatusService() {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_policy", true).putBoolean("serial_active", true).commit();
        GuideActivity guide = guide(null);
        Button button = guide.findViewById(R.id.input_serial);
        assertEquals(guide.getString(R.string.guide_3_goto_main), button.getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.drive).getVisibility());

        button.performClick();
        assertEquals("jp.velberia.adblock.ui.main.MainActivity",
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals("jp.velberia.adblock.vpn.ControlService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theSerialLinkShowsItsExplanation() {
        GuideActivity guide = guide(null);
        TextView text = guide.findViewById(R.id.backup_guide_text);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals(guide.getString(R.string.guide_3_detail_5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arrowsPageThroughAndHideAtTheEnds() {
        GuideActivity guide = guide(null);
        guide.findViewById(R.id.right).performClick();
        guide.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, guide.currentPage);
        assertEquals(View.GONE, guide.findViewById(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.left).getVisibility());

        guide.onBackPressed();
        assertEquals(1, guide.pager.getCurrentItem());
    }

    @Test
    public void driveSignInEndsNotSignedInAndRestoresNothing() {
        GuideActivity guide = guide(null);
        guide.findViewById(R.id.drive).performClick();
        Intent signIn = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.google.android.gms", signIn.getPackage());
        shadowOf(guide).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.pagerAdapter.signedInFlags[0]);
        assertNull(guide.driveService);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableDriveClosesTheProgressWithTheDriveError() throws IOException {
        GuideActivity guide = guide(null);
        // A Drive server on this machine that has stopped: nothing answers at its address.
        DriveServer stopped = new DriveServer();
        stopped.close();
        guide.driveService = new DriveBackupService(new Drive.Builder(new NetHttpTransport(),
                GsonFactory.getDefaultInstance(), null).setRootUrl(stopped.address()).setApplicationName("test").build());
        ProgressDialog progress = d_2.S(guide);
        new BackupTask(guide, progress, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(guide.getString(R.string.backup_drive_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreStoresTheBackupAndABrokenOneKeepsOnlySerialAndOem() throws JSONException {
        TestDatabase.open();
        GuideActivity guide = guide(null);
        guide.restoreBackup("{serial:'S1',oem:1,video_list:[{youtubeId:'v1',timestamp:5,isLike:true,isDeleted:false}],"
                + "bookmark_folder:[{id:2,name:'f',parent:-1}],bookmark:[{id:3,name:'b',folder:-1,url:'u'}]}");
        assertEquals("S1", f_2.M(guide));
        assertEquals(1, f_2.A(guide));
        assertEquals("", DaoManager.instance.fetchYoutubeVideoList().get(0).title);
        assertNull(DaoManager.instance.fetchAllBookmarkFolder().get(0).getParent());
        assertNull(DaoManager.instance.fetchAllBookmark().get(0).getFolder());

        try {
            // A video without its timestamp.
            guide.restoreBackup("{serial:'S2',oem:0,video_list:[{youtubeId:'v2'}],bookmark_folder:[],bookmark:[]}");
            fail();
        } catch (JSONException expected) {
        }
        assertEquals("S2", f_2.M(guide));
        assertEquals("v1", DaoManager.instance.fetchYoutubeVideoList().get(0).youtubeId);
    }
}
