// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ActionRunner), which the app never constructs.
package input

/** A text-input session. */
class TextInputSession {
    @JvmField var pending: Any? = null
}

/** A holder of a timer. */
class TimerHolder {
    @JvmField var timer: com.google.firebase.messaging.k? = null
}

/** A session's state. */
class SessionState {
    @JvmField var disposed: Boolean = false
}

/** A weak view reference (app/ui2). */
abstract class ViewReference {
    abstract val target: Any?
}
