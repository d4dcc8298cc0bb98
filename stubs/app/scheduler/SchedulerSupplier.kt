// Compile-only declarations for the library internals left in the tree:
// RxAndroid's main-thread scheduler holder under the name that app/scheduler/SchedulerHolder uses. No job
// reaches it and no body does work.
package app.scheduler

/** RxAndroid's AndroidSchedulers.MainHolder. */
object SchedulerSupplier {
    @JvmField
    val scheduler: HandlerScheduler? = null
}
