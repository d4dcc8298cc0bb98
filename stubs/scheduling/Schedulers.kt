// Compile-only declarations for the library internals left in the tree:
// RxJava 2's Scheduler under the names that app/scheduler (RxAndroid's HandlerScheduler) uses. No job reaches
// them; the app never constructs them and no body does work.
package scheduling

import java.util.concurrent.TimeUnit
import rx.Disposable

/** RxJava's Scheduler. */
abstract class Scheduler {
    abstract fun createWorker(): Worker?
    open fun scheduleDirect(runnable: Runnable?): Disposable? = null
}

/** RxJava's Scheduler.Worker. */
abstract class Worker : Disposable {
    abstract fun schedule(runnable: Runnable?, unit: TimeUnit?): Disposable?
}
