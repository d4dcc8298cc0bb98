// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-text's TextRange helpers under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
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
