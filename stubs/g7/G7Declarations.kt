// Compile-only declarations of library internals for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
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
