// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.lazystate

/** Compose foundation's nearest range state. */
abstract class RangeState {
    abstract val value: Any?
}
