/*
 * Receives the Google sign-in activity result and reports the outcome to BackupActivity.
 * onActivityResult takes the sign-in task from the result intent and registers fresh handlers as
 * its success and failure listeners, tied to the activity's lifecycle. On success, the activity is
 * marked signed in, its status text is refreshed, and its Drive service is initialised with the
 * account. On failure, the signed-in flag is cleared and the text is refreshed.
 */
package app.ui.handlers;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.velberia.adblock.ui.settings.BackupActivity;

public final class GoogleSignInHandler implements ActivityResultCallback<ActivityResult>, OnSuccessListener, OnFailureListener {
    public final BackupActivity activity;

    public GoogleSignInHandler(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData())
                .addOnSuccessListener(activity, new GoogleSignInHandler(activity))
                .addOnFailureListener(activity, new GoogleSignInHandler(activity));
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        activity.signedIn = false;
        activity.updateStatusText();
    }

    @Override
    public final void onSuccess(Object account) {
        activity.signedIn = true;
        activity.updateStatusText();
        // The task result is cast to GoogleSignInAccount, and the service is set up only after the
        // status text shows the signed-in state.
        activity.initDriveService((GoogleSignInAccount) account);
    }
}
