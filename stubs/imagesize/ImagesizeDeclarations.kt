// Compile-only declarations of the internals of Coil for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package imagesize


/** Coil's Precision. */
enum class Accuracy { EXACT, INEXACT }

/** Coil's Scale. */
enum class ScaleMode { FILL, FIT }
