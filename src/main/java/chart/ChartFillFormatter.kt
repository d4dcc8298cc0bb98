package chart

import chartdata.ChartDataSet
import chartprovider.ChartDataProvider
import offsets.OffsetProvider
import z8.c_2

/**
 * Where the fill under the ElroRix graph's line ends (kind 8, the only one the graph hands in): at
 * the right axis' minimum, as the View graph's fill (app.listeners.ChartListener) does.
 */
class ChartFillFormatter(@JvmField val chart: c_2, @JvmField val kind: Int) : OffsetProvider {
    override fun getOffset(dataSet: ChartDataSet?, provider: ChartDataProvider?): Float = chart.axisRight.x
}
