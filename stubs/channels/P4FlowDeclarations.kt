// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package channels

/** kotlinx.coroutines' ChannelIterator in compiled form: hasNext takes the continuation. */
abstract class ChannelCursor {
    abstract fun hasNext(continuation: Any?): Any?

    abstract fun next(): Any?
}

/** kotlinx.coroutines' ChannelResult.Failed. */
class ReceiveFailure

/** kotlinx.coroutines' ReceiveChannel. */
interface ReceivePort {
    operator fun iterator(): ChannelCursor

    fun tryReceive(): Any?
}

/** kotlinx.coroutines' Channel as Compose's event loop holds it. */
abstract class SuspendAction : ReceivePort
