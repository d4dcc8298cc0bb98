// Compile-only declarations for the library internals left in the tree:
// Android's font-scale interpolation under the name that app/fontscale uses.
// No job reaches them; the app never constructs them and no body does work.
package interpolation

/** Interpolates a value from one table to the other. */
fun interpolate(sourceValues: FloatArray, targetValues: FloatArray, value: Float): Float = value
