// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package actions

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's RemoteAction wrapper (a text-toolbar item). */
object RemoteActionWrapper {
    @JvmStatic
    fun wrap(action: android.app.RemoteAction): Any? = no()
}
