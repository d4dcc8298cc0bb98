// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package d

/** androidx.activity's back callback: a enabled, c its listener. */
abstract class s_2 {
    @JvmField var a: Boolean = false
    @JvmField var c: Any? = null
}
