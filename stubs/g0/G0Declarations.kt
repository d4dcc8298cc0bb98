// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's inline-class helpers under the shrunk name that app/selection uses.
// No job reaches them and no body does work.
@file:Suppress("ClassName")

package g0

/** Compose's InlineClassHelper: throws with a message. */
object a_2 {
    @JvmStatic
    fun a(message: String): Unit = throw UnsupportedOperationException()

    @JvmStatic
    fun d(message: String): Unit = throw UnsupportedOperationException()
}
