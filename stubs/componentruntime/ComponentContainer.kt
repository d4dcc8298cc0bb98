// Compile-only declarations for the library internals left in the tree:
// Firebase components' ComponentContainer under the name that app/executors uses.
// No job reaches them; the app never constructs them and no body does work.
package componentruntime

/** Firebase's ComponentContainer. */
interface ComponentContainer {
    fun get(qualified: components.Qualified): Any?
}
