/*
 * Turns a byte range into a flag record and reports which record class a code maps to. The map
 * holds one entry, for FlagCode.DEFAULT. A registered code yields a DefaultFlagRecord and any
 * other code a GenericFlagRecord. A MalformedDataException on either path yields a
 * MalformedFlagRecord over the same offset and length.
 */
package app.codec;

import codes.FlagCode;
import codes.NamedCode;

import factory.CodecFactory;

import java.util.HashMap;
import java.util.Objects;

import records.DefaultFlagRecord;
import records.GenericFlagRecord;
import records.MalformedDataException;
import records.MalformedFlagRecord;

import util.ByteArrayChecks;

public final class FlagCodecRegistry implements CodecFactory {
    public static final FlagCodecRegistry Instance = new FlagCodecRegistry();
    /**
     * Raw map from FlagCode to FlagDecoder. Only whether a key is present is consulted, and the
     * decoder object itself is not called in this class.
     */
    public final HashMap codecsByKey = new HashMap();

    public FlagCodecRegistry() {
        codecsByKey.put(FlagCode.DEFAULT, new FlagDecoder());
    }

    @Override
    public final Class defaultClass() {
        return GenericFlagRecord.class;
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length) {
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            // The fallback repeats the bounds check before building the malformed record over the
            // same offset and length.
            return new GenericFlagRecord(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedFlagRecord(rawData, offset, length);
        }
    }

    @Override
    public final Class classFor(NamedCode number) {
        Objects.requireNonNull(number, "number must not be null.");
        // Casting to FlagCode means a NamedCode of another kind throws ClassCastException before
        // the lookup.
        return (FlagDecoder)codecsByKey.get((FlagCode)number) != null ? DefaultFlagRecord.class : GenericFlagRecord.class;
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length, NamedCode number) {
        FlagCode code = (FlagCode) number;
        if (rawData == null || code == null) {
            throw new NullPointerException(
                "rawData: " + rawData + " number: " + code);
        }
        try {
            // Example: FlagCode.DEFAULT finds its entry and builds a DefaultFlagRecord. An
            // unregistered code skips this block and drops to the generic path below.
            if ((FlagDecoder)codecsByKey.get(code) != null) {
                ByteArrayChecks.checkBounds(rawData, offset, length);
                return new DefaultFlagRecord(rawData, offset, length);
            }
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedFlagRecord(rawData, offset, length);
        }
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new GenericFlagRecord(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedFlagRecord(rawData, offset, length);
        }
    }
}
