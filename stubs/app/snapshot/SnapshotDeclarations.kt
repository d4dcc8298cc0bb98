// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.snapshot

/** A snapshot-observed entry: its registration handle. */
abstract class ObservedEntry {
    abstract var handle: Any?

    abstract fun release(handle: Any?)
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A MutableSharedFlow of signals: its emit in compiled form. */
abstract class SignalFlow {
    companion object {
        @JvmStatic
        fun emit(flow: SignalFlow, value: Any?, continuation: Any?): Any? = no()
    }
}
