// Compile-only declarations for the library internals left in the tree:
// AndroidX Loader's background task under the name that app/util/ValueHolderCallable uses. No job reaches it
// and no body does work.
package app.loader

import java.util.concurrent.atomic.AtomicBoolean

/** AsyncTaskLoader's LoadTask. */
class LoadTask {
    @JvmField val executed = AtomicBoolean()
    @JvmField val cancelled = AtomicBoolean()
    @JvmField var loader: TaskLoader? = null
    fun deliverResult(result: Any?) {}
}

/** AsyncTaskLoader. */
class TaskLoader {
    fun onLoadInBackground(): Any? = null
}
