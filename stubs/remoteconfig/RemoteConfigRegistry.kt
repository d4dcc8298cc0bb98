// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package remoteconfig

import com.google.firebase.messaging.s_2
import configinterop.RemoteConfigInterop

/** Firebase Remote Config's component. */
interface RemoteConfigRegistry : RemoteConfigInterop {
    fun getDefaultInstance(): RemoteConfigInstance
}

/** A Remote Config instance's rollouts handler. */
interface RemoteConfigInstance {
    val rolloutsHandler: s_2
}
