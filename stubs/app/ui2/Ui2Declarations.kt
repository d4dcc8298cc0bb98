// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui2), which
// the app never constructs.
package app.ui2

/** Dispatches the OnPositioned callbacks. */
abstract class PositionedDispatcher {
    abstract var pendingCallback: Any?
    abstract fun dispatch()
}
