// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.layout

/** A placed layout. */
class PlacedLayout

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's columnMeasurePolicy in compiled form. */
object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
}

/** Compose foundation-layout's rowMeasurePolicy in compiled form. */
object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
}

/** Compose ui's insets provider: the values per ruler group. */
abstract class InsetsProvider {
    abstract val valuesByRulers: Map<Any?, Any?>
}

/** Compose ui's insets ruler node. */
abstract class InsetsRulerNode {
    abstract val rulerState: RulerState
}

/** The node's rulers: the active ones, and the display cutouts with their rulers. */
abstract class RulerState {
    abstract val activeRulers: Collection<Any?>
    abstract val cutoutRects: app.node.NodeVector
    abstract val cutoutRulers: List<Any?>
}

/** Compose ui's WindowInsetsRulers: current and maximum. */
abstract class InsetsRulers {
    abstract val currentRulers: Any?
    abstract val maximumRulers: Any?
}

/** Compose ui's insets values of one ruler group. */
abstract class InsetsValues {
    abstract val isVisible: androidx.compose.runtime.State<Any?>
    abstract val currentInsets: Any?
    abstract val sourceRulers: Any?
    abstract val sourceInsets: Any?
    abstract val targetRulers: Any?
    abstract val targetInsets: Any?
    abstract val maximumInsets: Any?
}

/** Compose ui's RectRulers. */
abstract class RectRulers {
    abstract fun leftRuler(): Any?
    abstract fun topRuler(): Any?
    abstract fun rightRuler(): Any?
    abstract fun bottomRuler(): Any?
}

/** Compose ui's node coordinates helper. */
object MeasureHelper {
    fun coordinatesOf(node: Any?): NodeCoordinates = TODO()
}

/** Compose ui's LayoutCoordinates: an offset mapped to the root. */
abstract class NodeCoordinates {
    abstract fun mapOffset(offset: Long): Long
}

/** Compose's LayoutCoordinates. */
interface LayoutOwner
