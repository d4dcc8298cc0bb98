// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package composable

/** Compose runtime's ComposableLambdaImpl (key, block, tracked). */
class ComposableLambda(key: Int, block: Any?, tracked: Boolean)
