// Compile-only declarations for the library internals left in the tree:
// a queued work item under the name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package queue

/** Work that executes. */
interface QueuedWork {
    fun execute()
}
