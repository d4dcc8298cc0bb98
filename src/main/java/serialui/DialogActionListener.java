package serialui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.provider.Settings;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import app.brimelin.FilterManager;
import app.net.AppUtils;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.serial.SerialCodeConfirmActivity;
import jp.velberia.adblock.vpn.BlockService;
import net.galletro.FilterUpdater;

/**
 * The serial confirm screen's dialogs: kind 1 (reset confirmed) asks the licence server to reset
 * the serial for this device; on success the licence is forgotten, the VPN and the status
 * notification stop and the screen closes with RESULT_OK, else the error shows. Kind 2 asks for the
 * storage permission the screenshot needs.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final SerialCodeConfirmActivity activity;
    public final int kind;

    public DialogActionListener(SerialCodeConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 2) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            return;
        }
        final ProgressDialog dialog = d_2.S(activity);
        final String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String serial = f_2.M(activity);
        MainApplication.instance.executor.execute(() -> {
            int result = FilterUpdater.getInstance().resetSerial(f_2.A(activity), androidId == null ? "" : androidId, serial);
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                if (result != 1) {
                    d_2.O(activity, activity.getString(R.string.serial_reset_error));
                    return;
                }
                f_2.a0(activity);
                if (f_2.P(activity)) {
                    AppUtils.startControlService(activity, false);
                }
                if (FilterManager.instance != null && FilterManager.instance.vpnStatus == 3) {
                    BlockService.stopVpn(activity, 0);
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
        });
    }
}
