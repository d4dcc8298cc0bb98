// Compile-only declarations for the library internals left in the tree:
// pcap4j's named numbers under the names that app/codec (pcap4j's static packet factories) uses. No job
// reaches them; the app never constructs them.
package codes

/** pcap4j's NamedNumber. */
open class NamedCode

/** An option type with a default entry. */
class FlagCode : NamedCode() {
    companion object {
        @JvmField val DEFAULT = FlagCode()
    }
}

/** A one-byte option type: value is its byte. */
class SecondaryCode : NamedCode() {
    @JvmField var value: Any? = null
    fun valueAsString(): String = ""

    companion object {
        @JvmField val END = SecondaryCode()
        @JvmField val PADDING = SecondaryCode()
    }
}

/** A message type. */
class MessageCode : NamedCode() {
    companion object {
        @JvmField val REQUEST = MessageCode()
        @JvmField val REPLY = MessageCode()
        @JvmField val QUERY = MessageCode()
        @JvmField val REPORT = MessageCode()
        @JvmField val NOTICE = MessageCode()
    }
}

/** A mode. */
class ModeCode : NamedCode() {
    companion object {
        @JvmField val ACTIVE = ModeCode()
        @JvmField val PASSIVE = ModeCode()
    }
}

/** A status. */
class StatusCode : NamedCode() {
    companion object {
        @JvmField val OK = StatusCode()
        @JvmField val BUSY = StatusCode()
        @JvmField val FAILED = StatusCode()
        @JvmField val RETRY = StatusCode()
        @JvmField val CLOSED = StatusCode()
    }
}

/** A direction. */
class DirectionCode : NamedCode() {
    companion object {
        @JvmField val INBOUND = DirectionCode()
        @JvmField val OUTBOUND = DirectionCode()
    }
}
