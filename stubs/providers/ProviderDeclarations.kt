// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a deferred value under the name that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package providers

/** A value computed later. */
class DeferredValue(kind: Int, initial: Float, block: kotlin.jvm.functions.Function0<*>?)
