// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/TaggedValue, app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package text

/** A StringBuilder factory (app/codec/TypeCheckedDecoder). */
object MessageBuilder {
    @JvmStatic
    fun withCapacity(capacity: Int, start: String?): StringBuilder = StringBuilder(start ?: "")

    /** Appends a colour and a separator (ui/menu/ContextMenuColors). */
    @JvmStatic
    fun appendColor(color: Long, separator: String?, sb: StringBuilder?) {}
}

/** Compose's TextRange, packed in a long (app/processtext). */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun start(packed: Long): Int = 0

        @JvmStatic
        fun end(packed: Long): Int = 0

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = false
    }
}

/** A StringBuilder of an int between two strings (app/selection/TaggedValue). */
object StringBuilders {
    @JvmStatic
    fun of(value: Int, prefix: String, suffix: String): StringBuilder = TODO()
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's AnnotatedString.Range (untyped): app.spans.EmptySetHolder, which MutableRange.build makes. */
typealias Range = app.spans.EmptySetHolder<*>

/** Compose ui-text's LinkAnnotation: its styles. */
abstract class LinkAnnotation {
    abstract val styles: LinkStyles?
}

/** Compose ui-text's TextLinkStyles. */
abstract class LinkStyles {
    abstract val style: app.spans.SpanStyle?
    abstract val focusedStyle: app.spans.SpanStyle?
    abstract val hoveredStyle: app.spans.SpanStyle?
    abstract val pressedStyle: app.spans.SpanStyle?
}

/** Compose ui-text's AnnotatedString.Builder: its span ranges. */
class AnnotatedStringBuilder(text: Any?) {
    @JvmField val spanRanges: MutableList<Any?> = ArrayList()
    fun toAnnotatedString(): Any? = no()
}

/** Compose ui-text's TextLayoutResult. */
abstract class TextLayoutResult {
    abstract val layoutInput: LayoutInput
    abstract val multiParagraph: MultiParagraph
    abstract fun getPathForRange(start: Int, end: Int): graphics.Path
    abstract fun getBoundingBox(offset: Int): BoxRect
}

/** Compose ui-text's TextLayoutInput: its text. */
abstract class LayoutInput {
    abstract val text: Any?
}

/** Compose ui-text's MultiParagraph. */
abstract class MultiParagraph {
    abstract fun getLineForOffset(offset: Int): Int
}

/** Compose geometry's Rect: left and top. */
abstract class BoxRect {
    abstract val left: Float
    abstract val top: Float
}
