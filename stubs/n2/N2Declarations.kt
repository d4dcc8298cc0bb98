// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package n2

/** A node whose fling waits on a continuation. */
abstract class i0_2 {
    @JvmField
    var c: ResumeTarget? = null
}

/** A continuation as that node holds it: resumeWith takes the result in compiled form. */
abstract class ResumeTarget {
    abstract fun resumeWith(result: Any?)
}

/** Compose's Velocity (a packed value). */
class o_2(packed: Long)

/** Compose ui's SuspendingPointerInputModifierNode: awaitPointerEventScope. */
abstract class j0_2 {
    abstract suspend fun N0(block: Any?): Any?
}
