/*
 * Shows the support screen and builds the messages it sends out. onCreate wires five rows to
 * onClick, which opens a FAQ page, the video guide, a QR reader started through resultLauncher,
 * the app info screen, or feedback; feedback goes to sendDebugLog or showFeedbackDialog depending
 * on f_2.B. The static senders share one pattern: assemble a text of device details or logs, put
 * it in an ACTION_SEND intent limited to mail apps by a mailto selector, and start it, falling
 * back to a chooser. sendFeedback can instead hand the text to an upload task on the application
 * executor. Recipient, subject and body templates switch on whether c_2.a_3 equals 3.
 */
package jp.velberia.adblock.ui.support;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v0_2;

import app.crashlytics.CallbackDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import debug.DebugSettings;

import feedback.FeedbackOptionListener;
import feedback.FeedbackSender;
import feedback.FeedbackSubmitListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;
import jp.velberia.adblock.ui.youtube.YoutubeGuideActivity;

import app.ui.listeners.CheckedChangeDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import logging.Logger2;

import jp.velberia.adblock.R;

import androidx.activity.result.ActivityResultLauncher;

import upload.FeedbackUploadTask;

import app.net.AppUtils;

public class SupportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fixed once at class load: the recipient depends on whether c_2.a_3 equals 3 at that moment,
     * so a later change to that value is not seen here.
     */
    public static final String feedbackEmail = c_2.a_3 == 3 ? "support@partner.example" : "support@vendor.example";

    /**
     * Set in onCreate; onClick uses it to start the QR reader, and the result comes back through
     * the CallbackDispatcher registered with it.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.option_support);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 21));
        }
        findViewById(R.id.faq_layout).setOnClickListener(this);
        findViewById(R.id.youtube_layout).setOnClickListener(this);
        findViewById(R.id.qr_code_layout).setOnClickListener(this);
        findViewById(R.id.feedback_layout).setOnClickListener(this);
        findViewById(R.id.app_info_layout).setOnClickListener(this);

        // Registration has to happen here, before the activity is started, as the Activity Result
        // API requires; registering after that point throws.
        resultLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 16));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's id; a view with any other id does nothing.
        if (v.getId() == R.id.faq_layout) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/faq/")));
        } else if (v.getId() == R.id.youtube_layout) {
            startActivity(new Intent(this, YoutubeGuideActivity.class));
        } else if (v.getId() == R.id.qr_code_layout) {
            resultLauncher.launch(new Intent(this, QRCodeReadActivity.class));
        } else if (v.getId() == R.id.feedback_layout) {
            // When f_2.B is true, the log mail is sent at once instead of asking for a feedback
            // category.
            if (f_2.B(this)) {
                sendDebugLog(this);
            } else {
                showFeedbackDialog(this, 0);
            }
        } else if (v.getId() == R.id.app_info_layout) {
            startActivity(new Intent(this, AppInfoActivity.class));
        }
    }

    /**
     * defaultChecked picks the pre-selected option and must be 0 to 4, or indexing radioButtons
     * throws. The single-element arrays act as shared mutable holders: the same array objects go
     * to the checkbox listener, the option listeners and the submit listener, so a value written
     * through one is visible to the others.
     */
    public static void showFeedbackDialog(final BaseActivity activity, final int defaultChecked) {
        RadioButton[] radioButtons = new RadioButton[5];
        final int[] checkedValue = {defaultChecked};
        final boolean[] useLog = {false};
        final FeedbackSender listener = new FeedbackSender(activity, defaultChecked);

        int theme;
        // A non-zero result from f_2.U selects the night dialog theme.
        if (f_2.U(activity) != 0) {
            theme = R.style.TextAlertDialogThemeNight;
        } else {
            theme = R.style.TextAlertDialogTheme;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        // The whole inflated layout, holding the checkbox and the five options, is placed as the
        // dialog's custom title.
        builder.setCustomTitle(view);

        AppCompatCheckBox addLog = view.findViewById(R.id.add_log);
        addLog.setOnCheckedChangeListener(new CheckedChangeDispatcher(useLog, 2));

        radioButtons[0] = view.findViewById(R.id.feedback1);
        radioButtons[1] = view.findViewById(R.id.feedback2);
        radioButtons[2] = view.findViewById(R.id.feedback3);
        radioButtons[3] = view.findViewById(R.id.feedback4);
        radioButtons[4] = view.findViewById(R.id.feedback5);

        // The default is checked before any listener is attached, so this first check triggers
        // none of them.
        radioButtons[defaultChecked].setChecked(true);

        for (int i = 0; i != radioButtons.length; i++) {
            // Each listener gets its own index i, 0 to 4, matching the order the buttons were
            // stored in above.
            radioButtons[i].setOnCheckedChangeListener(new FeedbackOptionListener(checkedValue, i));
        }

        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(R.string.support_feedback_button,
                new FeedbackSubmitListener(listener, checkedValue, useLog, radioButtons));

        builder.show();
    }

    /**
     * The mail body is the logger's in-memory buffer followed by the saved log file. At debug
     * level 3 the logger's state description is first appended, after a newline, to that buffer
     * itself, and only then is the buffer copied.
     */
    public static void sendDebugLog(final Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@vendor.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.debug_log));

        StringBuilder logBuilder = new StringBuilder();
        Logger2 logger = Logger2.getInstance();
        StringBuilder buffer = (StringBuilder) logger.buffer;
        if (DebugSettings.current.level == 3) {
            buffer.append('\n');
            buffer.append(logger.describeState());
        }
        logBuilder.append(buffer.toString());

        // Append the saved log file, one line at a time.
        String fileLog;
        File file = new File(Logger2.getLogFilePath());
        // A missing log file contributes nothing.
        if (!file.exists()) {
            fileLog = "";
        } else {
            StringBuilder lines = new StringBuilder();
            FileReader fileReader = null;
            BufferedReader reader = null;
            try {
                fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);
                String line;
                // Each line is preceded by a newline, so a file with lines a and b adds "\na\nb"
                // after the buffer text. If reading fails partway, the lines read so far are still
                // used.
                while ((line = reader.readLine()) != null) {
                    lines.append('\n');
                    lines.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Reader first, then the underlying FileReader; either may still be null if
                // opening failed.
                AppUtils.closeQuietly(reader);
                AppUtils.closeQuietly(fileReader);
            }
            fileLog = lines.toString();
        }
        logBuilder.append(fileLog);
        String logs = logBuilder.toString();

        intent.putExtra(Intent.EXTRA_TEXT, logs);

        // The ACTION_SEND intent carries recipient, subject and text, while the mailto selector
        // limits the handlers to mail apps.
        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        Intent chooserIntent = intent;
        // If no app matches, a chooser is used instead; if starting still fails, the exception is
        // only printed and nothing is sent.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            chooserIntent = Intent.createChooser(intent, activity.getString(R.string.debug_log));
        }
        try {
            activity.startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null throwable sends nothing. The body is the support_feedback_mail_4 string formatted
     * with the device details followed by the full stack trace.
     */
    public static void sendErrorReport(final Activity activity, final Throwable throwable) {
        if (throwable == null) {
            return;
        }
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();

        // Header lines: model, SDK level, a fixed version string, then values from f_2.M and
        // f_2.N; the stack trace follows after a blank line.
        StringBuilder logBuilder = new StringBuilder("Device type: ");
        logBuilder.append(Build.MODEL);
        logBuilder.append("\nOS version: ");
        logBuilder.append(Build.VERSION.SDK_INT);
        logBuilder.append("\nApp version: ");
        logBuilder.append("1.12.6.elrorix");
        logBuilder.append("\nSerial Number: ");
        logBuilder.append(f_2.M(activity));
        logBuilder.append("\nOperator: ");
        logBuilder.append(((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        logBuilder.append("\nSerial error: ");
        logBuilder.append(f_2.N(activity));
        logBuilder.append("\n\n");
        logBuilder.append(stackTrace);

        String logs = logBuilder.toString();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
        // The subject follows getFeedbackTitleResId, the same choice used for the chooser title
        // below.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(getFeedbackTitleResId()));

        String mailBody = activity.getString(R.string.support_feedback_mail_4, logs);
        intent.putExtra(Intent.EXTRA_TEXT, mailBody);

        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        Intent chooserIntent = intent;
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            chooserIntent = Intent.createChooser(intent, activity.getString(getFeedbackTitleResId()));
        }
        try {
            activity.startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * selectValue picks the mail template through getFeedbackMailResId and is also passed to the
     * upload task; reason becomes the feedback detail line. isJson chooses between uploading in
     * the background and composing a mail.
     */
    public static void sendFeedback(Activity activity, int selectValue, boolean isJson, String reason) {
        StringBuilder logBuilder = new StringBuilder("Device type: ");
        logBuilder.append(Build.MODEL);
        logBuilder.append("\nOS version: ");
        logBuilder.append(Build.VERSION.SDK_INT);
        logBuilder.append("\nApp version: ");
        logBuilder.append("1.12.6.elrorix");
        logBuilder.append("\nSerial Number: ");
        logBuilder.append(f_2.M(activity));
        logBuilder.append("\nOperator: ");
        logBuilder.append(((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        logBuilder.append("\nFeedback detail: ");
        logBuilder.append(reason);
        logBuilder.append("\nSerial error: ");
        logBuilder.append(f_2.N(activity));

        String logs = logBuilder.toString();

        if (isJson) {
            // The progress dialog from d_2.S is handed to the upload task, which runs on the
            // application executor rather than on this thread.
            ProgressDialog progressDialog = d_2.S(activity);

            MainApplication.instance.executor.execute(new FeedbackUploadTask(logs, activity, progressDialog, selectValue));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(getFeedbackTitleResId()));

            // The chosen template receives the built text as its format argument.
            String mailBody = activity.getString(getFeedbackMailResId(selectValue), logs);
            intent.putExtra(Intent.EXTRA_TEXT, mailBody);

            intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
            Intent chooserIntent = intent;
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                chooserIntent = Intent.createChooser(intent, activity.getString(getFeedbackTitleResId()));
            }
            try {
                activity.startActivity(chooserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the default title string unless c_2.a_3 is 3, in which case the alternate title is
     * used.
     */
    public static int getFeedbackTitleResId() {
        int resId = R.string.support_feedback_title;

        if (c_2.a_3 == 3) {
            resId = R.string.support_feedback_title_elrorix;
        }
        return resId;
    }

    /**
     * Maps selectValue 0 to 4 onto the five mail templates, taken from the alternate set when
     * c_2.a_3 is 3; for example 2 gives support_feedback_mail_3 in the default set. Any other
     * value leaves resId at 0.
     */
    public static int getFeedbackMailResId(int selectValue) {
        int resId = 0;

        if (c_2.a_3 == 3) {
            if (selectValue == 0) {
                resId = R.string.support_feedback_mail_1_elrorix;
            } else if (selectValue == 1) {
                resId = R.string.support_feedback_mail_2_elrorix;
            } else if (selectValue == 2) {
                resId = R.string.support_feedback_mail_3_elrorix;
            } else if (selectValue == 3) {
                resId = R.string.support_feedback_mail_4_elrorix;
            } else if (selectValue == 4) {
                resId = R.string.support_feedback_mail_5_elrorix;
            }
        } else {
            if (selectValue == 0) {
                resId = R.string.support_feedback_mail_1;
            } else if (selectValue == 1) {
                resId = R.string.support_feedback_mail_2;
            } else if (selectValue == 2) {
                resId = R.string.support_feedback_mail_3;
            } else if (selectValue == 3) {
                resId = R.string.support_feedback_mail_4;
            } else if (selectValue == 4) {
                resId = R.string.support_feedback_mail_5;
            }
        }
        return resId;
    }

}
