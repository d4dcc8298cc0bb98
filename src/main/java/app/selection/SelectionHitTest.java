/*
 * Declares a composition key whose default comes from LocalDefaults(2), and a check of whether a
 * position is a key in a SearchController's cache.
 */
package app.selection;

import app.collections.LongKeyMap;
import app.runtime.LocalKey;

public abstract class SelectionHitTest {
    public static final LocalKey localContentHitArea;

    static {
        LocalDefaults elementFactory = new LocalDefaults(2);
        localContentHitArea = new LocalKey(elementFactory);
    }

    public static final boolean isPositionInSelection(SearchController manager, long position) {
        LongKeyMap cache;
        // A null manager, or a manager without a cache, means the position is not in the
        // selection.
        if (manager == null || (cache = manager.getCache()) == null) {
            return false;
        }
        return cache.containsKey(position);
    }
}
