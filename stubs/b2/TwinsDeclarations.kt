// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b2

/** A shrunk owner type (ActivityCallbacks 28). */
open class q_2

/** Its subtype that holds c. */
open class r : q_2() {
    @JvmField var c: Any? = null
}
