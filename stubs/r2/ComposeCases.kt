// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package r2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's layout value held in a state. */
class y_2 {
    /** localToRoot in packed form (app/selection/ViewModelActionLambda). */
    fun e(offset: Long): Long = no()
}


/** Compose ui's Placeable.PlacementScope. */
abstract class a1_2 {
    /** The layout direction and the parent width (app/selection/ListActionLambda). */
    abstract fun e(): q3.n_2
    abstract fun h(): Int

    companion object {
        /** place, placeRelative, placeWithLayer and the layer-state step, in compiled form. */
        @JvmStatic
        fun k(scope: a1_2, placeable: b1_2, x: Int, y: Int): Unit = no()

        @JvmStatic
        fun n(scope: a1_2, placeable: b1_2, x: Int, y: Int): Unit = no()

        @JvmStatic
        fun t(scope: a1_2, placeable: b1_2, position: Long): Unit = no()

        @JvmStatic
        fun b(scope: a1_2, placeable: b1_2): Unit = no()
    }
}


/** Compose ui's MeasureScope.layout in compiled form. */
object LayoutHelpers {
    @JvmStatic
    fun layout(scope: Any?, width: Int, height: Int, placement: Any?): Any? = no()
}

/** Compose ui's SubcomposeMeasureScope. */
abstract class LayoutScope {
    abstract fun subcompose(slot: Any?, content: Any?): List<Any?>

    abstract fun toDp(px: Int): Float
}

/** Compose ui's Measurable. */
interface Measurable {
    fun maxIntrinsicHeight(width: Int): Int

    fun minIntrinsicWidth(height: Int): Int

    fun measure(constraints: Long): Any?
}


/** Compose ui's MeasureScope. */
abstract class q1_2 {
    /** subcompose(slot, content) (f1/y7_2). */
    abstract fun m(slot: Any?, content: Any?): List<Any?>
}
