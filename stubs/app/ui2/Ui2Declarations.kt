// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's OnPositioned dispatcher that app/ui2 names and that is not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package app.ui2

/** Dispatches the OnPositioned callbacks. */
abstract class PositionedDispatcher {
    abstract var pendingCallback: Any?
    abstract fun dispatch()
}
