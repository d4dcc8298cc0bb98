// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package chartprovider;

/** The chart that draws a line data set. */
public interface ChartDataProvider {
}
