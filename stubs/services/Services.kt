// Compile-only declarations for the library internals left in the tree:
// Firebase's executor services under the names that app/holders (Firebase's ExecutorsRegistrar) uses. No job
// reaches them.
package services

/** The background executor. */
class PrimaryService

/** The lite executor. */
class AuxiliaryService

/** The blocking executor. */
class FallbackService

/** Thread-pool constants. */
object ServiceConstants {
    @JvmField
    val value: Int = 0
}
