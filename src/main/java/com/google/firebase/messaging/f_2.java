package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

/**
 * The app's update check, run when Remote Config has been fetched (kind 1: the ElroRix main
 * screen). A newer version code than this build's offers the update; else, when asked, the screen
 * says it is up to date.
 */
public final class f_2 implements OnCompleteListener<Boolean> {

    /** This build's version code. */
    public static final long VERSION_CODE = 194L;

    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final ElroRixMainActivity activity;
    public final boolean showResult;

    public f_2(int kind, FirebaseRemoteConfig remoteConfig, ElroRixMainActivity activity, boolean showResult) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.activity = activity;
        this.showResult = showResult;
    }

    /** Offers the update named by latest_version_name when latest_version_code is newer. */
    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful()) {
            return;
        }
        if (remoteConfig.getLong("latest_version_code") > VERSION_CODE) {
            activity.setAppVersion(remoteConfig.getString("latest_version_name"));
        } else if (showResult) {
            activity.showMessage(activity.getString(R.string.update_latest));
        }
    }
}
