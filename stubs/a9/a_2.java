// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package a9;

/** The x axis. */
public class a_2 extends ChartAxis {
    /** Where the labels stand: 0 top, 2 bottom. */
    public int A;
}
