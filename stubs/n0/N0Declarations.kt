// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package n0

/** Compose foundation's toggleable node: R onValueChange, Q the value. */
abstract class b_2 {
    abstract val R: (Boolean) -> Any?
    @JvmField var Q: Boolean = false
}
