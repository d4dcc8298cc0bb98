// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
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
