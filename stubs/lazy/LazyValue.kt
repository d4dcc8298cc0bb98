// Compile-only declarations for the library internals left in the tree:
// Kotlin's Lazy under the name that app/weldetix uses. No job reaches it.
package lazy

/** Kotlin's Lazy. */
interface LazyValue {
    fun getValue(): Any?
}
