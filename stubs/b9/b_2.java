// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package b9;

import java.util.ArrayList;

/** The data a chart draws: its data sets and their common value range. */
public class b_2 {
    /** The data sets. */
    public ArrayList i = new ArrayList();
    public float min;
    public float max;

    /** The data set at the index. */
    public e_2 b(int index) {
        return (e_2) i.get(index);
    }

    /** A data set changed: finds the range again. */
    public void a() {
        f();
    }

    /** Finds the smallest and largest value over all data sets. */
    public void f() {
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        for (Object set : i) {
            ((e_2) set).a();
            min = Math.min(min, ((e_2) set).min);
            max = Math.max(max, ((e_2) set).max);
        }
        if (i.isEmpty()) {
            min = 0f;
            max = 0f;
        }
    }
}
