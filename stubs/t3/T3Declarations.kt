// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A Compose scroll-by handler holder under the shrunk name that app/selection/SuspendActionLambda uses.
// No job reaches it; the app never constructs it and no body does work.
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
