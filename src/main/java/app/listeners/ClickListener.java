/*
 * Click handler for PacketDataActivity. Kind 0 closes the activity; any other kind offers the
 * period choices.
 */
package app.listeners;

import android.view.View;

import jp.velberia.adblock.ui.data.PacketDataActivity;

import jp.velberia.adblock.R;

public final class ClickListener implements View.OnClickListener {
    public final PacketDataActivity activity;
    public final int kind;

    public ClickListener(PacketDataActivity history, int i) {
        this.kind = i;
        this.activity = history;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0: {
                int marker = PacketDataActivity.defaultType;
                PacketDataActivity history = this.activity;
                history.finish();
                break;
            }
            default: {
                int marker = PacketDataActivity.defaultType;
                PacketDataActivity history1 = this.activity;
                // The title, the current period, the period labels and a ChartListener are passed
                // to com.bumptech.glide.d_2.Q. ChartListener.onSelected is what stores a chosen
                // position and redraws.
                com.bumptech.glide.d_2.Q(history1, history1.getString(R.string.history_select_title), history1.period, history1.periodLabels, new ChartListener(history1));
                break;
            }
        }
    }
}
