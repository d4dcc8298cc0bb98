// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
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
