// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a queued work item under the name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package queue

/** Work that executes. */
interface QueuedWork {
    fun execute()
}
