// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package chartdata;

/** A data set that the chart draws as a line. */
public interface ChartDataSet {
}
