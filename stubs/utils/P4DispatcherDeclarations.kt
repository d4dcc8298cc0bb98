// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package utils

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Shared helpers: bundleOf and a node's resolved value. */
object SharedUtils {
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): android.os.Bundle = no()

    @JvmStatic
    fun resolveAttached(node: Any?): Any? = no()
}
