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

    /** The text as app/selection/SelectionResolver reads it. */
    abstract val text: String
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
abstract class ScreenHolder {
    /** Its text layout result (app/selection/SelectionResolver). */
    abstract val textLayoutResult: SelectableTextLayout

    /** The offsets of the selection's start and end handles in it. */
    abstract val startHandleOffset: Int
    abstract val endHandleOffset: Int

    /** The selection anchor at an offset. */
    abstract fun anchorForOffset(offset: Int): AnchorInfo
}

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


/** Compose foundation's SelectionManager. */
abstract class SelectionManager {
    abstract fun getSelection(): TextSelection?

    abstract fun getDraggingHandle(): textfield.Handle?
}

/** Compose foundation's handle-position helper. */
object SelectionHandles {
    @JvmStatic
    fun getHandlePosition(manager: SelectionManager, size: Long, anchor: AnchorInfo): Long = no()
}

/** A coroutine that runs a callback. */
class CallbackCoroutine(callback: Function1<Any?, Any?>, completion: Any?)

/** Compose foundation's TextFieldSelectionManager. */
abstract class TextFieldSelectionManager {
    abstract val draggingHandle: FieldHandleState
    abstract val state: FieldState?
    abstract val offsetMapping: FieldOffsetMapping

    abstract fun getCurrentDragPosition(): geometry.PointOffset?

    abstract fun getTransformedText(): FieldText?

    abstract fun getTextFieldValue(): FieldValue
}

/** The dragged handle's state. */
abstract class FieldHandleState {
    abstract fun getValue(): Any?
}

/** Compose foundation's LegacyTextFieldState. */
abstract class FieldState {
    abstract val textDelegate: FieldTextDelegate

    abstract fun getLayoutResult(): FieldLayoutResult?
}

/** Compose foundation's TextDelegate: its text. */
abstract class FieldTextDelegate {
    abstract val styledText: FieldText?
}

/** An annotated text. */
abstract class FieldText {
    abstract val text: String
}

/** Compose ui-text's TextFieldValue: its packed selection. */
abstract class FieldValue {
    abstract val selection: Long
}

/** Compose ui-text's OffsetMapping. */
interface FieldOffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

/** Compose foundation's TextLayoutResultProxy. */
abstract class FieldLayoutResult {
    abstract val layout: FieldLayout

    abstract fun toInnerPosition(position: Long): Long
}

/** Compose ui-text's TextLayoutResult: its paragraphs and line extents. */
abstract class FieldLayout {
    abstract val paragraphs: FieldParagraphs

    abstract fun getLineLeft(line: Int): Float

    abstract fun getLineRight(line: Int): Float
}

/** Compose ui-text's MultiParagraph. */
abstract class FieldParagraphs {
    abstract fun getLineForOffset(offset: Int): Int

    abstract fun getLineTop(line: Int): Float

    abstract fun getLineBottom(line: Int): Float
}

/** Awaits a deferred within an activity's lifecycle scope (a merged suspend lambda). */
class AwaitTask(activity: Any?, completable: Any?, completion: Any?, kind: Int)

/** Compose foundation's lazy list item provider over a range. */
class RangedItemProvider(range: IntRange, provider: Any?)


/** Compose foundation's text field's legacy state (LambdaDispatcher 0, CoroutineTaskLambda 1). */
abstract class e3_2 {
    abstract val l: androidx.compose.runtime.State<Any?>
    abstract val v: a2.b_2?
    abstract val b: e3_2Mapping
    abstract val i: Any?

    /** the layout result, with its text (b) */
    abstract fun l(): e3_2Layout?
}

/** The field's offset mapping. */
abstract class e3_2Mapping {
    abstract fun b(offset: Int): Int
}

/** The field's layout result: its text. */
abstract class e3_2Layout {
    abstract val b: Any?
}

/** Compose foundation's text field lambdas, merged into one function. */
class u2_2(state: e3_2, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = no()
}

/** A text input session type. */
abstract class a2_2


/** Compose's text-layout callbacks, merged into one function. */
class IndexedCallback(first: Any?, second: Any?, third: Any?, kind: Int) : Function1<Any?, Any?> {
    /** The one-capture form (app/graphics/ActionDispatcher 12). */
    constructor(owner: Any?, kind: Int) : this(owner, null, null, kind)

    override fun invoke(p1: Any?): Any? = no()
}


/** Compose foundation's magnifier defaults. */
object MagnifierDefaults {
    @JvmField
    val unspecifiedVector: Any? = no()
}


/** The Compose screens' click actions, merged into one function (kind, first, second). */
class ActionLambda(kind: Int, first: Any?, second: Any?) : Function0<Any?> {
    override fun invoke(): Any? = no()
}

/** Compose foundation's text context-menu builder. */
abstract class f0_2 {
    companion object {
        @JvmStatic
        fun a(scope: Any?, context: android.content.Context, enabled: Boolean, text: Any?, range: Any?,
              state: Any?, onClick: Any?): Unit = no()
    }
}

/** Compose foundation's text context-menu actions (state, scope, context, kind). */
class z0_2(state: Any?, scope: Any?, context: Any?, kind: Int)

/** A Compose foundation scope type. */
abstract class b2_2 {
    /** The selection manager's members (app/selection/ViewModelActionLambda). */
    abstract val a: SelectableRegistryHolder
    abstract val i: androidx.compose.runtime.MutableState<Any?>
    abstract val j: androidx.compose.runtime.MutableState<Any?>
    abstract var k: a2.b_2?
    abstract var l: r2.y_2?
    abstract val m: androidx.compose.runtime.MutableState<Any?>
    abstract val p: androidx.compose.runtime.MutableState<Any?>
    abstract val q: androidx.compose.runtime.MutableState<Any?>
    abstract fun g(): SelectionValue?
    abstract fun j()
    abstract fun l(value: Boolean)
    abstract fun m(value: j0_2?)
    abstract fun n()
    abstract fun p()
}


/** Compose foundation's cursor handle state: its position. */
abstract class CursorHandleState {
    abstract fun handlePosition(): Long
}


/** A selectable-id callback. */
interface IdCallback {
    fun invoke(id: Long)
}

/** The selection-start callback. */
interface SelectionStartCallback

/** The selection container's handler: its manager. */
abstract class SelectionRangeHandler {
    abstract val manager: SelectionRangeManager
}

/** Compose foundation's SelectionManager as the registrar calls it. */
abstract class SelectionRangeManager {
    abstract fun convertPosition(coordinates: app.layout.LayoutCoordinates, position: Long): Long

    abstract fun setTouchMode(touchMode: Boolean)

    abstract fun updateSelection(start: Long, end: Long, isStartHandle: Boolean, adjustment: AdjustmentMode): Boolean
}

/** The registrar's configuration. */
abstract class ConfigHolder

/** Compose foundation's Selectable: its id. */
abstract class SelectableItem {
    abstract val selectableId: Long
}

/** Compose foundation's SelectionAdjustment. */
interface AdjustmentMode

/** The registrar's Saver's save function (kind). */
class TrackerSaveFunction(kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = no()
}
