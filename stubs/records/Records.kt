// Compile-only declarations for the library internals left in the tree:
// pcap4j's packets and options under the names that app/codec uses. No job reaches them; the app never
// constructs them and no body does work.
package records

/** pcap4j's IllegalRawDataException. */
class MalformedDataException(message: String?) : RuntimeException(message)

/** A known flag option. */
class DefaultFlagRecord(rawData: ByteArray?, offset: Int, length: Int)

/** An unknown flag option. */
class GenericFlagRecord(rawData: ByteArray?, offset: Int, length: Int)

/** A flag option whose data is malformed. */
class MalformedFlagRecord(rawData: ByteArray?, offset: Int, length: Int)

/** An unknown message. */
class GenericMessage(rawData: ByteArray?, offset: Int, length: Int)

/** A message whose data is malformed. */
class MalformedMessage(rawData: ByteArray?, offset: Int, length: Int)

/** A request message. */
class RequestMessage

/** A reply message. */
class ReplyMessage

/** A query message. */
class QueryMessage

/** A report message. */
class ReportMessage

/** A notice message. */
class NoticeMessage

/** A one-byte option. */
open class SecondaryRecord

/** The end-of-options option. */
class EndRecord : SecondaryRecord() {
    companion object {
        @JvmField val INSTANCE = EndRecord()
        @JvmField val CODE: codes.SecondaryCode = codes.SecondaryCode()
    }
}

/** The no-operation option. */
class PaddingRecord(rawData: ByteArray?, offset: Int, length: Int) : SecondaryRecord() {
    companion object {
        @JvmField val CODE: codes.SecondaryCode = codes.SecondaryCode()
    }
}

/** An unknown one-byte option. */
class GenericSecondaryRecord(rawData: ByteArray?, offset: Int, length: Int)

/** A one-byte option whose data is malformed. */
class MalformedSecondaryRecord(rawData: ByteArray?, offset: Int, length: Int)
