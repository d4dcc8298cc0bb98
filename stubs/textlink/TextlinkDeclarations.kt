// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package textlink

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's link interaction: its state flags. */
abstract class LinkInteraction {
    abstract val stateFlags: androidx.compose.runtime.MutableIntState
}

/** Compose foundation's annotated string transform: the text and the result. */
abstract class AnnotatedStringTransform {
    abstract val text: Any?
    @JvmField var result: Any? = null
}

/** Compose foundation's path shape. */
class PathShape(path: graphics.Path)

/** Compose foundation's TextLinkScope: the text, its layout state, the visible part of a range. */
abstract class TextLinkScope {
    abstract val text: Any?
    abstract val textLayoutState: runtime.State

    companion object {
        @JvmStatic
        fun visibleRange(range: text.Range, layout: text.TextLayoutResult): text.Range? = no()
    }
}

/** Compose foundation's placeholder placements. */
object TextPlacements {
    @JvmStatic
    fun placeholderPlacements(measurables: List<*>, provider: Function0<*>): List<*>? = no()
}
