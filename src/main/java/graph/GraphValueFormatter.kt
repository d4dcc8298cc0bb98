package graph

import formatter.ValueFormatter
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity

/**
 * The ElroRix graph's labels, as the View graph's (app.listeners.AxisLabelFormatter): kind 0 the x
 * axis (the slot's hour for today and yesterday, else the slot's day), other kinds a value in the
 * graph's unit (count, traffic or time).
 */
class GraphValueFormatter(@JvmField val activity: ElroRixGraphActivity, @JvmField val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (kind) {
        0 -> if (activity.period.intValue == 0 || activity.period.intValue == 1) {
            activity.getString(R.string.history_unit_hour, value.toInt().toString())
        } else {
            activity.dateFormat.format(activity.timestamps[value.toInt()])
        }
        else -> ElroRixGraphActivity.formatValue(activity, value)
    }
}
