/*
 * Turns chart axis values into label text for PacketDataActivity. Kind 0 labels the x axis from
 * the activity's current period. Every other kind formats the value through
 * PacketDataActivity.formatValue.
 */
package app.listeners;

import formatter.ValueFormatter;

import java.util.Calendar;

import jp.velberia.adblock.ui.data.PacketDataActivity;

import jp.velberia.adblock.R;

public final class AxisLabelFormatter extends ValueFormatter {
    public final int kind;
    public final PacketDataActivity activity;

    public AxisLabelFormatter(PacketDataActivity packet, int i) {
        this.kind = i;
        this.activity = packet;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.kind){
            case 0:
                PacketDataActivity packet = this.activity;
                int i = packet.period;
                String format;
                // For periods 0 and 1, the value is shown as an hour through history_unit_hour.
                // Otherwise it is an index into timestamps: 3.0 reads timestamps.get(3), and that
                // instant is formatted with the activity's dateFormat.
                if (i == 0 || i == 1) {
                    format = packet.getString(R.string.history_unit_hour, String.valueOf((int) value));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis((Long) packet.timestamps.get((int) value));
                    format = packet.dateFormat.format(calendar.getTime());
                }
                return format;
            case 1:
                return PacketDataActivity.formatValue(this.activity, value);
            default:
                return PacketDataActivity.formatValue(this.activity, value);
        }

    }
}
