// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package b9;

import android.graphics.drawable.Drawable;

import chartdata.ChartDataSet;
import formatter.ValueFormatter;
import offsets.OffsetProvider;

import java.util.ArrayList;
import java.util.List;

/** A line: its points and how it is drawn. */
public class e_2 implements ChartDataSet {
    public final String label;
    /** The points, in x order. */
    public List o;
    /** Line colours (the first is used), value text colours, circle colours. */
    public ArrayList<Integer> a = new ArrayList<>();
    public ArrayList<Integer> b = new ArrayList<>();
    public ArrayList<Integer> D = new ArrayList<>();
    /** A tapped point is highlighted. */
    public boolean k = true;
    /** The values are written above the points. */
    public boolean v = true;
    /** The area under the line is filled, with y if set, else the line colour. */
    public boolean B;
    public Drawable y;
    /** Circles on the points, of radius F. */
    public boolean J = true;
    public float F = 8f;
    /** Line width in pixels. */
    public float A = 1f;
    /** Where the fill ends; null: at the smallest value. */
    public OffsetProvider I;
    /** Formats the written values. */
    public ValueFormatter f;
    /** Smallest and largest value, as a() last found them. */
    public float min;
    public float max;

    public e_2(String label, List entries) {
        this.label = label;
        this.o = entries;
        this.a.add(0xFF1565C0);
        this.b.add(0xFF000000);
        a();
    }

    /** The points changed: finds their smallest and largest value again. */
    public void a() {
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        for (Object entry : o) {
            min = Math.min(min, ((c_2) entry).a);
            max = Math.max(max, ((c_2) entry).a);
        }
        if (o.isEmpty()) {
            min = 0f;
            max = 0f;
        }
    }
}
