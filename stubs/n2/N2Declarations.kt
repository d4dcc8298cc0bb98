// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's velocity value and a fling node with its continuation, under the shrunk names that
// app/selection/SuspendActionLambda uses (beside compose-merged's ComposeCases.kt). No job reaches them; the
// app never constructs them and no body does work.
@file:Suppress("ClassName")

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
