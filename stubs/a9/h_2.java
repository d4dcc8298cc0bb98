// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package a9;

/** A y axis (the chart has a left and a right one). */
public class h_2 extends ChartAxis {
}
