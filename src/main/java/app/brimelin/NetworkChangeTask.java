/*
 * Handles network changes for the blocking service, and the holder's runnable must be that
 * service. Action 0 compares the service's current DNS servers with the addresses recorded by the
 * logger. If they differ, it stamps the time and schedules action 1 after 600 ms. Any other action
 * restarts the VPN, but only when no newer change was stamped in the meantime, so a burst of
 * changes leads to one restart.
 */
package app.brimelin;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.f_2;

import app.compat.widget.AppEventReceiver;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.vpn.BlockService;

import logging.Logger2;

public final class NetworkChangeTask implements Runnable {
    public final int action;
    public final AppEventReceiver holder;
    public final Context context;
    public NetworkChangeTask(AppEventReceiver holder, Context context, int action) {
        this.action = action;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AppEventReceiver holder = this.holder;
        BlockService blockService;
        switch (this.action){
            case 0:
                // The holder's runnable is cast directly; anything other than the service throws
                // ClassCastException.
                blockService = (BlockService) holder.runnable;
                List dnsServers = blockService.getDnsServers();

                // Nothing to do when the known DNS servers are unchanged.
                if (((ArrayList) Logger2.getInstance().dnsAddresses).size() == dnsServers.size()) {
                    boolean changed = false;
                    // The servers count as unchanged only when the sizes match and every current
                    // host address is among the recorded ones. For example, recorded A and B
                    // against current B and A returns early.
                    for (Object obj : dnsServers) {
                        if (!((ArrayList) Logger2.getInstance().dnsAddresses).contains(((InetAddress) obj).getHostAddress())) {
                            changed = true;
                            break;
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();

                blockService.lastTimestamp = currentTimeMillis;
                // Each new change moves the stamp forward, so tasks scheduled earlier find less
                // than 600 ms elapsed and do nothing.
                blockService.handler.postDelayed(new NetworkChangeTask(holder, context, 1), 600L);
                return;
            default:
                holder.getClass();
                // 1 when at least 600 ms have passed since the latest stamp, 0 otherwise.
                long check = System.currentTimeMillis() - ((BlockService) holder.runnable).lastTimestamp >= 600 ? 1 : 0;
                if (check != 0) {
                    blockService = (BlockService) holder.runnable;

                    // The variable is reused; its value only decides whether the log line is
                    // written. The restart intent below is sent either way.
                    check = f_2.B(context) ? 1000 : 0;
                    if (check != 0) {
                        Logger2.getInstance().log("Restart VPN because of network changing");
                    }
                    // A stop request with restart set, sent to the service itself.
                    Intent localIntent = new Intent(context, BlockService.class);
                    localIntent.putExtra("stop_vpn", true);
                    localIntent.putExtra("restart", true);
                    blockService.startService(localIntent);
                }
        }
    }
}
