// Compile-only declarations for the library internals left in the tree:
// Compose ui's Modifier.Node under the name that app/prefs/migration uses.
// No job reaches them; the app never constructs them and no body does work.
package modifier

/** Compose's Modifier.Node: kind sets and links. */
abstract class ChainNode {
    abstract val kindSet: Int
    abstract val childKindSet: Int
    abstract val next: ChainNode?
    abstract val child: ChainNode?
    abstract val isAttached: Boolean
}
