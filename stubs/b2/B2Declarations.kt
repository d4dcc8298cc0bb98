// Compile-only declarations of library internals for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b2

/** A shrunk owner type (ActivityCallbacks 28). */
open class q_2

/** Its subtype that holds c. */
open class r : q_2() {
    @JvmField var c: Any? = null
}
