// Compile-only declarations of the internals of the YouTube player library for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package playerconst

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

