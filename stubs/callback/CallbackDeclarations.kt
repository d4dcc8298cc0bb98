// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's callback nodes under the names that app/prefs/migration uses.
// No job reaches them; the app never constructs them and no body does work.
package callback

/** A callback's scope. */
class CallbackScope

/** A node with a callback. */
abstract class CallbackNode {
    abstract val callback: Function1<CallbackScope?, Any?>
}
