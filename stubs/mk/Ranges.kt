// Compile-only declarations for the library internals left in the tree:
// Kotlin's empty int progression under the shrunk name that util/math/ProgressionKt uses. No job reaches it.
package mk

/** Kotlin's IntRange. */
class b_2(kind: Int)
