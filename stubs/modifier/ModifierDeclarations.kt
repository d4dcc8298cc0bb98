// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher), which the app never constructs.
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
