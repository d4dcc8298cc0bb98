// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/menu), which
// the app never constructs.
package colorspace

/** Compose's ColorSpace. */
class ColorSpaceInfo

/** Compose's ColorSpaces. */
object ColorSpaceRegistry {
    @JvmField
    val DEFAULT: ColorSpaceInfo? = null
}
