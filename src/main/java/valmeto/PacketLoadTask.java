/*
 * Reloads packet data for the graph screen in two steps. Case 0 replaces activity.packets with
 * everything DaoManager.instance.fetchAllElroRixPacket returns, then posts case 1 with
 * runOnUiThread. Case 1 clears isLoading and calls updateChart, so the chart is drawn only after
 * the list is refilled.
 */
package valmeto;

import java.util.ArrayList;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;

public final class PacketLoadTask implements Runnable {
    public final int caseIndex;
    public final ElroRixGraphActivity activity;

    public PacketLoadTask(ElroRixGraphActivity elroRixGraphActivity, int i) {
        this.caseIndex = i;
        this.activity = elroRixGraphActivity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ElroRixGraphActivity elroRixGraphActivity = this.activity;
                ArrayList packets = elroRixGraphActivity.packets;
                // Clearing first means the list holds only the fresh fetch, with nothing left over
                // from an earlier load.
                packets.clear();
                packets.addAll(DaoManager.instance.fetchAllElroRixPacket());
                elroRixGraphActivity.runOnUiThread(new PacketLoadTask(this.activity, 1));
                break;
            default:
                ElroRixGraphActivity elroRixGraphActivity2 = this.activity;
                int type = ElroRixGraphActivity.defaultType;
                elroRixGraphActivity2.isLoading.setValue(Boolean.FALSE);
                elroRixGraphActivity2.updateChart();
                break;
        }
    }
}
