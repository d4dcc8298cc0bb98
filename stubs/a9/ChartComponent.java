// Chart library replacement (MPAndroidChart is not served here): a small working line chart with the
// API that the history graph (ui/data/PacketDataActivity) calls, under the names it calls. It draws
// the data set it is handed (line, fill, axes, labels) and scrolls sideways by dragging.
package a9;

/** A part of the chart (description, legend, axis): whether it shows, and its text colour. */
public class ChartComponent {
    /** Shown. */
    public boolean a = true;
    /** Text colour of its labels. */
    public int e = 0xFF000000;
}
