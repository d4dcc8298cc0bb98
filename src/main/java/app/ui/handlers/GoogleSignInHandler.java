package app.ui.handlers;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import result.ActivityResultData;
import result.ResultCallback;

import jp.velberia.adblock.ui.settings.BackupActivity;

/**
 * Serves as both the activity-result callback and the sign-in task's success and failure listener.
 */
public final class GoogleSignInHandler implements ResultCallback, OnSuccessListener, OnFailureListener {
    public final BackupActivity activity;

    public GoogleSignInHandler(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResultData activityResult = (ActivityResultData) result;
        // Listeners are bound to the activity, so the task drops them when it stops.
        GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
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
        // The status text is refreshed before the Drive service is built from the account.
        activity.signedIn = true;
        activity.updateStatusText();
        activity.initDriveService((GoogleSignInAccount) account);
    }
}
