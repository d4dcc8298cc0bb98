/*
 * Dialog button handler for the browser screen; the action fixed at construction picks the
 * behaviour, and the pressed button index is ignored.
 */
package browser.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.net.AppUtils;
import jp.velberia.adblock.ui.browser.BrowserActivity;

public final class BrowserDialogListener
        implements DialogInterface.OnClickListener {

    public final int action;
    public final BrowserActivity activity;

    public BrowserDialogListener(final BrowserActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            // Actions 0 and 1 both store show_shortcut as true in block_sp, with or without
            // creating the shortcut, so the flag ends up true on either path.
            case 0: {
                AppUtils.createBrowserShortcut(activity);
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("show_shortcut", true).apply();
                break;
            }
            case 1: {
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("show_shortcut", true).apply();
                break;
            }
            default: {
                // Any other action opens the system app-details settings for this app, addressed
                // by a package URI built from its own package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
