// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package i9;

import android.content.res.Resources;

/** Chart helpers. */
public final class f_2 {
    /** Density-independent pixels to pixels. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
