// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package tracking

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's pager and velocity helpers. */
object TrackingUtils {
    @JvmStatic
    fun isScrollingForward(state: Any?, velocity: Float): Boolean = no()

    @JvmStatic
    fun currentScrollOffset(state: Any?): Float = no()

    @JvmStatic
    fun addPointerChange(tracker: Any?, change: Any?, offset: Long): Unit = no()
}

/** Compose runtime's composition state tracker (app/delegate/TaggedDelegate). */
class StateTracker
