// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a captured-value lambda under the name (in the app's package) that app/ui/relocation uses; it is not in the
// tree. No job reaches it and no body does work.
package app.elrorix.ui

/** A function returning a captured value, by kind. */
class CapturedValueLambda(value: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = null
}
