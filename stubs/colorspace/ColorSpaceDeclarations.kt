// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-graphics' colour spaces under the names that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package colorspace

/** Compose's ColorSpace. */
class ColorSpaceInfo

/** Compose's ColorSpaces. */
object ColorSpaceRegistry {
    @JvmField
    val DEFAULT: ColorSpaceInfo? = null
}
