/*
 * Decodes a byte range into a secondary record chosen by SecondaryCode. END and PADDING are
 * registered with TypeCheckedDecoder types 0 and 1. classFor reports EndRecord for type 0 and
 * PaddingRecord for any other type, and decode delegates to decodeTyped, whose switch uses the
 * same numbering. Unregistered codes give a GenericSecondaryRecord, and a MalformedDataException
 * on either path gives a MalformedSecondaryRecord over the same range.
 */
package app.codec;

import codes.NamedCode;
import codes.SecondaryCode;

import factory.CodecFactory;

import java.util.HashMap;
import java.util.Objects;

import records.EndRecord;
import records.GenericSecondaryRecord;
import records.MalformedDataException;
import records.MalformedSecondaryRecord;
import records.PaddingRecord;

import util.ByteArrayChecks;

public final class SecondaryCodecRegistry implements CodecFactory {
    public static final SecondaryCodecRegistry Instance = new SecondaryCodecRegistry();
    public final HashMap codecsByKey = new HashMap();

    public SecondaryCodecRegistry() {
        codecsByKey.put(SecondaryCode.END, new TypeCheckedDecoder(0));
        codecsByKey.put(SecondaryCode.PADDING, new TypeCheckedDecoder(1));
    }

    @Override
    public final Class defaultClass() {
        return GenericSecondaryRecord.class;
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length) {
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new GenericSecondaryRecord(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedSecondaryRecord(rawData, offset, length);
        }
    }

    @Override
    public final Class classFor(NamedCode number) {
        Objects.requireNonNull(number, "number must not be null.");
        // Casting to SecondaryCode means a NamedCode of another kind throws ClassCastException.
        TypeCheckedDecoder handler = (TypeCheckedDecoder)codecsByKey.get((SecondaryCode)number);
        if (handler != null) {
            switch (handler.type) {
                case 0: return EndRecord.class;
                default: return PaddingRecord.class;
            }
        }
        return GenericSecondaryRecord.class;
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length, NamedCode number) {
        SecondaryCode code = (SecondaryCode) number;
        // Both arguments are checked together, and the message shows each value so the caller can
        // see which one was null.
        if (rawData == null || code == null) {
            throw new NullPointerException(
                "rawData: " + rawData + " number: " + code);
        }
        try {
            TypeCheckedDecoder handler = (TypeCheckedDecoder)codecsByKey.get(code);
            if (handler != null) {
                // For END this throws MalformedDataException when the type byte does not match,
                // and the catch below turns that into a MalformedSecondaryRecord. For PADDING it
                // builds a PaddingRecord from the range.
                return handler.decodeTyped(rawData, offset, length);
            }
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedSecondaryRecord(rawData, offset, length);
        }
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new GenericSecondaryRecord(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedSecondaryRecord(rawData, offset, length);
        }
    }
}
