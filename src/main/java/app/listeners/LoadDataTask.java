/*
 * Loads packet data in two steps that share one activity and one progress dialog. Kind 0 fetches
 * every record from DaoManager on whatever thread runs it. It then posts a kind-1 task to the UI
 * thread, which dismisses the dialog and redraws the chart.
 */
package app.listeners;

import android.app.ProgressDialog;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.data.PacketDataActivity;

public final class LoadDataTask implements Runnable {
    public final int kind;
    public final ProgressDialog dialog;
    public final jp.velberia.adblock.ui.data.PacketDataActivity activity;

    public LoadDataTask(jp.velberia.adblock.ui.data.PacketDataActivity packetDataActivity, ProgressDialog progressDialog, int i) {
        this.kind = i;
        this.activity = packetDataActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void run(){
        switch (this.kind){
            case 0: {
                int marker = PacketDataActivity.defaultType;
                jp.velberia.adblock.ui.data.PacketDataActivity packetDataActivity = this.activity;
                // packets is assigned before the follow-up task is posted, so the UI step draws
                // the freshly fetched data.
                packetDataActivity.packets = DaoManager.instance.fetchAllPacketData();
                packetDataActivity.runOnUiThread(new LoadDataTask(packetDataActivity, this.dialog, 1));
                break;
            }
            default: {
                int marker = PacketDataActivity.defaultType;
                jp.velberia.adblock.ui.data.PacketDataActivity packetDataActivity2 = this.activity;
                packetDataActivity2.getClass();
                // The dialog is closed before the redraw, and both run on the UI thread through
                // runOnUiThread.
                this.dialog.dismiss();
                packetDataActivity2.refreshChart();
                break;
            }
        }
    }
}
