// Compile-only declarations for the library internals left in the tree:
// a revision counter under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package counters

/** A revision and the counter it is compared with. */
abstract class RevisionHolder {
    abstract val revision: Int
    abstract val revisionState: java.util.concurrent.atomic.AtomicInteger
}
