// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's text-input session types under the names that app/selection/ActionRunner uses.
// No job reaches them; the app never constructs them and no body does work.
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
