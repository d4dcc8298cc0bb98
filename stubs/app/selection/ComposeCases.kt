// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.selection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's selection-order comparators, merged into one two-argument function. */
class SortComparator(target: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = no()
}

/** Compose foundation's text-field value. */
class j0_2


/** Compose foundation's SelectableInfo (internal in the served foundation): one selectable's text layout. */
abstract class SelectableInfo {
    abstract val textLayout: SelectableTextLayout

    /** The selection anchor at an offset. */
    abstract fun anchorAt(offset: Int): Any?
}

/** The text layout result of a selectable. */
abstract class SelectableTextLayout {
    abstract val lines: SelectableLines
    abstract val layoutInput: SelectableLayoutInput

    /** The packed word boundary (start in the high, end in the low 32 bits) around an offset. */
    abstract fun wordBoundary(offset: Int): Long

    abstract fun lineStart(line: Int): Int
}

/** The layout input of a selectable's text. */
abstract class SelectableLayoutInput {
    abstract val text: SelectableText
}

/** The annotated text of a selectable. */
abstract class SelectableText {
    abstract val plainText: String
}

/** The paragraph lines of a selectable's text layout. */
abstract class SelectableLines {
    abstract val lineCount: Int

    abstract fun lineForOffset(offset: Int): Int

    abstract fun lineEnd(line: Int, visibleEnd: Boolean): Int
}

/** Compose's CrossStatus of a selection's handles. */
enum class CheckState { CROSSED, NOT_CROSSED, COLLAPSED }


/** Compose foundation's SelectableInfo as the selection layout names it (internal in the served foundation). */
abstract class ScreenHolder

/** Compose foundation's selectable ordering within a selection layout. */
abstract class SpanOrder

/** Compose foundation's SelectionHandleAnchor. */
enum class SelectionAnchor { Left, Middle, Right }


/** Compose's text-search delegate: the search's source, options and last result. */
class SearchDelegate {
    @JvmField
    var source: Any? = null

    @JvmField
    var options: Any? = null

    @JvmField
    var result: Any? = null

    companion object {
        /** The search's suspend step (app/selection/ResultContinuation resumes it). */
        @JvmStatic
        fun search(owner: SearchDelegate?, text: Any?, time: Long, lock: Any?, continuation: Any?): Any? = no()
    }
}

/** Builds a search result. */
object ResultBuilder {
    @JvmStatic
    fun build(source: Any?, options: Any?): Any? = no()
}

/** Compose foundation's SelectionRegistrarImpl: its id counter and selectable cache. */
abstract class SearchController {
    @JvmField
    val nextId: java.util.concurrent.atomic.AtomicLong? = null

    fun getCache(): app.collections.LongKeyMap? = no()
}
