// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package offsets;

import chartdata.ChartDataSet;
import chartprovider.ChartDataProvider;

/** Where the fill under a line ends: the y value that the filled area reaches down to. */
public interface OffsetProvider {
    float getOffset(ChartDataSet dataSet, ChartDataProvider chart);
}
