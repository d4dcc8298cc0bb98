// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package a9;

import formatter.ValueFormatter;

/** What the two axes share: label formatter, axis line, label count, granularity and range. */
public class ChartAxis extends ChartComponent {
    /** Turns a value into its label; null shows the value itself. */
    public ValueFormatter f;
    /** Width of the axis line in pixels. */
    public float j = 1f;
    /** Number of labels along the axis. */
    public int n = 6;
    /** Smallest step between two labels, while p is set. */
    public float o = 1f;
    public boolean p;
    /** Grid lines across the chart. */
    public boolean q = true;
    /** The axis line itself. */
    public boolean r = true;
    /** x is a fixed minimum instead of the data's. */
    public boolean v;
    /** Maximum, minimum and their distance. */
    public float w;
    public float x;
    public float y;

    /** The label of a value. */
    public String label(float value) {
        return f != null ? f.getFormattedValue(value) : String.valueOf(value);
    }
}
