package app.brimelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.bumptech.glide.f_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.vpn.ControlService;

/**
 * The VPN's broadcasts, the holders 5 and 6 of app.compat.widget.AppEventReceiver, which hands them
 * here: 5 serves BlockService (network changes, the phishing-toast switch), 6 ControlService (status
 * and packet updates of the notification).
 */
public final class VpnEventReceiver extends BroadcastReceiver {

    /** 5 or 6, as in AppEventReceiver. */
    public final int holder;

    /** BlockService for 5, ControlService for 6. */
    public final Object runnable;

    public VpnEventReceiver(Object receivers, int code) {
        this.holder = code;
        this.runnable = receivers;
    }

    @Override
    public void onReceive(Context mContext, Intent param2Intent) {
        switch (this.holder) {
            case 5: {
                String action = param2Intent.getAction();
                // A connectivity change acts only while vpnStatus is 3. The fishing_toast action
                // re-reads the enabled flag whatever the status.
                if(!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    if(action.equals("jp.velberia.adblock.vpn.fishing_toast")) {
                        FilterManager.instance.enabled = f_2.O(mContext);
                    }
                } else if(FilterManager.instance.vpnStatus == 3) {
                    // The broadcast must carry "networkInfo". A null value throws on the checks
                    // below.
                    NetworkInfo networkInfo = (NetworkInfo)param2Intent.getParcelableExtra("networkInfo");
                    // Only mobile (0) or Wi-Fi (1) connections that are up trigger the task
                    if(networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED && (networkInfo.getType() == 1 || networkInfo.getType() == 0)) {
                        // The task runs on the application executor, so its work stays out of
                        // onReceive.
                        MainApplication.instance.executor.execute(new NetworkChangeTask(this, mContext, 0));
                    }
                }

                return;
            }
            default: {
                ControlService service = (ControlService)this.runnable;
                String action = param2Intent.getAction();
                if(!action.equals("jp.velberia.adblock.vpn.packet")) {
                    if(action.equals("jp.velberia.adblock.vpn.status_changed")) {
                        // Status 0 reports disconnected and status 3 reports connected. Any other
                        // status leaves the service state unchanged.
                        int vpnStatus = FilterManager.instance.vpnStatus;
                        if(vpnStatus != 0) {
                            if(vpnStatus == 3) {
                                service.updateConnectionState(true);
                            }
                        } else {
                            service.updateConnectionState(false);
                        }
                    }
                } else {
                    // Packet broadcasts only refresh the notification and never touch the
                    // connection state.
                    service.updateNotification();
                }
            }
        }
    }
}
