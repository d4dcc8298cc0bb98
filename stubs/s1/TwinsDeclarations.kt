// Compile-only declarations for app/ui/lambda/BackgroundInitTask (issue 23): library types under the shrunk
// names its cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package s1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's MutableSnapshot (C: takeNestedMutableSnapshot, j: makeCurrent, c: dispose, w: apply). */
abstract class b_2 {
    abstract fun C(readObserver: Any?, writeObserver: Any?): b_2
    abstract fun j(): Any?
    abstract fun c()
    abstract fun w(): ApplyResult
}

/** Compose runtime's SnapshotApplyResult (d: check). */
abstract class ApplyResult {
    abstract fun d()
}

/** Compose runtime's Snapshot statics (q: restoreCurrent). */
abstract class f_2 {
    companion object {
        @JvmStatic
        fun q(previous: Any?): Unit = no()
    }
}
