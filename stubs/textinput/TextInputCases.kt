// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package textinput

import android.view.View

/** Compose's text input session (its queued commands). */
interface InputConnectionHolder {
    val imeHost: ImeHost
    var scheduledTask: Any?
    val commands: CommandList
    val view: View
}

/** The input host. */
interface ImeHost {
    val inputMethodManager: Any?
    val view: Any?
    val controllerHolder: Any?
}

/** The queued commands. */
interface CommandList {
    val items: Array<Any?>
    val size: Int
    fun clear()
}

/** Compose's text input commands. */
enum class InputEventType { StartInput, StopInput, ShowKeyboard, HideKeyboard }
