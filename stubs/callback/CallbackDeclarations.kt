// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/prefs/migration), which the app never constructs.
package callback

/** A callback's scope. */
class CallbackScope

/** A node with a callback. */
abstract class CallbackNode {
    abstract val callback: Function1<CallbackScope?, Any?>
}
