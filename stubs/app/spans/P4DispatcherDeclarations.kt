// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.spans

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's TextStyle: its span style. */
abstract class TextStyleSpec {
    abstract val spanStyle: FontSpanStyle
}

/** Compose's SpanStyle: its font fields. */
abstract class FontSpanStyle {
    abstract val fontFamily: Any?
    abstract val fontWeight: Any?
    abstract val fontStyle: FontIntValue?
    abstract val fontSynthesis: FontIntValue?
}

/** FontStyle or FontSynthesis, an int value. */
abstract class FontIntValue {
    abstract val value: Int
}
