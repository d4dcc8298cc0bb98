// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package androidx.lifecycle

/** Lifecycle's events, by the name the case uses. */
enum class o_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

/** ProcessLifecycleOwner (its counters and registry). */
abstract class k0_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false
    abstract val f: EventSink
}

/** Its lifecycle registry. */
interface EventSink {
    fun f(event: o_2)
}

/** ViewTreeLifecycleOwner: i sets a view's owner (app/selection/ActionRunner). */
object q0_2 {
    @JvmStatic
    fun i(view: android.view.View?, owner: Any?) {}

    /** The saved-state handles of an owner (app/elrorix/ui/ActivityCallbacks 1). */
    @JvmStatic
    fun h(owner: b1_2?): Any? = null
}

/** Lifecycle's Observer (app/beep): b on a change. */
interface g0_2<T> {
    fun b(value: T)
}
