// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package activityresult

/** androidx.activity.result.ActivityResultCallback, by the name the cases use. */
typealias ResultCallback = androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>

/** androidx.activity.result.ActivityResult (resultCode, data). */
typealias ActivityResultData = androidx.activity.result.ActivityResult
