/*
 * Builds a secondary record of one of two kinds, chosen by the type number fixed at construction.
 * Type 0 checks that the byte at offset equals EndRecord's code and returns the shared
 * EndRecord.INSTANCE rather than a new record. Any other type wraps the range in a new
 * PaddingRecord.
 */
package app.codec;

import codes.SecondaryCode;

import records.EndRecord;
import records.MalformedDataException;
import records.PaddingRecord;
import records.SecondaryRecord;

import text.MessageBuilder;

import util.ByteArrayChecks;

public final class TypeCheckedDecoder {
    public final int type;

    public TypeCheckedDecoder(int i) {
        this.type = i;
    }

    public final SecondaryRecord decodeTyped(byte[] rawData, int offset, int length) throws MalformedDataException {
        switch (this.type) {
            case 0: {
                EndRecord instance = EndRecord.INSTANCE;
                ByteArrayChecks.checkBounds(rawData, offset, length);
                byte typeByte = rawData[offset];
                SecondaryCode code = EndRecord.CODE;
                // EndRecord.CODE's value must be a Byte or this cast fails. Only the first byte of
                // the range is compared, and the error message dumps the whole array in hex, not
                // just the range.
                if (typeByte != ((Byte)code.value).byteValue()) {
                    StringBuilder builder = MessageBuilder.withCapacity(100, "The type must be: ").append(code.valueAsString()).append(" rawData: ")
                            .append(ByteArrayChecks.toHexString(" ", rawData));
                    throw new MalformedDataException(builder.toString());
                }
                return EndRecord.INSTANCE;
            }
            default: {
                SecondaryCode code = PaddingRecord.CODE;
                ByteArrayChecks.checkBounds(rawData, offset, length);
                return new PaddingRecord(rawData, offset, length);
            }
        }
    }
}
