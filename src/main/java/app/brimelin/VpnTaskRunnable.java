package app.brimelin;

import android.content.Intent;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import logging.Logger2;

import jp.velberia.adblock.vpn.BlockService;

import jp.velberia.adblock.R;

/**
 * Action 0 shows the fishing server error toast. Action 1 repeats a stop that arrived while the VPN
 * was preparing, restarting only when that stop asked for it. Any other value shows the widget error
 * toast.
 */
public final class VpnTaskRunnable implements Runnable {
    public final int action;
    public final BlockService service;

    public VpnTaskRunnable(BlockService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        BlockService blockService=service;
        switch(action) {
            case 0:
                blockService.getClass();
                d_2.T(blockService, R.string.fishing_server_error_toast);
                return;
            case 1:
                blockService.getClass();
                // The value only decides whether to log; the restart intent is sent immediately
                // either way.
                long waitMs = f_2.B(blockService) ? 500 : 0;
                if (waitMs != 0) {
                    Logger2.getInstance().log("Wait 500ms to stop VPN");
                }
                Intent localIntent = new Intent(blockService, BlockService.class);
                localIntent.putExtra("stop_vpn", true);
                localIntent.putExtra("restart", blockService.restart);
                blockService.startService(localIntent);
                return;
            default:
                blockService.getClass();
                d_2.T(blockService, R.string.widget_error);
                return;
        }
    }
}
