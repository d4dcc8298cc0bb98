/*
 * Holds the shared registry that maps the five StatusCode values to IndexedDecoder numbers 21 to
 * 25. This numbering follows on from the mode registry's 19 and 20 without overlap.
 */
package app.codec;

import codes.StatusCode;

import java.util.HashMap;

public final class IntValueRegistryB extends KeyedCodecRegistry {
    public static final IntValueRegistryB Instance;

    static {
        IntValueRegistryB instance = new IntValueRegistryB();
        HashMap map = instance.codecsByKey;
        map.put(StatusCode.OK, new IndexedDecoder(21));
        map.put(StatusCode.BUSY, new IndexedDecoder(22));
        map.put(StatusCode.FAILED, new IndexedDecoder(23));
        map.put(StatusCode.RETRY, new IndexedDecoder(24));
        map.put(StatusCode.CLOSED, new IndexedDecoder(25));
        // Instance is assigned only after all five entries are in the map.
        Instance = instance;
    }
}
