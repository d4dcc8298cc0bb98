// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.journeyapps.barcodescanner

/** zxing-android-embedded's capture screen. */
abstract class CaptureActivity : android.app.Activity()
