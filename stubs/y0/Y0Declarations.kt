// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package y0

/** Compose ui's node with its scope and view. */
abstract class ViewNode {
    abstract val scope: Any?
    abstract val view: Any?
}
