// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package messages

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's MutableInteractionSource(). */
object MessageBuilder {
    @JvmStatic
    fun create(composer: Any?): Any? = no()
}
