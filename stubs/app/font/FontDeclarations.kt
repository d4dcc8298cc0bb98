// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.font

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's FontFamily. */
abstract class FontWeightKey

/** Compose ui-text's FontWeight. */
abstract class TextOverflowStyle {
    companion object {
        /** FontWeight.Bold */
        @JvmField
        val headerWeight: TextOverflowStyle? = null
    }
}

/** Compose ui-text's FontStyle, boxed. */
abstract class FontStyleKey {
    abstract val value: Int
}

/** Compose ui-text's FontSynthesis, boxed. */
abstract class FontSynthesisKey {
    abstract val value: Int
}

/** Compose ui-text's FontFamily.Resolver: the typeface for a family, weight, style and synthesis. */
abstract class TypefaceResolver {
    abstract fun resolve(family: FontWeightKey?, weight: TextOverflowStyle, style: Int, synthesis: Int): Any?
}

/** Compose ui-text's TypefaceResult.Immutable: a typeface that no longer changes. */
abstract class FontResult {
    abstract val value: Any
}
