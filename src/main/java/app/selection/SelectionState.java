/*
 * Holds mutable selection bookkeeping: start and end offsets, the placed layout, direction, a
 * TextSelection and a ComparatorChain, plus a cache map, a segment list and three indices. The
 * indices start at -1, meaning unset. resolveIndex turns an unset index into a concrete one from
 * the ordering of two holders relative to lastIndex.
 */
package app.selection;

import java.util.ArrayList;

import app.collections.MutableLongKeyMap;
import app.errors.IllegalDrawStyleException;
import app.layout.PlacedLayout;

public final class SelectionState {
    public final MutableLongKeyMap handleCache;
    public final PlacedLayout textLayout;
    public final long startOffset;
    public final long endOffset;
    public final TextSelection textStyle;
    public final ComparatorChain hostView;
    public final ArrayList segments;
    public int lastIndex;
    public int focusIndex;
    public int dragIndex;
    public final boolean isRtl;


    public SelectionState(
        long startOffset,
        long endOffset,
        PlacedLayout textLayout,
        boolean isRtl,
        TextSelection textStyle,
        ComparatorChain hostView) {
        super();
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.textLayout = textLayout;
        this.isRtl = isRtl;
        this.textStyle = textStyle;
        this.hostView = hostView;
        this.handleCache = new MutableLongKeyMap(6);
        this.segments = new ArrayList();
        // All three indices begin as -1, the value resolveIndex treats as unset.
        this.focusIndex = -1;
        this.dragIndex = -1;
        this.lastIndex = -1;
    }

    // An unset index (-1) is derived from the order of the two holders.
    public final int resolveIndex(int i, PendingRunnableHolder first, PendingRunnableHolder second) {
        if (i == -1) {
            // Ordinal 0 gives lastIndex - 1 and ordinal 1 gives lastIndex, so lastIndex 4 yields 3
            // or 4. Ordinal 2 falls through and returns -1 unchanged, and any other ordinal throws
            // IllegalDrawStyleException.
            int i2 = SelectionOrdering.resolveOrder(first, second).ordinal();
            if (i2 == 0) {
                return this.lastIndex - 1;
            }
            if (i2 == 1) {
                return this.lastIndex;
            }
            if (i2 != 2) {
                throw new IllegalDrawStyleException(0);
            }
        }
        // An index other than -1 is returned without consulting the holders.
        return i;
    }
}
