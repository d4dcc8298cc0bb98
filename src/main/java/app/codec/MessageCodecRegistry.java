/*
 * Decodes a byte range into a typed message record, choosing the record by the MessageCode
 * supplied. The constructor registers five codes, each with a MessageDecoder whose type number 0
 * to 4 is mirrored by the switch in classFor. The decoder built for a code and the class reported
 * for it must therefore stay in step. Unregistered codes fall back to GenericMessage, and a
 * MalformedDataException on any path yields a MalformedMessage over the same range.
 */
package app.codec;

import codes.MessageCode;
import codes.NamedCode;

import factory.CodecFactory;

import java.util.HashMap;
import java.util.Objects;

import records.GenericMessage;
import records.MalformedDataException;
import records.MalformedMessage;
import records.NoticeMessage;
import records.QueryMessage;
import records.ReplyMessage;
import records.ReportMessage;
import records.RequestMessage;

import util.ByteArrayChecks;

public final class MessageCodecRegistry implements CodecFactory {
    public static final MessageCodecRegistry Instance = new MessageCodecRegistry();
    public final HashMap codecsByKey = new HashMap();

    public MessageCodecRegistry() {
        codecsByKey.put(MessageCode.REQUEST, new MessageDecoder(0));
        codecsByKey.put(MessageCode.REPLY, new MessageDecoder(1));
        codecsByKey.put(MessageCode.QUERY, new MessageDecoder(2));
        codecsByKey.put(MessageCode.REPORT, new MessageDecoder(3));
        codecsByKey.put(MessageCode.NOTICE, new MessageDecoder(4));
    }

    @Override
    public final Class defaultClass() {
        return GenericMessage.class;
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length) {
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new GenericMessage(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedMessage(rawData, offset, length);
        }
    }

    @Override
    public final Class classFor(NamedCode number) {
        Objects.requireNonNull(number, "number must not be null.");
        MessageDecoder decoder = (MessageDecoder)codecsByKey.get((MessageCode)number);
        if (decoder != null) {
            // Example: MessageCode.QUERY was registered with type 2, so it reports QueryMessage.
            // Any type outside 0 to 3 lands on NoticeMessage, so a sixth code registered with type
            // 5 would also report NoticeMessage unless a case is added.
            switch (decoder.type) {
                case 0: return RequestMessage.class;
                case 1: return ReplyMessage.class;
                case 2: return QueryMessage.class;
                case 3: return ReportMessage.class;
                default: return NoticeMessage.class;
            }
        } else {
            return GenericMessage.class;
        }
    }

    @Override
    public final Object decode(byte[] rawData, int offset, int length, NamedCode number) {
        MessageCode code = (MessageCode) number;
        if (rawData == null || code == null) {
            throw new NullPointerException(
                "rawData: " + rawData + " number: " + code);
        }
        try {
            MessageDecoder decoder = (MessageDecoder)codecsByKey.get(code);
            if (decoder != null) {
                // A registered code hands bounds checking and record building to its decoder. This
                // class does no bounds check of its own on this path.
                return decoder.decode(rawData, offset, length);
            }
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedMessage(rawData, offset, length);
        }
        // Reached only when the code has no entry, so the range is parsed as a generic message.
        try {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new GenericMessage(rawData, offset, length);
        } catch (MalformedDataException ignored) {
            ByteArrayChecks.checkBounds(rawData, offset, length);
            return new MalformedMessage(rawData, offset, length);
        }
    }
}
