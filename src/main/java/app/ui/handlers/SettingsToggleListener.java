/*
 * Reacts to switch changes on SettingsActivity, with mode choosing the switch. Mode 0 handles the
 * parent-control switch. Mode 1 passes the new state to f_2.s0, AppUtils.startControlService and
 * f_2.Z. Any other value stores the fishing-toast setting and broadcasts an intent.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.bumptech.glide.f_2;

import app.net.AppUtils;

import jp.velberia.adblock.ui.settings.ParentControlActivity;
import jp.velberia.adblock.ui.settings.SettingsActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode; // 0: parentControl, 2: fishingToast
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // When handleParentSwitch is false, the change is ignored once and the flag is set
                // again, so a single change made while it is cleared never opens
                // ParentControlActivity.
                if (activity.handleParentSwitch) {
                    String pwd = activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("parent_control_password", "");
                    // With no saved password, or when switching off, ParentControlActivity opens.
                    // Only switching on with a password already set goes to f_2.o0 instead.
                    if (TextUtils.isEmpty(pwd) || !isChecked) {
                        activity.startActivity(new Intent(activity, ParentControlActivity.class));
                    } else {
                        f_2.o0(activity, true);
                    }
                } else {
                    activity.handleParentSwitch = true;
                }
                break;
            case 1:
                f_2.s0(activity, isChecked);
                AppUtils.startControlService(activity, isChecked);
                f_2.Z(activity, isChecked ? 25 : 26, null);
                break;
            default:
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("show_fishing_toast", isChecked).apply();
                // The broadcast follows the apply() write. Readers of these preferences in the
                // same process already see the new value in memory, even before it reaches disk.
                activity.sendBroadcast(new Intent("jp.velberia.adblock.vpn.fishing_toast"));
        }
    }
}
