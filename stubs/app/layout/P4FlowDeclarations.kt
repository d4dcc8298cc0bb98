// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.layout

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
