package jp.velberia.adblock.ui.support;

import static jp.velberia.adblock.vpn.ScreenRun.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationData;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.ui.notification.NotificationActivity;
import jp.velberia.adblock.ui.notification.NotificationDetailActivity;
import logging.Logger2;
import standin.FeedbackServerStandIn;
import upload.FeedbackUploadTask;

/** The View support screen (edition 1): feedback, the debug-log mail, app info; and the notices. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void editionOne() {
        c_2.a_3 = 1;
    }

    @After
    public void edition3() {
        c_2.a_3 = 3;
    }

    /** The mail the screen started: the intent itself, or the one in the chooser when no mail app resolves it. */
    private Intent mail(SupportActivity support) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(support).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    private AlertDialog feedbackDialog(SupportActivity support, int kind) {
        support.findViewById(R.id.feedback_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(new int[]{R.id.feedback1, R.id.feedback2, R.id.feedback3}[kind])).setChecked(true);
        return dialog;
    }

    @Test
    public void twoServedNoticesShowUnreadAndOpeningOneShowsItsTextAndClearsItsMark() throws Exception {
        TestDatabase.open();
        long now = System.currentTimeMillis() / 1000;
        // The notice list as the main screen stores it from the notice server.
        DaoManager.instance.storeNotificationList(new ArrayList<>(List.of(
                new NotificationData("New filters", "", 1, true, now - 60),
                new NotificationData("Maintenance tonight", "", 2, true, now - 30))));
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        awaitOnMainLooper(() -> notices.notificationAdapter.getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = notices.notificationList;
        for (int i = 0; i != 2; i++) {
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.notice_mark).getVisibility());
        }
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) row.findViewById(R.id.notice_text)).getText().toString();
        row.performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        assertEquals(text, ((TextView) detail.findViewById(R.id.detail)).getText().toString());
        awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_mark).getVisibility() == View.INVISIBLE);
        assertEquals(1, DaoManager.instance.fetchNotificationList().stream().filter(notice -> notice.enabled).count());
        TestDatabase.drop();
    }

    @Test
    public void feedbackWithTheDeviceDetailsGoesToTheFeedbackServerAndItsThanksShow() throws Exception {
        try (FeedbackServerStandIn server = new FeedbackServerStandIn()) {
            app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                    .putString(FeedbackUploadTask.FEEDBACK_SERVER, server.address()).commit();
            SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
            AlertDialog dialog = feedbackDialog(support, 2);
            ((CheckBox) dialog.findViewById(R.id.add_log)).setChecked(true);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            awaitOnMainLooper(() -> server.received.size() == 1);
            assertEquals("/adcleaner/feedback", server.received.get(0)[0]);
            JSONObject sent = new JSONObject(server.received.get(0)[1]);
            assertEquals(2, sent.getInt("type"));
            assertTrue(sent.getString("detail"), sent.getString("detail").contains("Feedback detail: " + app.getString(R.string.support_feedback_3)));
            awaitOnMainLooper(() -> app.getString(R.string.support_feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void feedbackWithoutTheDeviceDetailsIsMailedWithTheChosenKindsText() throws Exception {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        feedbackDialog(support, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent mail = mail(support);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The address is fixed when SupportActivity is first loaded (by edition), so an earlier test may have set it.
        assertEquals(SupportActivity.feedbackEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith(app.getString(R.string.support_feedback_mail_2, "Device type: ")));
        assertTrue(body, body.contains("Feedback detail: " + app.getString(R.string.support_feedback_2)));
    }

    @Test
    public void withTheDebugLogOnTheFeedbackRowMailsTheLog() throws Exception {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("debug_log", true).commit();
        Logger2.getInstance().logInfo("query ads.example blocked");
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.feedback_layout).performClick();
        Intent mail = mail(support);
        assertEquals("developer@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.debug_log), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The in-memory log, then the log file.
        String log = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(log, log.indexOf("query ads.example blocked") < log.lastIndexOf("query ads.example blocked"));
        assertTrue(log, log.endsWith(" query ads.example blocked"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void appInfoShowsTheVersion() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.app_info_layout).performClick();
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class, shadowOf(support).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.12.6.elrorix (194)", ((TextView) info.findViewById(R.id.version)).getText().toString());
    }
}
