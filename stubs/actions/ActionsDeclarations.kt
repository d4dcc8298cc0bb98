// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package actions

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's RemoteAction wrapper (a text-toolbar item). */
object RemoteActionWrapper {
    @JvmStatic
    fun wrap(action: android.app.RemoteAction): Any? = no()
}
