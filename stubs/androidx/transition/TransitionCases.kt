// Compile-only declarations for the library internals left in the tree:
// AndroidX Transition's listener types under the shrunk names that app/selection/TransitionDispatcher uses.
// No job reaches them; the app never constructs them and no body does work.
package androidx.transition

/** A Transition. */
class z_2

/** Transition.TransitionListener: a resumed, c start, d end, e cancel, f pause. */
interface x_2 {
    fun a()
    fun c(transition: z_2?)
    fun d(transition: z_2?)
    fun e(transition: z_2?)
    fun f()
}

/** Transition's listener notification. */
interface y_2 {
    fun a(listener: x_2?, transition: z_2?, reverse: Boolean)
}
