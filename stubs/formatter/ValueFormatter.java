// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package formatter;

/** Turns a chart value (an axis position or a data value) into its label. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
