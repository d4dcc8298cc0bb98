/*
 * Holds a resolved direction, an int offset and a long selectable id as one immutable value, with
 * equality and hashing over all three fields.
 */
package app.selection;

import app.style.ResolvedDirection;
import util2.HashUtils;

public final class AnchorInfo {
    public final ResolvedDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedDirection resolvedDirection, int i, long j) {
        this.direction = resolvedDirection;
        this.offset = i;
        this.selectableId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Direction is compared with != (identity), while offset and id are compared by value; the
        // first mismatch returns false.
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // direction must be non-null or this throws NullPointerException; its hash times 31 seeds
        // HashUtils.hashInt together with the offset, and the id's hash is added to that result.
        int hashCode = this.direction.hashCode() * 31;
        return Long.hashCode(this.selectableId) + HashUtils.hashInt(this.offset, hashCode, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
