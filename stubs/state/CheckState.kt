// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Firebase's Lazy under the name that app/holders/SharedServices uses. No job reaches it and no body does work.
package state

/** Firebase's Lazy: a holder of what its provider gives. */
class CheckState(provider: java.util.concurrent.Callable<*>?)

/** Compose's DisposableEffectResult. */
interface DisposeAction {
    fun dispose()
}
