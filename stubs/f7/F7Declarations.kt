// Compile-only declarations of library internals for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package f7

/** A shrunk holder whose w is a state of o7.i_2. */
abstract class l_2 {
    abstract val w: androidx.compose.runtime.State<Any?>
}
