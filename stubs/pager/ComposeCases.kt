// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package pager

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's PagerState. */
abstract class PagerScrollState {
    abstract val density: unit.DensityScale

    abstract fun layoutInfo(): PagerLayout

    abstract fun pageSpan(): Float
}

/** Compose foundation's PagerLayoutInfo. */
abstract class PagerLayout {
    abstract val orientation: app.scroll.Axis
    abstract val pageSize: Int
}

/** Compose foundation's pager snapping thresholds. */
object PagerThresholds {
    @JvmField
    val positionalThreshold: Float = no()
}


/** Compose foundation's pager snapping callback: its pager state. */
abstract class ReactionCallback {
    abstract val pageState: PagerPageState
}

/** Compose foundation's PagerState: its pages. */
abstract class PagerPageState {
    abstract val targetPage: PagerTarget

    abstract fun pageSize(): Int

    abstract fun currentPage(): Int

    abstract fun coercePage(page: Int): Int
}

/** The pager's target page state. */
abstract class PagerTarget {
    abstract fun setIntValue(value: Int)
}
