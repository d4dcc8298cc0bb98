// Compile-only declarations of library internals for the library cases of the merged classes (f1/y2_2,
// app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b1

/** The measure block of a scaffold-like layout (content, function, scope, kind). */
class d_2(content: Any?, function: Any?, scope: Any?, kind: Int)

/** A shrunk holder whose i is a map state. */
abstract class r {
    abstract val i: androidx.compose.runtime.State<Any?>
}
