// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendActionLambda), which the app never constructs.
@file:Suppress("ClassName")

package t3

/** A node holding a scroll-by handler. */
abstract class i_2 {
    @JvmField
    val a: ScrollByHandler = throw UnsupportedOperationException()
}

/** The handler: b scrolls by an offset, in compiled suspend form. */
abstract class ScrollByHandler {
    abstract fun b(offset: Long, continuation: Any?): Any?
}
