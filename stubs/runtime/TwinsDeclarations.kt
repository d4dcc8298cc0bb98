// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package runtime

/** Compose runtime's State (untyped). */
abstract class State {
    abstract val value: Any?
}

/** Compose runtime's MutableState (untyped). */
abstract class MutableState : State() {
    abstract override var value: Any?
}

/** Compose runtime's snapshot read observer. */
abstract class ReadTracker {
    abstract fun recordRead(value: Any?)
}

/** Compose runtime's Recomposer: its state lock, close cause and state flow. */
abstract class Recomposer {
    abstract val stateLock: Any
    @JvmField var closeCause: Throwable? = null
    abstract val stateFlow: RecomposerStateFlow
}

/** The Recomposer's state flow (updateState: compareAndSet). */
abstract class RecomposerStateFlow {
    abstract fun updateState(expect: Any?, value: Any?): Boolean
}

/** Compose runtime's Recomposer.State. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
