/*
 * Holds the shared registry that maps the two ModeCode values to IndexedDecoder numbers 19 and 20.
 * It fills the inherited map during class initialization, before Instance is assigned.
 */
package app.codec;

import codes.ModeCode;

import java.util.HashMap;

public final class IntValueRegistryA extends KeyedCodecRegistry {
    public static final IntValueRegistryA Instance;

    static {
        IntValueRegistryA instance = new IntValueRegistryA();
        HashMap map = instance.codecsByKey;
        map.put(ModeCode.ACTIVE, new IndexedDecoder(19));
        map.put(ModeCode.PASSIVE, new IndexedDecoder(20));
        Instance = instance;
    }
}
