// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package f7

/** A shrunk holder whose w is a state of o7.i_2. */
abstract class l_2 {
    abstract val w: androidx.compose.runtime.State<Any?>
}
