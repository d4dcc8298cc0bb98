// Compile-only declarations for the library internals left in the tree:
// Firebase's Provider under the name that app/holders/SharedServices and app/common/MiscHelpers use. No job reaches it and no body does work.
package state

/** Firebase's Provider (the Lazy that f_2.k makes is one): b gives the value. */
fun interface CheckState {
    fun b(): Any?
}

/** Compose's DisposableEffectResult. */
interface DisposeAction {
    fun dispose()
}
