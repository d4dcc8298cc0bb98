// Compile-only declarations for the library internals left in the tree:
// kotlinx.coroutines' Flow under the name that app/ui3 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.streams

/** A flow. */
interface ValueStream {
    suspend fun collect(collector: app.collectors.ScrollCollector)
}
