// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.foundation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's EdgeEffect factory (context, density, glow colour, padding). */
class EdgeEffectFactory(context: android.content.Context, density: Any?, color: Long, padding: Any?)

/** Compose foundation's OverscrollConfiguration. */
abstract class OverscrollConfig {
    abstract val color: Long
    abstract val padding: Any?
}

/** Compose foundation's overscroll composition local. */
object OverscrollLocals {
    @JvmField
    val localConfig: Any? = no()
}

/** Compose foundation's ScrollState (initial position). */
class ScrollPosition(initial: Int)
