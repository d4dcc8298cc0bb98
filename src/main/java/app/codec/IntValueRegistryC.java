/*
 * Holds the shared registry that maps the INBOUND and OUTBOUND direction codes to IndexedDecoder
 * numbers 26 and 27. These are the next numbers after the status registry's 21 to 25.
 */
package app.codec;

import codes.DirectionCode;

import java.util.HashMap;

public final class IntValueRegistryC extends KeyedCodecRegistry {
    public static final IntValueRegistryC Instance;

    static {
        IntValueRegistryC instance = new IntValueRegistryC();
        HashMap map = instance.codecsByKey;
        map.put(DirectionCode.INBOUND, new IndexedDecoder(26));
        map.put(DirectionCode.OUTBOUND, new IndexedDecoder(27));
        Instance = instance;
    }
}
