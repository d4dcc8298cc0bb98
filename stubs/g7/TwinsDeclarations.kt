// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g7

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A shrunk type whose companion a reads itself. */
abstract class e_2 {
    companion object {
        @JvmStatic
        fun a(value: e_2?): Any? = no()
    }
}
