// Compile-only declarations for the library internals left in the tree:
// Compose ui-unit's FontScaleConverter interface under the name that app/fontscale uses.
// No job reaches them; the app never constructs them and no body does work.
package app.fontscale

/** Compose's FontScaleConverter. */
interface FontScaleMapper {
    fun toSp(input: Float): Float
    fun toDp(input: Float): Float
}
