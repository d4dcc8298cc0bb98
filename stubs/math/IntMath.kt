// Compile-only declarations for the library internals left in the tree:
// Kotlin's coerceIn under the name that app/color uses.
// No job reaches them; the app never constructs them and no body does work.
package math

/** Kotlin's coerceIn. */
object IntMath {
    @JvmStatic
    fun clamp(value: Double, lower: Double, upper: Double): Double = value
}
