// Compile-only declarations for the library internals left in the tree:
// a library's pending-write session under the name that app/util/ValueHolderCallable uses. No job reaches it
// and no body does work.
package app.disk

/** A session whose pending writes are flushed. */
class PendingSession {
    @JvmField var sessionRef: Any? = null
    @JvmField var pendingCount: Int = 0
    fun flushSession() {}
    fun isPending(): Boolean = false
    fun clearPending() {}
}
