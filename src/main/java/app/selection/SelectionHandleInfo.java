/*
 * Immutable description of one selection handle: which handle, its packed position, its anchor and
 * whether it is visible. Equality compares handle and anchor by identity, position through
 * PackedOffset.isEqual, and visibility directly. The hash mixes the same four fields, and toString
 * formats the position with PackedOffset.
 */
package app.selection;

import app.geometry.PackedOffset;
import app.coroutine.SelectionHandle;
import util2.HashUtils;

public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;
    public final SelectionAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle selectionHandle, long j, SelectionAnchor selectionAnchor, boolean z) {
        this.handle = selectionHandle;
        this.position = j;
        this.anchor = selectionAnchor;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        if (this.handle == selectionHandleInfo.handle && PackedOffset.isEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor) {
            return this.visible == selectionHandleInfo.visible;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // handle and anchor must be non-null or this throws. The handle hash times 31 is combined
        // with the position by HashUtils.hashLong, the anchor hash is added, and the sum times 31
        // gets the visibility hash.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashUtils.hashLong(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    @Override
    public final String toString() {
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + PackedOffset.format(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
