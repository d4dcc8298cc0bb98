package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ui.main.async.MainDialogClickListener;
import ui.main.async.PolicyDialogTask;

import android.text.TextUtils;

import com.bumptech.glide.d_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;
import jp.velberia.adblock.ui_tv.TVMainActivity;

/**
 * The app's update check, run when Remote Config has been fetched (kind 1: the ElroRix main
 * screen; kind 2: the main screen of editions 1 and 2). A newer version code than this build's
 * offers the update; else, when asked, the screen says it is up to date. Kind 2 then shows Remote
 * Config's policy notice (policy_title, policy_message holding the policy_dialog_link text, policy_ok,
 * policy_cancel, policy_url) when it holds one.
 */
public final class f_2 implements OnCompleteListener<Boolean> {

    /** This build's version code. */
    public static final long VERSION_CODE = 194L;

    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final ElroRixMainActivity activity;
    /** The main screen of editions 1 and 2 (kind 2). */
    public final MainActivity mainActivity;
    public final boolean showResult;
    /** The TV screen (kind 23). */
    public final TVMainActivity tvActivity;

    public f_2(int kind, FirebaseRemoteConfig remoteConfig, ElroRixMainActivity activity, boolean showResult) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.activity = activity;
        this.mainActivity = null;
        this.showResult = showResult;
        this.tvActivity = null;
    }

    /** The check for the main screen of editions 1 and 2 (kind 2). */
    public f_2(int kind, MainActivity mainActivity, FirebaseRemoteConfig remoteConfig, boolean showResult) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.activity = null;
        this.mainActivity = mainActivity;
        this.showResult = showResult;
        this.tvActivity = null;
    }

    /** The check for the TV screen (kind 23): the newer version code and the offer ("%s" is this version). */
    public f_2(int kind, FirebaseRemoteConfig remoteConfig, TVMainActivity tvActivity) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.activity = null;
        this.mainActivity = null;
        this.showResult = false;
        this.tvActivity = tvActivity;
    }

    /** Offers the update named by latest_version_name when latest_version_code is newer. */
    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful()) {
            return;
        }
        if (kind == 23) {
            long latest = remoteConfig.getLong("latest_version_code");
            remote.ColorModels.latestVersionCode.setIntValue((int) latest);
            if (latest > VERSION_CODE) {
                nj.TvDialogState.updateMessage.setValue(tvActivity.getString(R.string.tv_update_message));
            }
            return;
        }
        if (kind == 2) {
            // The update is offered in a dialog whose Download button fetches and installs it
            // (MainDialogClickListener 1). Then the policy notice that Remote Config holds, unless
            // the user accepted it before (PolicyDialogTask 0 checks on the executor).
            if (remoteConfig.getLong("latest_version_code") > VERSION_CODE) {
                d_2.L(mainActivity, mainActivity.getString(R.string.update_detail, remoteConfig.getString("latest_version_name")),
                        R.string.update_download, new MainDialogClickListener(mainActivity, 1));
            } else if (showResult) {
                d_2.O(mainActivity, mainActivity.getString(R.string.update_latest));
            }
            if (!TextUtils.isEmpty(remoteConfig.getString("policy_message"))) {
                MainApplication.instance.executor.execute(new PolicyDialogTask(mainActivity,
                        () -> remoteConfig.getString("policy_title"), () -> remoteConfig.getString("policy_message"),
                        () -> remoteConfig.getString("policy_ok"), () -> remoteConfig.getString("policy_cancel"),
                        () -> remoteConfig.getString("policy_url"), 0));
            }
            return;
        }
        if (remoteConfig.getLong("latest_version_code") > VERSION_CODE) {
            activity.setAppVersion(remoteConfig.getString("latest_version_name"));
        } else if (showResult) {
            activity.showMessage(activity.getString(R.string.update_latest));
        }
    }
}
