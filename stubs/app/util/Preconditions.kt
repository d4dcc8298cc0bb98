// Compile-only declarations for the library internals left in the tree:
// Compose's precondition helpers under the name that app/spans uses.
// No job reaches them; the app never constructs them and no body does work.
package app.util

/** Compose's throwIllegalStateException. */
object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String?) {}
}
