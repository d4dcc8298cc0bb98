// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package asynctasks

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/** Firebase Remote Config's rollouts fetch (its task). */
interface RolloutsTaskSource {
    fun getTask(): Task<Any?>
}

/** Firebase's rollouts-state success listener. */
class ChoiceDialogListener(a: Any?, b: Any?, c: Any?, kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?): Unit = throw UnsupportedOperationException()
}
