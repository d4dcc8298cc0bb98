// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a callback holder under the name that app/selection/ActionRunner uses.
// No job reaches them; the app never constructs them and no body does work.
package platform

/** A holder of a callback. */
class CallbackHolder {
    @JvmField var callback: kotlin.jvm.functions.Function0<*>? = null
}

/** A host with a coroutine scope (app/ui2). */
abstract class ScopedHost {
    abstract val scope: Any?
}
