package jp.velberia.adblock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.f_2;

import app.net.AppUtils;
import jp.velberia.adblock.vpn.BlockService;

/**
 * Receives the app's process-level broadcasts. BOOT_COMPLETED starts the status notification when
 * it is switched on (ControlService then restarts a VPN that was on). "jp.velberia.adblock.vpn.restart",
 * which BlockService sends from onDestroy after a stop that asked for a restart (network change,
 * changed lists), starts the VPN again with the switches it carries. The static fields hold what
 * is known of the companion security apps for the screens and BlockService.
 */
public class BootReceiver extends BroadcastReceiver {

    /** A companion security app has reported its state. */
    public static boolean bootEnabled;
    /** The companion's VPN state; 3 while its blocking VPN is up. */
    public static int bootMode;
    /** The companion's blocking is on and waits to be turned off when this VPN stops. */
    public static boolean pendingDisable;
    /** A companion app's shared serial is active (bit 2 of its provider's flags). */
    public static boolean sharedSerialActive;
    /** A companion app's shared serial has the option (bit 4 of its provider's flags). */
    public static boolean sharedSerialOption;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("jp.velberia.adblock.vpn.restart".equals(intent.getAction())) {
            context.startService(BlockService.createIntent(context, false,
                    intent.getBooleanExtra("block_ad", true),
                    intent.getBooleanExtra("block_fishing", false)));
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (f_2.P(context)) {
                AppUtils.startControlService(context, true);
            }
        }
    }
}
