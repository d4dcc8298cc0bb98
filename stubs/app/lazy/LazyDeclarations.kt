// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.lazy

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

