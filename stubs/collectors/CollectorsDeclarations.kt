// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package collectors

/** The merged collect lambdas (kind 7: apply each new font scale to the holder). */
class ScaleUpdateLambda(flow: Any?, holder: Any?, completion: Any?, kind: Int)
