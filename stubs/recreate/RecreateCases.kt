// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import java.lang.reflect.Field
import java.lang.reflect.Method

/** AppCompat's ActivityRecreator (its reflected members). */
object ActivityRecreator {
    val handler: Handler get() = throw UnsupportedOperationException()
    val relaunchMethod: Method? get() = throw UnsupportedOperationException()
    val stopMethod: Method? get() = throw UnsupportedOperationException()
    val legacyStopMethod: Method? get() = throw UnsupportedOperationException()
    val tokenField: Field get() = throw UnsupportedOperationException()
    val mainThreadField: Field get() = throw UnsupportedOperationException()
}

/** Its lifecycle callbacks. */
class RecreateCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(a: Activity, b: Bundle?): Unit = throw UnsupportedOperationException()
    override fun onActivityStarted(a: Activity): Unit = throw UnsupportedOperationException()
    override fun onActivityResumed(a: Activity): Unit = throw UnsupportedOperationException()
    override fun onActivityPaused(a: Activity): Unit = throw UnsupportedOperationException()
    override fun onActivityStopped(a: Activity): Unit = throw UnsupportedOperationException()
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle): Unit = throw UnsupportedOperationException()
    override fun onActivityDestroyed(a: Activity): Unit = throw UnsupportedOperationException()
}
