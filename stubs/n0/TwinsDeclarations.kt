// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package n0

/** Compose foundation's toggleable node: R onValueChange, Q the value. */
abstract class b_2 {
    abstract val R: (Boolean) -> Any?
    @JvmField var Q: Boolean = false
}
