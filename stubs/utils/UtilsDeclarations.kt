// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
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
