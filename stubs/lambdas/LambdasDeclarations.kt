// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package lambdas

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.serialization's descriptor builder action, by kind. */
class DescriptorBuildAction(serializer: Any?, kind: Int)
