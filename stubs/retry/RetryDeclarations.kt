// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package retry

import app.delegate.MessageProducer
import futures.FutureHolder
import messages.MessagePayload
import rpc.CallDeadline
import rpc.DecompressorSet
import rpc.MessageCompressor
import rpc.RpcMetadata
import rpc.RpcStatus
import java.io.InputStream
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** gRPC's ClientStream. */
interface CallStream {
    fun setCompressor(compressor: MessageCompressor)
    fun isReady(): Boolean
    fun request(count: Int)
    fun flush()
    fun cancel(status: RpcStatus)
    fun start(listener: CallStreamListener)
    fun halfClose()
    fun setDecompressors(registry: DecompressorSet)
    fun setMaxMessageSize(size: Int)
    fun setDeadline(deadline: CallDeadline)
    fun appendInsight(insight: InsightLog)
    fun optimizeForDirectExecutor()
    fun writeMessage(message: MessagePayload)
    fun enableFullStreamDecompression()
}

/** gRPC's ClientStreamListener. */
interface CallStreamListener {
    fun messagesAvailable(producer: MessageProducer)
    fun headersRead(headers: RpcMetadata)
    fun closed(status: RpcStatus, progress: RpcProgress, trailers: RpcMetadata)
    fun onReady()
}

/** gRPC's ClientStreamListener.RpcProgress. */
enum class RpcProgress { PROCESSED, REFUSED, MISCARRIED, DROPPED }

/** gRPC's InsightBuilder. */
abstract class InsightLog {
    abstract val entries: MutableList<String>
}

/** gRPC RetriableStream's Substream. */
abstract class Attempt {
    abstract val attemptIndex: Int
    abstract val limitExceeded: Boolean
}

/** gRPC RetriableStream's State. */
abstract class RetryState {
    abstract val winner: Attempt?
    abstract val hedges: Collection<Attempt>
    abstract fun closed(attempt: Attempt): RetryState
    abstract fun replaced(old: Attempt, replacement: Attempt): RetryState
    abstract fun withoutHedge(attempt: Attempt): RetryState
}

/** gRPC RetriableStream's Throttle. */
abstract class Throttle {
    abstract val tokenCount: AtomicInteger
    abstract val maxTokens: Int
    abstract val tokenRatio: Int
    abstract fun recordFailure(): Boolean
}

/** gRPC's RetryPolicy. */
abstract class RetryPolicy {
    abstract val maxAttempts: Int
    abstract val initialBackoffNanos: Long
    abstract val maxBackoffNanos: Long
    abstract val backoffMultiplier: Double
    abstract val retryableCodes: Set<Any?>
}

/** gRPC's HedgingPolicy. */
abstract class HedgingPolicy {
    abstract val nonFatalCodes: Set<Any?>
}

/** gRPC RetriableStream's RetryPlan. */
class RetryDecision(@JvmField val backoffNanos: Long, @JvmField val shouldRetry: Boolean)

/** gRPC's RetriableStream: the members its substream listener uses. */
abstract class RetriableCall {
    abstract var state: RetryState
    abstract var nextBackoffNanos: Long
    abstract var scheduledRetry: FutureHolder?
    val throttle: Throttle? = null
    abstract val retryPolicy: RetryPolicy
    abstract val hedgingPolicy: HedgingPolicy
    abstract val hedging: Boolean
    abstract val lock: Any
    abstract val closedInsight: InsightLog
    abstract val pendingCount: AtomicInteger
    abstract val transparentRetries: AtomicInteger
    abstract val noMoreTransparentRetry: AtomicBoolean
    abstract val listenerExecutor: Executor
    abstract val callExecutor: Executor
    abstract val scheduledExecutor: ScheduledExecutorService
    abstract fun commit(attempt: Attempt): Runnable?
    abstract fun closeListener(status: RpcStatus, progress: RpcProgress, trailers: RpcMetadata)
    abstract fun createAttempt(attemptIndex: Int, transparent: Boolean): Attempt?
    abstract fun stopHedging()
    abstract fun canHedge(state: RetryState): Boolean
    abstract fun isReady(): Boolean

    companion object {
        @JvmField val PREVIOUS_ATTEMPTS_KEY: Any? = null
        @JvmField val PUSHBACK_KEY: Any? = null
        @JvmField val RANDOM: Random = Random()
        @JvmField val BOUNDED_JITTER: Boolean = false

        @JvmStatic
        fun pushbackHedging(call: RetriableCall, pushback: Int?): Unit = no()
    }
}

/** gRPC RetriableStream's merged listener tasks (kind, listener, value). */
class StreamEventTask(kind: Int, owner: Any?, value: Any?) : Runnable {
    override fun run(): Unit = no()
}

/** gRPC RetriableStream's merged listener signals (listener, kind). */
class StreamSignalTask(owner: Any?, kind: Int) : Runnable {
    override fun run(): Unit = no()
}

/** gRPC's GrpcUtil. */
object StreamUtil {
    @JvmStatic
    fun closeQuietly(stream: InputStream?): Unit = no()
}

/** gRPC's CallTracer. */
abstract class CallTracing {
    abstract val counters: TracingCounters
}

/** gRPC CallTracer's counters (b: time source, c: started, d: succeeded, e: failed). */
abstract class TracingCounters {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

/** gRPC's LongCounter. */
interface CallCounter {
    fun increment()
}

/** gRPC's TimeProvider. */
interface TimeSource {
    fun currentTimeNanos(): Long
}
