// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package layoutscale

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's ContentScale values that Coil maps to FIT. */
object ScaleDefaults {
    @JvmStatic
    val primary: Any? get() = no()

    @JvmStatic
    val secondary: Any? get() = no()
}
