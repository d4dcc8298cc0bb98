// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package b9;

/** One point: its x position and its value a (0 until set). */
public class c_2 {
    public float a;
    public final float x;

    public c_2(float x) {
        this.x = x;
    }

    /** A point at a whole x position (a bucket's index). */
    public c_2(int x) {
        this((float) x);
    }
}
