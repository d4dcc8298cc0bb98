// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package modifier

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's Modifier. */
abstract class ComposeTarget

/** Alignment's companion. */
object AlignmentsCompanion {
    @JvmStatic
    val center: Any
        get() = no()
}

/** Modifier.then / composed. */
object ComposedModifierHelper {
    @JvmStatic
    fun combine(modifier: Any?, other: Any?): Any? = no()
}

/** Modifier (the companion). */
object FillModifier {
    @JvmStatic
    val instance: Any
        get() = no()
}
