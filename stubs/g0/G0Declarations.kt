// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection),
// which the app never constructs.
@file:Suppress("ClassName")

package g0

/** Compose's InlineClassHelper: throws with a message. */
object a_2 {
    @JvmStatic
    fun a(message: String): Unit = throw UnsupportedOperationException()

    @JvmStatic
    fun d(message: String): Unit = throw UnsupportedOperationException()
}
