// Compile-only declarations for the library internals left in the tree:
// Kotlin's roundToInt under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.math

/** Kotlin's roundToInt. */
object MathUtils {
    @JvmStatic
    fun round(value: Float): Int = 0
}
