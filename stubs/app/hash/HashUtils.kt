// Compile-only declarations for the library internals left in the tree:
// hash helpers under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.hash

/** Hash combining. */
object HashUtils {
    @JvmStatic
    fun combineHash(value: Any?, hash: Int, factor: Int): Int = 0

    @JvmStatic
    fun combineFloat(hash: Int, value: Float, factor: Int): Int = 0

    /** Compose ui's ComposeUiNode.SetCompositeKeyHash applied to the node being emitted (app/selection/ContentLambda). */
    @JvmStatic
    fun applyCompositeKeyHash(key: Int, composer: Any?, value: Int, setter: Any?) {}
}
