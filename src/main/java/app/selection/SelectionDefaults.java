/*
 * Holds the selection handle size and offset, both 25, a log tag, and a helper that adjusts a long
 * holding two floats.
 */
package app.selection;

import app.tags.LogTag;

public abstract class SelectionDefaults {
    public static final float handleSize;
    public static final float handleOffset;
    public static final LogTag logTag;

    static {
        float size = 25;
        handleSize = size;
        handleOffset = size;
        logTag = new LogTag("SelectionHandleInfo");
    }

    // Subtracts 1 from the low float of a value packing two floats.
    public static final long minusOne(long packed) {
        float width = Float.intBitsToFloat((int) (packed >> 32));
        // The high 32 bits hold the first float and the low 32 bits the second, so a packed (10.0,
        // 5.0) becomes (10.0, 4.0).
        float width2 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) - 1.0f;
        // Masking the low half with 0xFFFFFFFF stops the sign extension of a negative float's bits
        // from overwriting the high half.
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(width2)) & 0xFFFFFFFFL);
    }
}
