/*
 * Sets up the composition key for selection colors, whose default comes from LocalDefaults(3), and
 * a fallback SelectionColors built from one fixed ARGB color.
 */
package app.selection;

import app.graphics.ColorFactory;
import app.graphics.PackedColor;
import app.runtime.LocalKey;

public abstract class SelectionColorDefaults {
    public static final LocalKey localSelectionColors;
    public static final SelectionColors defaultSelectionColors;

    static {
        LocalDefaults elementFactory = new LocalDefaults(3);
        localSelectionColors = new LocalKey(elementFactory);
        long color = ColorFactory.fromArgb(4282550004L);
        // The background is the handle color at 40% alpha.
        defaultSelectionColors = new SelectionColors(color, PackedColor.withAlpha(color, 0.4f));
    }
}
