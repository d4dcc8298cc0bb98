// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher, app/ui/lambda/BackgroundInitTask), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.spans

/** Compose's TextRange(start, end), packed. */
object AnnotationSaver {
    @JvmStatic
    fun range(start: Int, end: Int): Long = 0L

    /** TextStyle's resolveDefaults(style, direction) (app/selection/ComposeLambdaDispatcher). */
    @JvmStatic
    fun resolveDefaults(style: Any?, direction: Any?): Any? = null
}

/** A TextRange, boxed. */
class TextRangeState(packed: Long)

/** Compose's AnnotatedString.Range. */
class EmptySetHolder<T>(@JvmField val item: T, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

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

/** Compose ui-text's TextStyle under its shrunk name. */
abstract class m0_2
