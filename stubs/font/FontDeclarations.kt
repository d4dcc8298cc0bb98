// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package font

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's FontFamily.Resolver: resolve(family, weight, style, synthesis). */
interface TextOverflowResolver {
    fun resolve(family: Any?, weight: Any?, style: Int, synthesis: Int): Any?
}

/** The composition local's font resolver. */
abstract class TextOverflowStyle

/** Compose ui-text's FontWeight values. */
object TextWeight {
    @JvmStatic
    val normal: Any
        get() = no()
}
