// Compile-only declarations for the library internals left in the tree:
// a coroutine cancellation cause under the name that app/scroll uses.
// No job reaches them; the app never constructs them and no body does work.
package holders

/** A cancellation cause. */
class ListenerHolder : java.util.concurrent.CancellationException()
