// Compile-only declarations for the library internals left in the tree:
// a node observer under the name that app/prefs/migration uses.
// No job reaches them; the app never constructs them and no body does work.
package observer

/** Observes a modifier node. */
interface NodeObserver {
    fun onNode(node: modifier.ChainNode?)
}
