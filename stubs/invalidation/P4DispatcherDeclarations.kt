// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package invalidation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's node invalidations. */
object Invalidations {
    @JvmStatic
    fun invalidateDraw(node: Any?): Unit = no()

    @JvmStatic
    fun invalidateLayout(node: Any?): Unit = no()

    @JvmStatic
    fun invalidateSemantics(node: Any?): Unit = no()
}
