// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package density


/** Compose's Density: a Dp value in pixels. */
interface DensityScale {
    fun toPixels(value: Float): Float
}
