/*
 * Handles the guide screen's activity results and the outcome of Google sign-in, with kind
 * choosing the role. Kind 0 acts on a result: on RESULT_OK it either starts MainActivity or
 * returns RESULT_OK to its caller, then closes the guide. Any other kind reads a sign-in result
 * intent and registers a kind 2 and a kind 3 instance as the success and failure listeners of the
 * account task. On success the drive service is set up and a BackupTask of kind 0 runs on the
 * application executor. On failure the sign-in flag is cleared.
 */
package app.fishing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.f_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.net.AppUtils;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui.guide.GuideActivity;

public final class SignInCallback implements ActivityResultCallback<ActivityResult>, OnSuccessListener, OnFailureListener {
    public final GuideActivity activity;
    public final int kind;

    public SignInCallback(final GuideActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final ActivityResult result) {
        switch (kind) {
            case 0: {
                final GuideActivity activity = this.activity;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                // Any result but RESULT_OK leaves the activity open and does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // When f_2.x returns true, the guide launches MainActivity itself, first
                    // starting the control service if f_2.P also returns true. Otherwise it
                    // reports RESULT_OK to whoever started it; either way finish runs afterwards.
                    boolean firstLaunch = f_2.x(activity);
                    if (firstLaunch) {
                        if (f_2.P(activity)) {
                            AppUtils.startControlService(activity, true);
                        }
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                    } else {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                final GuideActivity activity = this.activity;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                final Task signInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                // Passing the activity ties both listeners to its lifecycle, so Play Services
                // drops them once the activity stops.
                signInAccountFromIntent.addOnSuccessListener(activity, new SignInCallback(activity, 2)).addOnFailureListener(activity, new SignInCallback(activity, 3));
            }
        }
    }

    @Override
    public final void onFailure(final Exception obj) {
        final GuideActivity activity = this.activity;
        final Exception obj2 = obj;
        int defaultValue = GuideActivity.DEFAULT_VALUE;
        obj2.printStackTrace();
        // signedInFlags[0] records whether sign-in succeeded.
        activity.pagerAdapter.signedInFlags[0] = false;
    }

    @Override
    public final void onSuccess(final Object result) {
        final GuideActivity activity = this.activity;
        final GoogleSignInAccount account = (GoogleSignInAccount) result;
        activity.pagerAdapter.signedInFlags[0] = true;
        activity.initDriveService(account);
        // The loading dialog is created here on the callback thread and passed down to BackupTask
        // and the UI tasks it posts.
        final ProgressDialog showLoadingDialog = com.bumptech.glide.d_2.S(activity);
        MainApplication.instance.executor.execute(new app.fishing.BackupTask(activity, showLoadingDialog, 0));
    }
}
