// Compile-only declarations for the library internals left in the tree:
// library callback types under the names that the library copies in the tree use. No job reaches them; the
// app never constructs them and no body does work.
package callbacks

/** RxJava's CallbackCompletableObserver's consumers (app/concat/ForwardingObserver). */
class CallbackSet {
    @JvmField var onSuccess: functions.Consumer? = null
    @JvmField var onError: functions.Consumer? = null
}

/** A six-argument function (Compose's selection update, app/selection/ControllerHolder). */
interface SixArgCallback {
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any?
}
