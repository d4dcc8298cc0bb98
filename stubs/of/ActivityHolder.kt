// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package of

/** zxing-android-embedded's capture manager (its activity). */
class ActivityHolder {
    @JvmField var activity: android.app.Activity? = null
}
