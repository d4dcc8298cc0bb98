// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package rpc

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** gRPC's Attributes.Key. */
class AttributeKey

/** gRPC's Attributes. */
class AttributeSet(@JvmField val data: Map<AttributeKey, Any?>)

/** gRPC's Deadline. */
abstract class CallDeadline

/** gRPC's DecompressorRegistry. */
abstract class DecompressorSet

/** gRPC's Compressor. */
abstract class MessageCompressor

/** A gRPC scheduled task (its cancelled flag). */
abstract class ManagedTask {
    @JvmField var cancelled: Boolean = false
}

/** gRPC's LoadBalancerRegistry. */
abstract class PolicyRegistry {
    companion object {
        @JvmStatic
        fun getDefault(): PolicyRegistry = no()
    }
}

/** gRPC's Metadata. */
abstract class RpcMetadata {
    abstract fun discardAll(key: Any?)
    abstract fun put(key: Any?, value: Any?)
    abstract fun get(key: Any?): Any?
}

/** gRPC's Status. */
abstract class RpcStatus {
    abstract val code: Any?
    abstract fun isOk(): Boolean
    abstract fun withDescription(description: String): RpcStatus
    abstract fun withCause(cause: Throwable?): RpcStatus
    abstract fun asRuntimeException(): RuntimeException

    companion object {
        val INTERNAL: RpcStatus get() = no()
    }
}
