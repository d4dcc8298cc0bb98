/*
 * Wires the last guide page. The constructor looks up its buttons, card and texts, registers
 * itself as their click listener, and turns the start of the backup guide text into a link that
 * shows a detail string through d_2.O. onClick branches on the clicked view's id to leave the
 * guide, open the serial code input, start a backup or ask for sign-in. Each branch casts host
 * back to GuideActivity, which always works because the constructor only accepts one.
 */
package guide;

import app.net.AppUtils;
import app.fishing.BackupTask;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.main.MainActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import java.util.Objects;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.view.AnimationCardView;
import jp.velberia.adblock.ui.serial.SerialCodeInputActivity;

/**
 * Holder for the last guide page with the serial input and backup actions.
 */
public final class GuideStepThreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Shared flag; element 0 decides whether the drive card starts the backup directly or asks for sign-in first.
     */
    public final boolean[] driveSignedIn;

    public final Button inputSerialButton;

    public final Button softbank;

    public final AnimationCardView driveCard;

    public final TextView guideText1;

    public final TextView guideText2;

    public final TextView backupGuideText;

    public final GuideContext host;

    /**
     * When set, the serial button leads to the main screen instead of the serial input.
     */
    public final boolean gotoMain;

    public GuideStepThreeHolder(View itemView, GuideActivity host, boolean gotoMain, boolean[] driveSignedIn) {
        super(itemView);
        this.host = host;
        this.gotoMain = gotoMain;
        this.driveSignedIn = driveSignedIn;
        // Hides the logo and shows the title in this page's layout.
        itemView.findViewById(R.id.logo).setVisibility(View.GONE);
        itemView.findViewById(R.id.title).setVisibility(View.VISIBLE);

        this.inputSerialButton = itemView.findViewById(R.id.input_serial);
        this.softbank = itemView.findViewById(R.id.softbank);
        // Looks up the same view again, so the listener lands on the button stored above.
        itemView.findViewById(R.id.input_serial).setOnClickListener(this);
        this.softbank.setOnClickListener(this);

        this.driveCard = itemView.findViewById(R.id.drive);
        this.driveCard.setOnClickListener(this);
        this.guideText1 = itemView.findViewById(R.id.guide_text_1);
        this.guideText2 = itemView.findViewById(R.id.guide_text_2);
        this.backupGuideText = itemView.findViewById(R.id.backup_guide_text);

        // The detail_4 text is formatted into detail_3 to build the full sentence.
        String guideText4 = itemView.getContext().getString(
            R.string.guide_3_detail_3, itemView.getContext().getString(R.string.guide_3_detail_4));
        SpannableString spannable = new SpannableString(guideText4);
        // A null host fails here, at construction, and not later when the link is clicked.
        Objects.requireNonNull(host);
        // TaskRunnable2 case 26's work (the explanation as a toast), done here until that task is in
        // the build.
        Runnable showDetail = () -> d_2.O(host, host.getString(R.string.guide_3_detail_5));
        // The link covers characters from 0 up to the length of detail_4; with a 6-character
        // detail_4, characters 0 to 5 respond.
        spannable.setSpan(
            new LinkSpan(showDetail, 0), 0,
            itemView.getContext().getString(R.string.guide_3_detail_4).length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        backupGuideText.setText(spannable);
        // Without LinkMovementMethod, the TextView does not deliver clicks to the span.
        backupGuideText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_serial) {
            if (gotoMain) {
                GuideActivity activity = (GuideActivity) host;
                // When f_2.x holds, MainActivity is opened, and the control service is started
                // first if f_2.P also holds. Otherwise the guide only returns RESULT_OK. Either
                // way the guide activity finishes.
                if (f_2.x(activity)) {
                    if (f_2.P(activity)) {
                        AppUtils.startControlService(activity, true);
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
            } else {
                // シリアルコード入力画面へ
                GuideActivity activity = (GuideActivity) host;
                // Passes 0 here and 1 for the softbank button before launching the same input
                // screen, so the two paths differ only in that value.
                f_2.k0(activity, 0);
                Intent intent = new Intent(activity, SerialCodeInputActivity.class);
                activity.serialInputLauncher.launch(intent);
            }
        } else if (v.getId() == R.id.softbank) {
            // シリアルコード入力画面へ
            GuideActivity activity = (GuideActivity) host;
            f_2.k0(activity, 1);
            Intent intent = new Intent(activity, SerialCodeInputActivity.class);
            activity.serialInputLauncher.launch(intent);
        } else if (v.getId() == R.id.drive) {
            // Read at click time from the array shared with the adapter.
            if (driveSignedIn[0]) {
                GuideActivity activity = (GuideActivity) host;
                ProgressDialog progressDialog = d_2.S(activity);
                // The backup is submitted to the application's executor with the progress dialog
                // from d_2.S, not run inside this click call.
                MainApplication.instance.executor.execute(new BackupTask(activity, progressDialog, 0));
            } else {
                GuideActivity activity = (GuideActivity) host;
                // Without the flag, the sign-in intent from the activity's client goes through
                // signInLauncher instead.
                activity.signInLauncher.launch(activity.signInClient.getSignInIntent());
            }
        }
    }
}
