// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package textinput

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The view whose input method manager is asked for. */
abstract class InputMethodHost {
    abstract val view: Any?
}

/** The view an input connection is made for. */
abstract class InputConnectionHost {
    abstract val view: android.view.View
}
