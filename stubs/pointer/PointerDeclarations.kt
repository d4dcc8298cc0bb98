// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's pointer input types under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package pointer

/** Compose's PointerInputChange. */
class IntSizeHolder {
    fun consume() {}
}

/** Compose's pointer change helpers. */
object PointerMath {
    @JvmStatic
    fun positionChange(change: IntSizeHolder?, ignoreConsumed: Boolean): Long = 0L
}

/** A window's immersive state. */
class ImmersiveState {
    @JvmField var immersive: Boolean = false
}
