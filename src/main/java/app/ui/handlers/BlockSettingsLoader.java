/*
 * Scans installed packages for a fixed set of names, each mapped to a content provider URI, and
 * reads a flag integer from the matching providers. Mode 0 does the scan and stores the result in
 * the static BootReceiver fields. When the active state changes in a way the UI must reflect, it
 * posts a mode 1 instance to the UI thread. Mode 1, or any other value, calls
 * SettingsBlockActivity.syncVpnSwitch.
 */
package app.ui.handlers;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.Iterator;

import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.ui.settings.SettingsBlockActivity;

public final class BlockSettingsLoader implements Runnable {
    public final int mode; // 0: installations, 1: sync UI
    public final SettingsBlockActivity activity;

    public BlockSettingsLoader(SettingsBlockActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Read the serial flags exposed by an installed partner app's content provider
                Iterator<PackageInfo> iterator = activity.getPackageManager().getInstalledPackages(4096).iterator();
                while (iterator.hasNext()) {
                    String packageName = iterator.next().packageName;
                    Uri uri;
                    switch (packageName) {
                        case "com.ikingsoftjp.mguardprooem5_kms":
                            uri = Uri.parse("content://jp.velberia.kms5.share/serial");
                            break;
                        case "com.ikingsoftjp.security_monster":
                            uri = Uri.parse("content://jp.velberia.monster.share/serial");
                            break;
                        case "com.ikingsoftjp.mguard":
                            uri = Uri.parse("content://jp.velberia.kms.share/serial");
                            break;
                        case "com.ikingsoftjp.mguardprooem9":
                            uri = Uri.parse("content://jp.velberia.kms9.share/serial");
                            break;
                        case "com.ikingsoftjp.mguardprooem51":
                            uri = Uri.parse("content://jp.velberia.kms51.share/serial");
                            break;
                        case "com.ikingsoftjp.mguardprooem53":
                            uri = Uri.parse("content://jp.velberia.kms53.share/serial");
                            break;
                        // Packages outside the list leave uri null and are skipped without any
                        // query.
                        default:
                            uri = null;
                            break;
                    }
                    if (uri != null) {
                        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                        // A null cursor is skipped, and an empty one is closed without touching
                        // either flag.
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // Only the first column of the first row is read. For example,
                                // flags 6 sets both booleans, while flags 4 sets only sharedSerialOption.
                                int flags = cursor.getInt(0);
                                BootReceiver.sharedSerialActive = (flags & 2) == 2;
                                // sharedSerialOption is written even when the active bit is clear,
                                // so a later matching package can overwrite both values. Scanning
                                // stops only at the first provider whose active bit is set.
                                BootReceiver.sharedSerialOption = (flags & 4) == 4;
                                if (BootReceiver.sharedSerialActive) {
                                    activity.runOnUiThread(new BlockSettingsLoader(activity, 1));
                                    // The cursor is closed here because the early return bypasses
                                    // the close on the normal path.
                                    cursor.close();
                                    return;
                                }
                            }
                            cursor.close();
                        }
                    }
                }
                // This is reached only when no provider set the active bit. A match with the bit
                // clear has already set the flag to false, so no resync is posted. If no listed
                // package was found and the flag is still true from an earlier run, it is cleared
                // and a mode 1 instance is posted.
                if (BootReceiver.sharedSerialActive) {
                    BootReceiver.sharedSerialActive = false;
                    activity.runOnUiThread(new BlockSettingsLoader(activity, 1));
                }
                break;
            default:
                SettingsBlockActivity.syncVpnSwitch(activity);
        }
    }
}
