// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.coroutine

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** BasicText's measure inputs and result, kept between compositions. */
class OffsetHolder {
    @JvmField var layoutDirection: Any? = null
    @JvmField var density: Any? = null
    @JvmField var overflowStyle: Any? = null
    @JvmField var textStyle: Any? = null
    @JvmField var resolvedValue: Any? = null
    @JvmField var measured: Any? = null
}

/** Compose text's measuring of a style. */
object TextMeasurements {
    @JvmStatic
    fun measure(style: Any?, density: Any?, resolver: Any?): Any? = no()
}
