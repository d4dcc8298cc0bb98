/*
 * Chart helper for PacketDataActivity. As an offset provider it reads the right axis's x field. As
 * a selection listener it applies a chosen period and redraws the chart.
 */
package app.listeners;

import chartdata.ChartDataSet;
import chartprovider.ChartDataProvider;
import formatter.SelectionListener;
import jp.velberia.adblock.ui.data.PacketDataActivity;
import offsets.OffsetProvider;

public final class ChartListener implements OffsetProvider, SelectionListener {
    public final PacketDataActivity activity;

    public ChartListener(PacketDataActivity data) {
        this.activity = data;
    }

    @Override
    public float getOffset(ChartDataSet label, ChartDataProvider dataSet) {
        // The same offset is returned whatever the data set or provider.
        return this.activity.chart.getAxisRight().x;
    }

    @Override
    public void onSelected(int position) {
        PacketDataActivity data = this.activity;
        // The period is stored before refreshChart runs, so the redraw and the axis labels use the
        // new selection. position must be a valid index into periodLabels.
        data.period = position;
        data.selectText.setText(data.periodLabels[position]);
        data.refreshChart();
    }
}
