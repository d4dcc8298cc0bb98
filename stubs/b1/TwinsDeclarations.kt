// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b1

/** A shrunk holder whose i is a map state. */
abstract class r {
    abstract val i: androidx.compose.runtime.State<Any?>
}
