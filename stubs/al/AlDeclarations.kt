// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package al

/** kotlinx.coroutines' DelayKt: k is delay in compiled form. */
object g0_2 {
    @JvmStatic
    fun k(timeMillis: Long, continuation: Any?): Any? = throw UnsupportedOperationException()

    /** kotlinx.coroutines' launch (scope, context, block, flags) under its shrunk name (twins' cases). */
    @JvmStatic
    fun w(scope: Any?, context: Any?, block: Any?, flags: Int): kotlinx.coroutines.Job = throw UnsupportedOperationException()
}

/** kotlinx.coroutines' CancellableContinuation. */
abstract class l_2

/** kotlinx.coroutines' CancellableContinuationImpl. */
abstract class m_2 : l_2() {
    abstract fun resumeWith(result: Any?)
}
